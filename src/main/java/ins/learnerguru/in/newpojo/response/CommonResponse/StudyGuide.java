/*
 * Holds one study guide: title, description, content type and links, ids placing it under an
 * institute, department, grade, subject and chapter, a reference id, and grade, subject and
 * chapter as nested objects.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Study guide assigned to the institute; content_type_id is an LGContentType code.
 */
public class StudyGuide implements Serializable {

    private String title;
    private String description;
    private int content_type_id;
    private String content_url;
    private String image_url;
    /**
     * Unset id fields read as 0, since they are primitive ints.
     */
    private int institute_id;
    private int department_id;
    private int grade_id;
    /**
     * Subject and chapter appear twice, as ids and as nested objects; the pairs are stored
     * separately and nothing here keeps them in step.
     */
    private int subject_id;
    private int chapter_id;
    private int reference_id;
    /**
     * Java serialization writes these nested objects too when non-null, so their types must be
     * Serializable for it to succeed.
     */
    private Grades grade;
    private Subjects subject;
    private Chapter chapter;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getContent_type_id() {
        return content_type_id;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getReference_id() {
        return reference_id;
    }

    public Grades getGrade() {
        return grade;
    }

    public Subjects getSubject() {
        return subject;
    }

    public Chapter getChapter() {
        return chapter;
    }
}
