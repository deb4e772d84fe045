/*
 * Holds one work experience entry: the employer name, designation, place, and a from and to date,
 * all as strings read through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Work experience entry of a staff member.
 */
public class Experience implements Serializable {

    private String company_name;
    private String designations;
    private String place;
    /**
     * Dates stay unparsed strings; an unset to_date reads as null.
     */
    private String from_date;
    private String to_date;

    public String getCompany_name() {
        return company_name;
    }

    public String getDesignations() {
        return designations;
    }

    public String getPlace() {
        return place;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }
}
