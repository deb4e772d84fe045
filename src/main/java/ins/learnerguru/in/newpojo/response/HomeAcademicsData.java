/*
 * Bundles several lists from one academics reply, so a screen can fill all its sections from a
 * single call. Each getter hands back the parsed list itself, which is null when the reply lacks
 * that key.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Club;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.io.Serializable;
import java.util.List;

/**
 * Academics part of the home screen.
 */
public class HomeAcademicsData implements Serializable {

    private List<Departments> departments;
    /**
     * Typed SubjectGrade despite the field name; the name must stay subjects to match its key.
     */
    private List<SubjectGrade> subjects;
    private List<Club> clubs;
    private List<House> houses;
    private List<SkillsMaster> skills;
    /**
     * Underscored names match the JSON keys; both exam lists share the ExamSubject type, so only
     * the key tells them apart.
     */
    private List<ExamSubject> exam_subject;
    private List<ExamSubject> exam_results;

    public List<Departments> getDepartments() {
        return departments;
    }

    public List<SubjectGrade> getSubjects() {
        return subjects;
    }

    public List<Club> getClubs() {
        return clubs;
    }

    public List<House> getHouses() {
        return houses;
    }

    public List<SkillsMaster> getSkills() {
        return skills;
    }

    /**
     * The getter keeps the underscore so that it pairs with its field.
     */
    public List<ExamSubject> getExam_subject() {
        return exam_subject;
    }

    public List<ExamSubject> getExam_results() {
        return exam_results;
    }
}
