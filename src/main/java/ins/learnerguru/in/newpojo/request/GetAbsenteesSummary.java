/*
 * Request body for the attendance summaries of an institute over a date range, filled through
 * setters.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

/** Body of POST inslg/attendance|shiftattendance/institute/summary. */
public class GetAbsenteesSummary {

    private int institute_id;
    private String start_date;
    private String end_date;
    private int status;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list before
     * serialization appear in the body. It stays null if never set.
     */
    private List<Integer> user_type_id_list;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_type_id_list(List<Integer> user_type_id_list) {
        this.user_type_id_list = user_type_id_list;
    }
}
