/*
 * Holds one day's two half-day integer status values along with the date they belong to, using
 * plain accessors and a toString.
 */
package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;

public class ShiftAttendanceData implements Serializable {
    /**
     * Stored as a raw String with no parsing or format check, so any text is accepted.
     */
    private String attendance_date;
    /**
     * Both status fields default to 0 when unset and take any int with no validation.
     */
    private int after_noon_status;
    private int fore_noon_status;

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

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
     * Quotes the date in single quotes, so an unset date prints as 'null', then prints the
     * afternoon status followed by the forenoon status.
     */
    @Override
    public String toString() {
        return "ShiftAttendanceData{" +
                "attendance_date='" + attendance_date + '\'' +
                ", after_noon_status=" + after_noon_status +
                ", fore_noon_status=" + fore_noon_status +
                '}';
    }
}
