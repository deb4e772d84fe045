/*
 * Splits user mappings into four separate lists (student, staff, driver and helper) within one
 * serializable response. Each list is set and read on its own. Nothing here keeps a user out of
 * more than one list or turns an unset list into an empty one.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class BusUsersData implements Serializable {

    private List<UserMapping> student;
    private List<UserMapping> staff;
    private List<UserMapping> driver;
    private List<UserMapping> helper;

    public List<UserMapping> getStudent() {
        return student;
    }

    public void setStudent(List<UserMapping> student) {
        this.student = student;
    }

    public List<UserMapping> getStaff() {
        return staff;
    }

    public void setStaff(List<UserMapping> staff) {
        this.staff = staff;
    }

    public List<UserMapping> getDriver() {
        return driver;
    }

    public void setDriver(List<UserMapping> driver) {
        this.driver = driver;
    }

    public List<UserMapping> getHelper() {
        return helper;
    }

    public void setHelper(List<UserMapping> helper) {
        this.helper = helper;
    }

    /**
     * An unset list prints as null, e.g. student=[...], staff=null, so a missing list and an empty
     * [] list can be told apart in the log line.
     */
    @Override
    public String toString() {
        return "BusUsersData{" +
                "student=" + student +
                ", staff=" + staff +
                ", driver=" + driver +
                ", helper=" + helper +
                '}';
    }
}
