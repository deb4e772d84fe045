/*
 * Holds one qualification entry: degree, major subject, college, university, place and completion
 * year as strings, plus a percentage and a CGPA as floats.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Qualification entry of a staff member.
 */
public class Qualification implements Serializable {

    private String degree;
    private String major_subject;
    private String college;
    private String university;
    private String place;
    private String year_of_completion;
    /**
     * Primitive floats cannot be null, so a value never set reads as 0.0 and cannot be told apart
     * from a real score of 0.
     */
    private float percentage;
    private float cgpa;

    public String getDegree() {
        return degree;
    }

    public String getMajor_subject() {
        return major_subject;
    }

    public String getCollege() {
        return college;
    }

    public String getUniversity() {
        return university;
    }

    public String getPlace() {
        return place;
    }

    public String getYear_of_completion() {
        return year_of_completion;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getCgpa() {
        return cgpa;
    }
}
