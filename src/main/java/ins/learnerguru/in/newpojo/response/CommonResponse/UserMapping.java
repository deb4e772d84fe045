/*
 * Holds one user's links to an institute, academic year, department, grade, division, subject,
 * term, house and designation, each as a flat integer id, together with optional nested objects
 * and a list of Permission entries. Every setter stores its argument unchanged and every getter
 * returns the field as stored, with no checks, defaults or derived values, so this class keeps no
 * invariant between an id and its matching nested object. Implementing Serializable means Java
 * serialization writes every field, nested objects and the list included. toString concatenates
 * all of them, and the nested objects contribute through their own toString.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * When an instance goes through ObjectOutputStream, each non-null nested object and each list
 * element must also be Serializable, or writeObject throws NotSerializableException. Fields left
 * null are written without that check.
 */
public class UserMapping implements Serializable {

    /**
     * A primitive int field starts at 0 and stays 0 if no setter is called. This class therefore
     * cannot tell an id of 0 apart from an id that was never set.
     */
    private int id;
    private int academic_year_id;
    private int department_id;
    private int designation_id;
    private int grade_id;
    private int institute_id;
    private int division_id;
    private int user_status;
    private int subject_id;
    private int term_id;
    private int user_id;
    private int user_type_id;
    private int house_id;
    private int department_type;
    /**
     * Despite its name this is an int, not a boolean, and it is stored without any range check, so
     * values other than 0 or 1 pass through unchanged.
     */
    private int is_already_login;
    /**
     * Both timestamps are kept as raw Strings and are never parsed or validated, so whatever
     * format the source used is returned as is.
     */
    private String date_created;
    private String date_modified;
    /**
     * Each nested object is null until its setter is called. It is held by reference, so changes
     * made through the same instance elsewhere show up here.
     */
    private Users users;
    private House houses;
    private Departments departments;
    private Institutes institutes;
    private Grades grades;
    private Divisions divisions;
    private AccountCategories account_categories;
    private InstitutePermission institute_permission;

    /**
     * setPermissions keeps the caller's list reference rather than copying it, and getPermissions
     * hands back that same reference. Adding to or clearing the list from either side changes what
     * this object holds, and null is accepted.
     */
    private List<Permission> permissions;

    /**
     * This field is unrelated to designation_id in this class. Setting one leaves the other
     * unchanged, so the two can disagree.
     */
    private Desigination designations;

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getAcademic_year_id() {
        return academic_year_id;
    }

    public void setAcademic_year_id(int academic_year_id) {
        this.academic_year_id = academic_year_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(int designation_id) {
        this.designation_id = designation_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getTerm_id() {
        return term_id;
    }

    public void setTerm_id(int term_id) {
        this.term_id = term_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public int getDepartment_type() {
        return department_type;
    }

    public void setDepartment_type(int department_type) {
        this.department_type = department_type;
    }

    public int getIs_already_login() {
        return is_already_login;
    }

    public void setIs_already_login(int is_already_login) {
        this.is_already_login = is_already_login;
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

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public House getHouses() {
        return houses;
    }

    public void setHouses(House houses) {
        this.houses = houses;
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

    public Grades getGrades() {
        return grades;
    }

    public void setGrades(Grades grades) {
        this.grades = grades;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    public AccountCategories getAccount_categories() {
        return account_categories;
    }

    public void setAccount_categories(AccountCategories account_categories) {
        this.account_categories = account_categories;
    }


    public InstitutePermission getInstitute_permission() {
        return institute_permission;
    }

    public void setInstitute_permission(InstitutePermission institute_permission) {
        this.institute_permission = institute_permission;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    /**
     * Stores the list reference as given. Passing an empty list and passing null both succeed, and
     * they print differently in toString ("[]" versus "null").
     */
    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public Desigination getDesignations() {
        return designations;
    }

    public void setDesignations(Desigination designations) {
        this.designations = designations;
    }

    @Override
    public String toString() {
        // Joins every field with string concatenation. Null references print as "null", the
        // permissions list prints in the List form "[a, b]", and each nested object prints through
        // its own toString, so a nested Users shows its stored field values. For example, with
        // only id set to 5, the output begins "UserMapping{id=5, academic_year_id=0,
        // department_id=0" and later contains "users=null".
        return "UserMapping{" +
                "id=" + id +
                ", academic_year_id=" + academic_year_id +
                ", department_id=" + department_id +
                ", designation_id=" + designation_id +
                ", grade_id=" + grade_id +
                ", institute_id=" + institute_id +
                ", division_id=" + division_id +
                ", user_status=" + user_status +
                ", subject_id=" + subject_id +
                ", term_id=" + term_id +
                ", user_id=" + user_id +
                ", user_type_id=" + user_type_id +
                ", house_id=" + house_id +
                ", department_type=" + department_type +
                ", is_already_login=" + is_already_login +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", users=" + users +
                ", houses=" + houses +
                ", departments=" + departments +
                ", institutes=" + institutes +
                ", grades=" + grades +
                ", divisions=" + divisions +
                ", account_categories=" + account_categories +
                ", institute_permission=" + institute_permission +
                ", permissions=" + permissions +
                ", designations=" + designations +
                '}';
    }
}
