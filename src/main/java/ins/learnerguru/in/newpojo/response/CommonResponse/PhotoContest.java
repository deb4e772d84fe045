/*
 * Holds one photo contest: id, title, description, image and help links, a numeric contest type,
 * and start and end dates as strings.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Photo contest; contest_type is an EContentType code.
 */
public class PhotoContest implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image_url;
    private String help_url;
    /**
     * A primitive int, so an unset type reads as 0.
     */
    private int contest_type;
    /**
     * Nothing here checks that the start date comes before the end date.
     */
    private String start_date;
    private String end_date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public int getContest_type() {
        return contest_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
