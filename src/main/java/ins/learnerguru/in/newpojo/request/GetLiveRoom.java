/*
 * Carries five integer ids, institute through subject, each assigned directly by its setter; unset
 * ids remain 0, and nothing here checks that the ids are consistent with one another.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/liveroom/get and videoroom/get. */
public class GetLiveRoom {

    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int subject_id;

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

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }
}
