/*
 * Holds a set of per-institute numeric limits as a mutable bean. It keeps an id, a category type,
 * an institute link, six max_* counts and two timestamp strings. Each value is stored and returned
 * as given: nothing in this class compares a live count against these limits or rejects a value.
 * toString prints every field, quoting only the two date strings.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AccountCategories implements Serializable {
    private int id;
    /**
     * Int code with no range check; its meaning is not defined in this class.
     */
    private int category_type;
    private int institute_id;
    /**
     * Every max_* field reads 0 until set, so a caller cannot tell an unset limit from a limit of
     * zero by reading the getter alone.
     */
    private int max_chapter;
    private int max_content;
    private int max_department;
    private int max_grade;
    private int max_subject;
    /**
     * Plain int; negative values are stored unchanged because the setter does no checking.
     */
    private int max_user;
    /**
     * Raw string; no date parsing happens here.
     */
    private String date_created;
    private String date_modified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getMax_chapter() {
        return max_chapter;
    }

    public void setMax_chapter(int max_chapter) {
        this.max_chapter = max_chapter;
    }

    public int getMax_content() {
        return max_content;
    }

    public void setMax_content(int max_content) {
        this.max_content = max_content;
    }

    public int getMax_department() {
        return max_department;
    }

    public void setMax_department(int max_department) {
        this.max_department = max_department;
    }

    public int getMax_grade() {
        return max_grade;
    }

    public void setMax_grade(int max_grade) {
        this.max_grade = max_grade;
    }

    public int getMax_subject() {
        return max_subject;
    }

    public void setMax_subject(int max_subject) {
        this.max_subject = max_subject;
    }

    public int getMax_user() {
        return max_user;
    }

    public void setMax_user(int max_user) {
        this.max_user = max_user;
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

    @Override
    public String toString() {
        // Only date_created and date_modified are quoted; a fresh instance prints max_user=0 and
        // date_created='null'.
        return "AccountCategories{" +
                "id=" + id +
                ", category_type=" + category_type +
                ", institute_id=" + institute_id +
                ", max_chapter=" + max_chapter +
                ", max_content=" + max_content +
                ", max_department=" + max_department +
                ", max_grade=" + max_grade +
                ", max_subject=" + max_subject +
                ", max_user=" + max_user +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                '}';
    }
}
