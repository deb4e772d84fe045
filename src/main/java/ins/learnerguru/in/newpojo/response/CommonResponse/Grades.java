/*
 * Holds one grade record: its name, description and image, counts of active staff, students and
 * subjects and of practice and test questions, several int flags, and a nested Departments object.
 * The counts are plain stored ints, set and read through the accessors. Nothing here computes or
 * refreshes them, so they are only as current as the last setter call. department_id and the
 * department object are also independent, so either can be set without the other.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID; changing the fields changes the derived id.
 * The nested department must be null or serializable too.
 */
public class Grades implements Serializable {
    private int id;
    /**
     * Counts default to 0 and accept any int, negatives included, since the setters do no checks.
     */
    private int active_staff_count;
    private int active_student_count;
    private int active_subject_count;
    private int department_id;
    private String description;
    private String image_url;
    private int institute_id;
    /**
     * Stored as an int, not a boolean, so any value passes through unchanged. Code that reads it
     * decides which values count as set.
     */
    private int is_term;
    private int medium_type_id;
    private String name;
    /**
     * Just stored. This class never sorts by it or compares grades by it.
     */
    private int order_id;
    private int show_division;
    private int practice_question_count;
    private int prime_enabled;
    private int status_id;
    private int test_question_count;
    private String date_created;
    private String date_modified;
    /**
     * Holds the caller's Departments object by reference; no copy is made.
     */
    private Departments department;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActive_staff_count() {
        return active_staff_count;
    }

    public void setActive_staff_count(int active_staff_count) {
        this.active_staff_count = active_staff_count;
    }

    public int getActive_student_count() {
        return active_student_count;
    }

    public void setActive_student_count(int active_student_count) {
        this.active_student_count = active_student_count;
    }

    public int getActive_subject_count() {
        return active_subject_count;
    }

    public void setActive_subject_count(int active_subject_count) {
        this.active_subject_count = active_subject_count;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getIs_term() {
        return is_term;
    }

    public void setIs_term(int is_term) {
        this.is_term = is_term;
    }

    public int getMedium_type_id() {
        return medium_type_id;
    }

    public void setMedium_type_id(int medium_type_id) {
        this.medium_type_id = medium_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getShow_division() {
        return show_division;
    }

    public void setShow_division(int show_division) {
        this.show_division = show_division;
    }

    public int getPractice_question_count() {
        return practice_question_count;
    }

    public void setPractice_question_count(int practice_question_count) {
        this.practice_question_count = practice_question_count;
    }

    public int getPrime_enabled() {
        return prime_enabled;
    }

    public void setPrime_enabled(int prime_enabled) {
        this.prime_enabled = prime_enabled;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getTest_question_count() {
        return test_question_count;
    }

    public void setTest_question_count(int test_question_count) {
        this.test_question_count = test_question_count;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public Departments getDepartment() {
        return department;
    }

    public void setDepartment(Departments department) {
        this.department = department;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order and calls the department's own toString, so a
        // Grades nested inside another object's toString expands its department as well. A fresh
        // instance ends date_modified='null', department=null}.
        return "Grades{" +
                "id=" + id +
                ", active_staff_count=" + active_staff_count +
                ", active_student_count=" + active_student_count +
                ", active_subject_count=" + active_subject_count +
                ", department_id=" + department_id +
                ", description='" + description + '\'' +
                ", image_url='" + image_url + '\'' +
                ", institute_id=" + institute_id +
                ", is_term=" + is_term +
                ", medium_type_id=" + medium_type_id +
                ", name='" + name + '\'' +
                ", order_id=" + order_id +
                ", show_division=" + show_division +
                ", practice_question_count=" + practice_question_count +
                ", prime_enabled=" + prime_enabled +
                ", status_id=" + status_id +
                ", test_question_count=" + test_question_count +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", department=" + department +
                '}';
    }
}
