package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.BusRoute;

import java.util.List;

/**
 * Envelope whose data is a list of BusRoute.
 */
public class BusRouteResponse extends LGResponse {

    private List<BusRoute> data;

    public List<BusRoute> getData() {
        return data;
    }
}
