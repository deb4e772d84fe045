/*
 * Pairs one UserMapping with two integer status values, one for each half of the day, using plain
 * accessors and a toString.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

public class ShiftAbsenteesData implements Serializable {
    private UserMapping user;
    /**
     * Both status fields are plain ints that default to 0; the setters accept any int with no
     * range check.
     */
    private int after_noon_status;
    private int fore_noon_status;

    public int getAfter_noon_status() {
        return after_noon_status;
    }

    public void setAfter_noon_status(int after_noon_status) {
        this.after_noon_status = after_noon_status;
    }

    public int getFore_noon_status() {
        return fore_noon_status;
    }

    public void setFore_noon_status(int fore_noon_status) {
        this.fore_noon_status = fore_noon_status;
    }

    /**
     * Returns null until setUser has run.
     */
    public UserMapping getUser() {
        return user;
    }

    public void setUser(UserMapping user) {
        this.user = user;
    }

    /**
     * Prints the two status values before the user, which is the reverse of the field declaration
     * order.
     */
    @Override
    public String toString() {
        return "ShiftAbsenteesData{" +
                "after_noon_status=" + after_noon_status +
                ", fore_noon_status=" + fore_noon_status +
                ", user=" + user +
                '}';
    }
}
