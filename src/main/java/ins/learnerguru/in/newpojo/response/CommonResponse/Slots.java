/*
 * Describes one time slot of an institute's schedule: its name, the named set it belongs to, start
 * and end times as text, a serial number, and two int markers for kinds of break. TimeTable and
 * SubstituteTimeTable hold it as a linked object, and their toString embeds this class's output
 * inline.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class Slots implements Serializable {
	private int id;
	/**
	 * end_time and start_time are raw text. Nothing checks their format or that the start comes
	 * before the end.
	 */
	private String end_time;
	private int institute_id;
	/**
	 * The break markers are ints, not booleans, so any number is accepted. Nothing stops is_break
	 * and is_lunch_break from both being set.
	 */
	private int is_break;
	private int is_lunch_break;
	private String slot_name;
	/**
	 * slot_set_name is stored as given. The timetable classes keep their own copy, and nothing
	 * links the two.
	 */
	private String slot_set_name;
	private String start_time;
	/**
	 * serial_no is only stored here. This class does no ordering by it.
	 */
	private int serial_no;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getInstitute_id() {
		return institute_id;
	}

	public void setInstitute_id(int institute_id) {
		this.institute_id = institute_id;
	}

	public int getIs_break() {
		return is_break;
	}

	public void setIs_break(int is_break) {
		this.is_break = is_break;
	}

	public int getIs_lunch_break() {
		return is_lunch_break;
	}

	public void setIs_lunch_break(int is_lunch_break) {
		this.is_lunch_break = is_lunch_break;
	}

	public String getSlot_name() {
		return slot_name;
	}

	public void setSlot_name(String slot_name) {
		this.slot_name = slot_name;
	}

	public String getSlot_set_name() {
		return slot_set_name;
	}

	public void setSlot_set_name(String slot_set_name) {
		this.slot_set_name = slot_set_name;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public int getSerial_no() {
		return serial_no;
	}

	public void setSerial_no(int serial_no) {
		this.serial_no = serial_no;
	}

	@Override
	public String toString() {
		// For example, id 3 with only slot_name "P1" set prints Slots{id=3, end_time='null',
		// institute_id=0, is_break=0, is_lunch_break=0, slot_name='P1', ...}.
		return "Slots{" +
				"id=" + id +
				", end_time='" + end_time + '\'' +
				", institute_id=" + institute_id +
				", is_break=" + is_break +
				", is_lunch_break=" + is_lunch_break +
				", slot_name='" + slot_name + '\'' +
				", slot_set_name='" + slot_set_name + '\'' +
				", start_time='" + start_time + '\'' +
				", serial_no=" + serial_no +
				'}';
	}
}
