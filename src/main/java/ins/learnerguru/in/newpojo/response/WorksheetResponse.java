package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;

import java.util.List;

/**
 * Envelope whose data is a list of Worksheet.
 */
public class WorksheetResponse extends LGResponse {

    private List<Worksheet> data;

    public List<Worksheet> getData() {
        return data;
    }
}
