/*
 * Bundles three lists for a grade-details response: grades, fee types and subject grades. They are
 * separate lists set by separate setters, and the class keeps no link between a grade and its fees
 * or subjects beyond what the elements hold. Each list is null until set and is kept by reference,
 * not copied.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.FeeType;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.io.Serializable;
import java.util.List;

public class GradeDetailsData implements Serializable {

    private List<Grades> grade;
    private List<FeeType> fees;
    private List<SubjectGrade> subject;

    public List<Grades> getGrade() {
        return grade;
    }

    public void setGrade(List<Grades> grade) {
        this.grade = grade;
    }

    public List<FeeType> getFees() {
        return fees;
    }

    public void setFees(List<FeeType> fees) {
        this.fees = fees;
    }

    public List<SubjectGrade> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectGrade> subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "GradeDetailsData{" +
                "grade=" + grade +
                ", fees=" + fees +
                ", subject=" + subject +
                '}';
    }
}
