/*
 * Holds three separate UserMapping lists, each with its own getter and setter and all printed by
 * toString, with no rule stopping one user from appearing in more than one list.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class HouseMemberData implements Serializable {
    /**
     * All three lists share the UserMapping element type, so only the field a user is placed in
     * sets that user's role in this object.
     */
    private java.util.List<UserMapping> staff_representative;
    private java.util.List<UserMapping> representative;
    private java.util.List<UserMapping> member;

    /**
     * Returns the stored reference, which is null when unset, so callers must check before
     * iterating.
     */
    public List<UserMapping> getStaff_representative() {
        return staff_representative;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes through that
     * list show up here.
     */
    public void setStaff_representative(List<UserMapping> staff_representative) {
        this.staff_representative = staff_representative;
    }

    public List<UserMapping> getRepresentative() {
        return representative;
    }

    public void setRepresentative(List<UserMapping> representative) {
        this.representative = representative;
    }

    public List<UserMapping> getMember() {
        return member;
    }

    public void setMember(List<UserMapping> member) {
        this.member = member;
    }

    @Override
    public String toString() {
        return "HouseMemberData{" +
                "staff_representative=" + staff_representative +
                ", representative=" + representative +
                ", member=" + member +
                '}';
    }
}
