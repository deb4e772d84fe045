/*
 * Holds six integer values, a house id, four scope ids and a status id, each written by its own
 * setter with no validation; any value left unset stays 0 and is sent that way.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/house/get/group. */
public class GetHouseMember {

    private int institute_id;
    private int house_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int status_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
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

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
