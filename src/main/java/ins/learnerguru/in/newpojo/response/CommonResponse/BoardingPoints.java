/*
 * Describes one boarding point on a route by its place name, boarding time and last change as
 * strings, and its position as a latitude and longitude pair.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Bus boarding point of a route, with its map coordinates.
 */
public class BoardingPoints implements Serializable {

    private int id;
    private String place_name;
    private String boarding_time;
    private String date_modified;
    /**
     * Primitive doubles default to 0.0, so a point with no coordinates set reads as latitude 0,
     * longitude 0 rather than as missing.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getBoarding_time() {
        return boarding_time;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
