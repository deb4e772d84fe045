/*
 * Keeps two UserMapping lists, available staff and assigned staff, each with a plain getter and
 * setter, plus a toString.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class SubstituteStaffData implements Serializable {

    /**
     * The two lists share the UserMapping type, and no code here keeps them disjoint, so one user
     * can appear in both.
     */
    private java.util.List<UserMapping> available_staff;
    private java.util.List<UserMapping> assigned_staff;

    /**
     * Returns null until set, and otherwise returns the stored list itself rather than a copy.
     */
    public List<UserMapping> getAvailable_staff() {
        return available_staff;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setAvailable_staff(List<UserMapping> available_staff) {
        this.available_staff = available_staff;
    }

    public List<UserMapping> getAssigned_staff() {
        return assigned_staff;
    }

    public void setAssigned_staff(List<UserMapping> assigned_staff) {
        this.assigned_staff = assigned_staff;
    }

    @Override
    public String toString() {
        return "SubstituteStaffData{" +
                "available_staff=" + available_staff +
                ", assigned_staff=" + assigned_staff +
                '}';
    }
}
