/*
 * Holds four int selections as a mutable Serializable bean, with one getter and setter per field
 * and a toString that prints all four. Setters overwrite a field without checks, and Java
 * serialization covers every field because none is transient.
 */
package ins.learnerguru.in.newpojo;

import java.io.Serializable;

public class SelectionView implements Serializable {

    /**
     * All four fields start at 0, the int default, so a fresh instance cannot be told apart from
     * one whose fields were explicitly set to 0.
     */
    private int departmentView;
    private int gradeView;
    private int lgDivisionView;
    private int subjectView;

    public int getDepartmentView() {
        return departmentView;
    }

    public void setDepartmentView(int departmentView) {
        this.departmentView = departmentView;
    }

    public int getGradeView() {
        return gradeView;
    }

    public void setGradeView(int gradeView) {
        this.gradeView = gradeView;
    }

    public int getLgDivisionView() {
        return lgDivisionView;
    }

    public void setLgDivisionView(int lgDivisionView) {
        this.lgDivisionView = lgDivisionView;
    }

    public int getSubjectView() {
        return subjectView;
    }

    public void setSubjectView(int subjectView) {
        this.subjectView = subjectView;
    }

    /**
     * Prints fields in declaration order; with only department and subject set, it gives
     * SelectionView{departmentView=2, gradeView=0, lgDivisionView=0, subjectView=5}.
     */
    @Override
    public String toString() {
        return "SelectionView{" +
                "departmentView=" + departmentView +
                ", gradeView=" + gradeView +
                ", lgDivisionView=" + lgDivisionView +
                ", subjectView=" + subjectView +
                '}';
    }
}
