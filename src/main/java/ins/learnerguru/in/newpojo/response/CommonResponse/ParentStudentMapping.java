/*
 * Holds one row that links a parent user to a student user within an institute, along with who
 * added the link and when. Every field is a plain value behind a getter and setter with no checks,
 * and toString only reports what was stored.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable with no declared version id, so Java computes one from the class shape. Adding or
 * removing a field changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class ParentStudentMapping implements Serializable {
	private int id;
	/**
	 * An int field reads 0 until it is set, so a 0 here cannot be told apart from a value that was
	 * never supplied.
	 */
	private int added_by;
	/**
	 * The timestamps stay as raw text. Nothing parses them or checks that date_modified comes
	 * after date_created.
	 */
	private String date_created;
	private String date_modified;
	private int institute_id;
	private int parent_user_id;
	private int student_user_id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAdded_by() {
		return added_by;
	}

	public void setAdded_by(int added_by) {
		this.added_by = added_by;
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

	public int getInstitute_id() {
		return institute_id;
	}

	public void setInstitute_id(int institute_id) {
		this.institute_id = institute_id;
	}

	public int getParent_user_id() {
		return parent_user_id;
	}

	public void setParent_user_id(int parent_user_id) {
		this.parent_user_id = parent_user_id;
	}

	public int getStudent_user_id() {
		return student_user_id;
	}

	public void setStudent_user_id(int student_user_id) {
		this.student_user_id = student_user_id;
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes and a null prints as 'null'. For example, a fresh
		// instance given only id 5 yields ParentStudentMapping{id=5, added_by=0,
		// date_created='null', ...}.
		return "ParentStudentMapping{" +
				"id=" + id +
				", added_by=" + added_by +
				", date_created='" + date_created + '\'' +
				", date_modified='" + date_modified + '\'' +
				", institute_id=" + institute_id +
				", parent_user_id=" + parent_user_id +
				", student_user_id=" + student_user_id +
				'}';
	}
}
