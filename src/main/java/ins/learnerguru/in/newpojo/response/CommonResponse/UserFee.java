/*
 * Holds one fee assigned to a user: the fee type, the amount due, the amount paid, a last date, a
 * status, and the institute, department, grade and division it belongs to, each as an id and
 * optionally as a linked object. Values are stored and returned exactly as given. No balance,
 * overdue state, or agreement between ids and objects is computed here. The two amounts are boxed
 * Float values, so they can be null, unlike the int fields, which read 0 when unset.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Equality is by reference, since equals and hashCode are not overridden, so two fee rows with the
 * same id are not equal.
 */
public class UserFee implements Serializable {

    private int id;
    private int fee_type_id;
    private int user_id;
    /**
     * Float keeps about seven significant digits. For example, 1234567.89f is stored as
     * 1234567.875 and prints as 1234567.9, so large amounts lose fractional precision.
     */
    private Float actual_amount;
    /**
     * paid_amount is independent of actual_amount. Nothing checks that it stays at or below the
     * amount due, and a null here is distinct from 0.0.
     */
    private Float paid_amount;
    /**
     * last_date is raw text with no parsing. Ordering strings matches date order only when the
     * text is written year first with fixed-width parts.
     */
    private String last_date;
    private String date_created;
    private String date_modified;
    /**
     * status is a bare int that defaults to 0. No meanings for its values are defined in this
     * class.
     */
    private int status;
    private int institute_id;
    private int department_id;
    /**
     * The ids for institute, department, grade and division read 0 until set, which cannot be told
     * apart from a real id of 0.
     */
    private int grade_id;
    private int division_id;
    /**
     * The linked objects mirror the ids above but are set independently, so fee_type_id and
     * feetype, or user_id and users, can disagree if only one side is set.
     */
    private FeeType feetype;
    private Users users;
    private Grades grades;
    private Departments departments;
    private Institutes institutes;
    /**
     * Every linked object stays null unless set. Any that are present must be Serializable for
     * this object to go through Java serialization.
     */
    private Divisions divisions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFee_type_id() {
        return fee_type_id;
    }

    public void setFee_type_id(int fee_type_id) {
        this.fee_type_id = fee_type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the boxed value. Assigning it to a float unboxes it and throws NullPointerException
     * when the amount was never set.
     */
    public Float getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(Float actual_amount) {
        this.actual_amount = actual_amount;
    }

    /**
     * The same unboxing rule applies here: a null paid_amount fails as soon as it is used in float
     * arithmetic.
     */
    public Float getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(Float paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getLast_date() {
        return last_date;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public FeeType getFeetype() {
        return feetype;
    }

    public void setFeetype(FeeType feetype) {
        this.feetype = feetype;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public Grades getGrades() {
        return grades;
    }

    public void setGrades(Grades grades) {
        this.grades = grades;
    }

    public Departments getDepartments() {
        return departments;
    }

    public void setDepartments(Departments departments) {
        this.departments = departments;
    }

    public Institutes getInstitutes() {
        return institutes;
    }

    public void setInstitutes(Institutes institutes) {
        this.institutes = institutes;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    @Override
    public String toString() {
        // Amounts print through Float.toString, so 1500 appears as 1500.0 and an unset amount as
        // null. The linked objects expand through their own toString, and unset ones print as
        // null.
        return "UserFee{" +
                "id=" + id +
                ", fee_type_id=" + fee_type_id +
                ", user_id=" + user_id +
                ", actual_amount=" + actual_amount +
                ", paid_amount=" + paid_amount +
                ", last_date='" + last_date + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", status=" + status +
                ", institute_id=" + institute_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", feetype=" + feetype +
                ", users=" + users +
                ", grades=" + grades +
                ", departments=" + departments +
                ", institutes=" + institutes +
                ", divisions=" + divisions +
                '}';
    }
}
