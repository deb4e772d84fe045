/*
 * Holds one set of values shared by several home-screen requests, filled field by field through
 * setters with no checks or derived values; fields never set keep their Java defaults, 0 for the
 * numbers and null for app_version.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/home/recent, common, study, academics, accounts and contacts. */
public class GetHomeRecent {

    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int user_id;
    private int user_type;
    /**
     * publishing_date is a long rather than a String, so it travels as a number; if never set, it
     * is 0.
     */
    private long publishing_date;
    private String app_version;
    private int server_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setPublishing_date(long publishing_date) {
        this.publishing_date = publishing_date;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }
}
