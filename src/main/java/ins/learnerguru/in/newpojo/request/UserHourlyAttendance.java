/*
 * Carries an institute id, a user id and a start and end date as strings; each setter only
 * assigns, and unset fields keep their defaults of 0 or null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/hourlyattendance/student and hourlyattendance/institute/absentees/group. */
public class UserHourlyAttendance {

    private int institute_id;
    private int user_id;
    private String start_date;
    private String end_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
