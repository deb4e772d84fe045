/*
 * Holds an institute id plus start and end strings stored unparsed, each through a plain setter;
 * unset dates stay null and the id stays 0.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/userfee/pendingfeesummary. */
public class GetPendingFeesSummary {

    private int institute_id;
    private String start_date;
    private String end_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
