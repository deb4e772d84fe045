/*
 * Links a subject to a grade, division and semester within an institute, with a subject code, a
 * type id and a status. It keeps both the numeric ids and optional linked Subjects, Grades and
 * SubjectType objects. Setting one side never updates the other, so callers must keep grade_id and
 * grade, subject_id and subjects, and subject_type_id and subjects_type in agreement. toString
 * nests the linked objects' own output.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class SubjectGrade implements Serializable {
	private int id;
	private int grade_id;
	private int institute_id;
	private int division_id;
	private int semester_id;
	/**
	 * status is a bare int that reads 0 when unset. No allowed range is enforced here.
	 */
	private int status;
	/**
	 * subject_code is text, stored apart from subject_id. Nothing checks that the two refer to the
	 * same subject.
	 */
	private String subject_code;
	private int subject_id;
	private int subject_type_id;
	private String date_created;
	private String date_modified;
	/**
	 * The linked objects stay null unless set, and toString then prints subjects=null. When this
	 * object goes through Java serialization, each non-null linked object must itself be
	 * Serializable, or writing fails with NotSerializableException.
	 */
	private Subjects subjects;
	private Grades grade;
	/**
	 * Under JavaBeans naming, the property names come from the accessors: getSubjects_type gives
	 * subjects_type, and getGrade gives grade. Renaming an accessor therefore renames the
	 * property.
	 */
	private SubjectType subjects_type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public int getSemester_id() {
		return semester_id;
	}

	public void setSemester_id(int semester_id) {
		this.semester_id = semester_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSubject_code() {
		return subject_code;
	}

	public void setSubject_code(String subject_code) {
		this.subject_code = subject_code;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

	public int getSubject_type_id() {
		return subject_type_id;
	}

	public void setSubject_type_id(int subject_type_id) {
		this.subject_type_id = subject_type_id;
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

	public Subjects getSubjects() {
		return subjects;
	}

	public void setSubjects(Subjects subjects) {
		this.subjects = subjects;
	}

	public Grades getGrade() {
		return grade;
	}

	public void setGrade(Grades grade) {
		this.grade = grade;
	}

	public SubjectType getSubjects_type() {
		return subjects_type;
	}

	public void setSubjects_type(SubjectType subjects_type) {
		this.subjects_type = subjects_type;
	}

	@Override
	public String toString() {
		// The length of the output depends on what the linked objects print, since each is
		// appended through its own toString.
		return "SubjectGrade{" +
				"id=" + id +
				", grade_id=" + grade_id +
				", institute_id=" + institute_id +
				", division_id=" + division_id +
				", semester_id=" + semester_id +
				", status=" + status +
				", subject_code='" + subject_code + '\'' +
				", subject_id=" + subject_id +
				", subject_type_id=" + subject_type_id +
				", date_created='" + date_created + '\'' +
				", date_modified='" + date_modified + '\'' +
				", subjects=" + subjects +
				", grade=" + grade +
				", subjects_type=" + subjects_type +
				'}';
	}
}
