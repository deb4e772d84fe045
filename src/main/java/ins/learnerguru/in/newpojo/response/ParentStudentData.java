/*
 * Links a parent UserMapping, a student UserMapping and the ParentStudentMapping record that joins
 * them, through plain accessors and a toString.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.ParentStudentMapping;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

public class ParentStudentData implements Serializable {
    /**
     * The parent and student fields share the UserMapping type, so swapping them would still
     * compile; only the field name separates the two roles.
     */
    private UserMapping parent;
    private UserMapping student;
    /**
     * Holds the joining record as its own field; no code here checks that it matches the parent
     * and student stored beside it.
     */
    private ParentStudentMapping parentstudent;

    public UserMapping getParent() {
        return parent;
    }

    public void setParent(UserMapping parent) {
        this.parent = parent;
    }

    public UserMapping getStudent() {
        return student;
    }

    public void setStudent(UserMapping student) {
        this.student = student;
    }

    public ParentStudentMapping getParentstudent() {
        return parentstudent;
    }

    public void setParentstudent(ParentStudentMapping parentstudent) {
        this.parentstudent = parentstudent;
    }

    /**
     * Prints the three objects through their own toString results, showing null for any field left
     * unset.
     */
    @Override
    public String toString() {
        return "ParentStudentData{" +
                "parent=" + parent +
                ", student=" + student +
                ", parentstudent=" + parentstudent +
                '}';
    }
}
