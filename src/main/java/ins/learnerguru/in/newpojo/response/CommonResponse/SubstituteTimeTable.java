/*
 * Holds one timetable entry tied to a substitute date: day order, department, grade, division,
 * slot, staff and subject ids within an institute, plus optional linked Users, Subjects, Slots,
 * DayOrder, Grades and Divisions objects. Its fields mirror TimeTable's, with substitute_date
 * added, but the two classes share no code. Every setter stores its argument unchecked. Nothing
 * keeps an id in step with its linked object, so a caller that sets staff_id must also set staff
 * if both are read later.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Equality is by reference, since equals and hashCode are not overridden. Two entries with
 * identical field values are still distinct in collections.
 */
public class SubstituteTimeTable implements Serializable {
	private int id;
	/**
	 * The int ids read 0 until they are set, which looks the same as an id of 0 supplied on
	 * purpose.
	 */
	private int day_order_id;
	private int department_id;
	private int grade_id;
	private int institute_id;
	private int division_id;
	private int slot_id;
	/**
	 * slot_set_name is held here on its own. It is not read from slot's slot_set_name, so the two
	 * can differ.
	 */
	private String slot_set_name;
	private int staff_id;
	private int subject_id;
	private String date_created;
	private String date_modified;
	/**
	 * substitute_date is raw text with no parsing, so two spellings of the same calendar date are
	 * different strings.
	 */
	private String substitute_date;
	/**
	 * serial_no is separate from the linked slot's serial_no. Nothing copies one into the other.
	 */
	private int serial_no;

	/**
	 * The linked objects default to null. For Java serialization, each one that is set must be
	 * Serializable too.
	 */
	private Users staff;
	private Subjects subject;
	private Slots slot;
	/**
	 * Unlike the snake_case ids, this field and its accessors use camelCase, so its JavaBeans
	 * property name is dayOrder.
	 */
	private DayOrder dayOrder;
	private Grades grade;
	private Divisions division;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDay_order_id() {
		return day_order_id;
	}

	public void setDay_order_id(int day_order_id) {
		this.day_order_id = day_order_id;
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

	public int getSlot_id() {
		return slot_id;
	}

	public void setSlot_id(int slot_id) {
		this.slot_id = slot_id;
	}

	public String getSlot_set_name() {
		return slot_set_name;
	}

	public void setSlot_set_name(String slot_set_name) {
		this.slot_set_name = slot_set_name;
	}

	public int getStaff_id() {
		return staff_id;
	}

	public void setStaff_id(int staff_id) {
		this.staff_id = staff_id;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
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

	public String getSubstitute_date() {
		return substitute_date;
	}

	public void setSubstitute_date(String substitute_date) {
		this.substitute_date = substitute_date;
	}

	public int getSerial_no() {
		return serial_no;
	}

	public void setSerial_no(int serial_no) {
		this.serial_no = serial_no;
	}

	/**
	 * Returns the linked object as stored. It may be null even when staff_id is nonzero.
	 */
	public Users getStaff() {
		return staff;
	}

	public void setStaff(Users staff) {
		this.staff = staff;
	}

	public Subjects getSubject() {
		return subject;
	}

	public void setSubject(Subjects subject) {
		this.subject = subject;
	}

	public Slots getSlot() {
		return slot;
	}

	public void setSlot(Slots slot) {
		this.slot = slot;
	}

	public DayOrder getDayOrder() {
		return dayOrder;
	}

	public void setDayOrder(DayOrder dayOrder) {
		this.dayOrder = dayOrder;
	}

	public Grades getGrade() {
		return grade;
	}

	public void setGrade(Grades grade) {
		this.grade = grade;
	}

	public Divisions getDivision() {
		return division;
	}

	public void setDivision(Divisions division) {
		this.division = division;
	}

	@Override
	public String toString() {
		// Fields print in declaration order, followed by the linked objects through their own
		// toString. A set slot expands inline as slot=Slots{id=3, ...}, and unset links print as
		// null.
		return "SubstituteTimeTable{" +
				"id=" + id +
				", day_order_id=" + day_order_id +
				", department_id=" + department_id +
				", grade_id=" + grade_id +
				", institute_id=" + institute_id +
				", division_id=" + division_id +
				", slot_id=" + slot_id +
				", slot_set_name='" + slot_set_name + '\'' +
				", staff_id=" + staff_id +
				", subject_id=" + subject_id +
				", date_created='" + date_created + '\'' +
				", date_modified='" + date_modified + '\'' +
				", substitute_date='" + substitute_date + '\'' +
				", serial_no=" + serial_no +
				", staff=" + staff +
				", subject=" + subject +
				", slot=" + slot +
				", dayOrder=" + dayOrder +
				", grade=" + grade +
				", division=" + division +
				'}';
	}
}
