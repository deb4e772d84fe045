/*
 * Sorts club members into three lists held in one serializable response: staff representatives,
 * representatives and plain members. The lists are independent, and the class does not check that
 * a member appears in only one of them. Each list stays null until its setter runs, and the setter
 * stores the caller's list itself, not a copy.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.ClubMember;

import java.io.Serializable;
import java.util.List;

public class ClubMemberData implements Serializable {

    private List<ClubMember> staff_representative;
    private List<ClubMember> representative;
    private List<ClubMember> member;

    public List<ClubMember> getStaff_representative() {
        return staff_representative;
    }

    public void setStaff_representative(List<ClubMember> staff_representative) {
        this.staff_representative = staff_representative;
    }

    public List<ClubMember> getRepresentative() {
        return representative;
    }

    public void setRepresentative(List<ClubMember> representative) {
        this.representative = representative;
    }

    public List<ClubMember> getMember() {
        return member;
    }

    public void setMember(List<ClubMember> member) {
        this.member = member;
    }

    @Override
    public String toString() {
        return "ClubMemberData{" +
                "staff_representative=" + staff_representative +
                ", representative=" + representative +
                ", member=" + member +
                '}';
    }
}
