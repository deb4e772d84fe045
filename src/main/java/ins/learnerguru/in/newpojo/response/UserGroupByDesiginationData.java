/*
 * Sorts UserMapping entries into four role lists: correspondent, principal, teaching staff and
 * non-teaching staff. Each list has a getter, a setter and a toString entry, but the fields
 * themselves are public as well.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class UserGroupByDesiginationData implements Serializable {

    /**
     * Because these four fields are public, other code can read or assign them directly without
     * the accessors, and the two routes act on the same reference.
     */
    public java.util.List<UserMapping> correspondent;
    public java.util.List<UserMapping> principal;
    public java.util.List<UserMapping> teaching_staff;
    /**
     * Like the other three lists, this one defaults to null until it is assigned.
     */
    public java.util.List<UserMapping> non_teaching_staff;

    /**
     * Returns the same reference the public field holds, so there is no defensive copy on either
     * route.
     */
    public List<UserMapping> getCorrespondent() {
        return correspondent;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setCorrespondent(List<UserMapping> correspondent) {
        this.correspondent = correspondent;
    }

    public List<UserMapping> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<UserMapping> principal) {
        this.principal = principal;
    }

    public List<UserMapping> getTeaching_staff() {
        return teaching_staff;
    }

    public void setTeaching_staff(List<UserMapping> teaching_staff) {
        this.teaching_staff = teaching_staff;
    }

    public List<UserMapping> getNon_teaching_staff() {
        return non_teaching_staff;
    }

    public void setNon_teaching_staff(List<UserMapping> non_teaching_staff) {
        this.non_teaching_staff = non_teaching_staff;
    }

    /**
     * Prints the four lists in declaration order, showing null for any list never assigned.
     */
    @Override
    public String toString() {
        return "UserGroupByDesiginationData{" +
                "correspondent=" + correspondent +
                ", principal=" + principal +
                ", teaching_staff=" + teaching_staff +
                ", non_teaching_staff=" + non_teaching_staff +
                '}';
    }
}
