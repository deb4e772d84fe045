package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.House;

import java.util.List;

/**
 * Envelope whose data is a list of House.
 */
public class HouseListResponse extends LGResponse {

    private List<House> data;

    public List<House> getData() {
        return data;
    }
}
