/*
 * Wraps a list of per-user summaries together with an integer day total, using plain accessors and
 * a toString.
 */
package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;
import java.util.List;

public class HourlyAttendanceSummaryData implements Serializable {
    /**
     * Defaults to 0; the code does not check it against the attended_days values stored in the
     * list.
     */
    private int total_days;
    /**
     * Defaults to null until set, and the setter keeps the caller's list reference rather than a
     * copy.
     */
    private java.util.List<HourlyAttendanceSummary> user_response;

    public int getTotal_days() {
        return total_days;
    }

    public void setTotal_days(int total_days) {
        this.total_days = total_days;
    }

    public List<HourlyAttendanceSummary> getUser_response() {
        return user_response;
    }

    public void setUser_response(List<HourlyAttendanceSummary> user_response) {
        this.user_response = user_response;
    }

    @Override
    public String toString() {
        return "HourlyAttendanceSummaryData{" +
                "total_days=" + total_days +
                ", user_response=" + user_response +
                '}';
    }
}
