/*
 * Carries an institute id, a user id, three scope ids and a publishing date, each written directly
 * by its setter with no derived values or checks; the setters can be called in any order.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/timetable/get, timetable/admin/get and hourlyattendance/timetable/get|adminget. */
public class GetTimetable {

    private int institute_id;
    private int user_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    /**
     * Held as a long, so the date goes out as a number, not a string; it is 0 when never set.
     */
    private long publishing_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public void setPublishing_date(long publishing_date) {
        this.publishing_date = publishing_date;
    }
}
