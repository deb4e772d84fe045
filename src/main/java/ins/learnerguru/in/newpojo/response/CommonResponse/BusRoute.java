/*
 * Describes one bus route by id, its two end places, its start and end times, and the bus number.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Bus route with its places and timings.
 */
public class BusRoute implements Serializable {

    private int id;
    private String from_place;
    private String to_place;
    /**
     * Times are raw strings with no parsing here, so comparing or sorting them depends on the
     * format they arrive in.
     */
    private String starting_time;
    private String end_time;
    private String bus_no;

    public int getId() {
        return id;
    }

    public String getFrom_place() {
        return from_place;
    }

    public String getTo_place() {
        return to_place;
    }

    public String getStarting_time() {
        return starting_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getBus_no() {
        return bus_no;
    }
}
