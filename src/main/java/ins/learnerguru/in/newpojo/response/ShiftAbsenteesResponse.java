package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of ShiftAbsenteesData.
 */
public class ShiftAbsenteesResponse extends LGResponse {

    private List<ShiftAbsenteesData> data;

    public List<ShiftAbsenteesData> getData() {
        return data;
    }
}
