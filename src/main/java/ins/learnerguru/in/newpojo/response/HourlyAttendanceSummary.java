/*
 * Pairs one UserMapping with an integer day count and a float percentage, through plain accessors
 * and a toString.
 */
package ins.learnerguru.in.newpojo.response;

import androidx.annotation.NonNull;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

public class HourlyAttendanceSummary implements Serializable {

    private UserMapping user;
    /**
     * Stored exactly as given; nothing here ties it to percentage or to any total.
     */
    private int attended_days;

    public UserMapping getUser() {
        return user;
    }

    public void setUser(UserMapping user) {
        this.user = user;
    }

    public int getAttended_days() {
        return attended_days;
    }

    public void setAttended_days(int attended_days) {
        this.attended_days = attended_days;
    }

    /**
     * Returns the stored float unchanged; it is never computed from attended_days, so the two
     * fields can disagree.
     */
    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    /**
     * Declared after its accessors, with a default of 0.0f when unset.
     */
    private float percentage;

    @NonNull
    @Override
    public String toString() {
        return "HourlyAttendanceSummary{" +
                "user=" + user +
                ", attended_days=" + attended_days +
                ", percentage=" + percentage +
                '}';
    }
}
