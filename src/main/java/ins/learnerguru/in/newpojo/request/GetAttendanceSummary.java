/*
 * Collects the filters for one summary request through setters only; nothing is validated or read
 * back here, and the setters can be called in any order.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

/** Body of POST inslg/attendance/user/summary. */
public class GetAttendanceSummary {

    private int institute_id;
    private int department_id;
    private int user_id;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up in this object; if it is never set, it stays null.
     */
    private List<Integer> user_type_id_list;
    private String start_date;
    private String end_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type_id_list(List<Integer> user_type_id_list) {
        this.user_type_id_list = user_type_id_list;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
