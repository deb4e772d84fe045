/*
 * Gathers four integer scope ids and a start and end date, each stored exactly as passed to its
 * setter; no check ties the dates together.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/feereceipt/getfeesummary. */
public class GetFeesReceiptSummary {

    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    /**
     * Both dates are kept as plain strings, so their format, and whether start_date comes before
     * end_date, are up to the caller; if unset, they stay null.
     */
    private String start_date;
    private String end_date;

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

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
