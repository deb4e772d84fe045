/*
 * Sorts GetAttendanceData entries into four role lists: correspondent, principal, teaching staff
 * and non-teaching staff. Each list has a plain getter and setter, and toString prints all four.
 */
package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;
import java.util.List;

public class StaffAttendanceData implements Serializable {
    /**
     * All four lists share one element type, so only the list an entry sits in records its role;
     * nothing here stops one entry from appearing in two lists.
     */
    private java.util.List<GetAttendanceData> correspondent;
    private java.util.List<GetAttendanceData> principal;
    /**
     * Each list defaults to null, not to an empty list, until its setter runs.
     */
    private java.util.List<GetAttendanceData> teaching_staff;
    private java.util.List<GetAttendanceData> non_teaching_staff;

    /**
     * Returns the stored reference itself, so changes made through it alter this object.
     */
    public List<GetAttendanceData> getCorrespondent() {
        return correspondent;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setCorrespondent(List<GetAttendanceData> correspondent) {
        this.correspondent = correspondent;
    }

    public List<GetAttendanceData> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<GetAttendanceData> principal) {
        this.principal = principal;
    }

    public List<GetAttendanceData> getTeaching_staff() {
        return teaching_staff;
    }

    public void setTeaching_staff(List<GetAttendanceData> teaching_staff) {
        this.teaching_staff = teaching_staff;
    }

    public List<GetAttendanceData> getNon_teaching_staff() {
        return non_teaching_staff;
    }

    public void setNon_teaching_staff(List<GetAttendanceData> non_teaching_staff) {
        this.non_teaching_staff = non_teaching_staff;
    }

    /**
     * Prints the four lists in declaration order, each through the list's own toString.
     */
    @Override
    public String toString() {
        return "StaffAttendanceData{" +
                "correspondent=" + correspondent +
                ", principal=" + principal +
                ", teaching_staff=" + teaching_staff +
                ", non_teaching_staff=" + non_teaching_staff +
                '}';
    }
}
