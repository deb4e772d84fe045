/*
 * Carries one institute's settings as 56 int fields: an id, the institute_id it belongs to, and 54
 * settings. The settings are show_*, allow_* and send_* switches, three daily message limits, and
 * others such as hourly_attendance, shift_attendance and joining_date_sort. Each field has a
 * getter and setter that store and return the int unchanged, with no validation and no defaults
 * beyond Java's zero. No setting here reads or constrains another, so any mix of values can be
 * held at once. toString lists all 56 fields in declaration order.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Every field is a primitive int, so the serialized form contains only ints and no object
 * references. With no serialVersionUID declared, the serial id is computed from the field list.
 * Adding a setting, as has to be done for each new switch, breaks reading of copies serialized
 * earlier.
 */
public class InstitutePermission implements Serializable {

    /**
     * id and institute_id are separate values. Both read 0 until set, so 0 cannot be told apart
     * from "not provided" through these getters.
     */
    private int id;
    private int institute_id;
    /**
     * The switches are ints, not booleans. No method in this class interprets them, so what counts
     * as on or off is decided by whoever reads them. Any int, including negative values or values
     * above 1, is stored as given.
     */
    private int show_event;
    private int show_account_desk;
    private int show_study_guide;
    private int show_question_bank;
    private int show_fees;
    private int show_staff;
    private int show_parent;
    private int show_student;
    private int show_exam;
    private int show_prime;
    private int show_house;
    private int show_club;
    private int show_transport;
    private int show_placement;
    private int show_news;
    private int show_skills;
    private int show_industry;
    private int show_internship;
    /**
     * hourly_attendance has no show_ prefix but is handled like every other field here: a raw int
     * with no check.
     */
    private int hourly_attendance;
    private int show_pages;
    private int show_diary;
    private int show_assignment;
    private int show_timetable;
    private int show_curriculum;
    /**
     * The spelling of show_calender is repeated in its getter, setter and toString label. Renaming
     * it means changing all three, or callers and the printed output will disagree.
     */
    private int show_calender;
    private int show_today;
    private int show_sms_list;
    private int show_birthday;
    private int show_attendance;
    private int show_daily_happenings;
    private int show_contacts;
    private int show_academics;
    private int show_login;
    /**
     * The send_* and allow_* fields use the same int form as the show_* switches, and nothing in
     * this class ties them together. For example, allow_parent_message can be nonzero while
     * allow_parent_login is 0.
     */
    private int send_parent_sms;
    private int send_fcm;
    private int allow_staff_login;
    private int allow_student_login;
    private int allow_parent_login;
    private int allow_reply;
    private int show_subject_only_staff;
    private int allow_parent_message;
    private int allow_student_message;
    /**
     * These three limits are counts, not switches, yet they share the int type with the flags, so
     * nothing in the type distinguishes them. Unset limits read 0, and negative values are kept as
     * given.
     */
    private int student_daily_message_limit;
    private int parent_daily_message_limit;
    private int staff_daily_message_limit;
    private int send_student_sms;
    private int show_achievement;
    private int show_achievement_summary_to_all;
    private int show_front_desk;
    /**
     * shift_attendance and hourly_attendance are independent fields. Both can be nonzero at the
     * same time, since nothing here makes them exclusive.
     */
    private int shift_attendance;
    /**
     * joining_date_sort only holds a value. No sorting happens in this class.
     */
    private int joining_date_sort;
    private int show_board;
    private int show_youtube;
    private int show_live_room;

    public int getId() {
        return id;
    }

    /**
     * Setters assign directly with no side effects, so calling them in any order ends in the same
     * state.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getShow_event() {
        return show_event;
    }

    public void setShow_event(int show_event) {
        this.show_event = show_event;
    }

    public int getShow_account_desk() {
        return show_account_desk;
    }

    public void setShow_account_desk(int show_account_desk) {
        this.show_account_desk = show_account_desk;
    }

    public int getShow_study_guide() {
        return show_study_guide;
    }

    public void setShow_study_guide(int show_study_guide) {
        this.show_study_guide = show_study_guide;
    }

    public int getShow_question_bank() {
        return show_question_bank;
    }

    public void setShow_question_bank(int show_question_bank) {
        this.show_question_bank = show_question_bank;
    }

    public int getShow_fees() {
        return show_fees;
    }

    public void setShow_fees(int show_fees) {
        this.show_fees = show_fees;
    }

    public int getShow_staff() {
        return show_staff;
    }

    public void setShow_staff(int show_staff) {
        this.show_staff = show_staff;
    }

    public int getShow_parent() {
        return show_parent;
    }

    public void setShow_parent(int show_parent) {
        this.show_parent = show_parent;
    }

    public int getShow_student() {
        return show_student;
    }

    public void setShow_student(int show_student) {
        this.show_student = show_student;
    }

    public int getShow_exam() {
        return show_exam;
    }

    public void setShow_exam(int show_exam) {
        this.show_exam = show_exam;
    }

    public int getShow_prime() {
        return show_prime;
    }

    public void setShow_prime(int show_prime) {
        this.show_prime = show_prime;
    }

    public int getShow_house() {
        return show_house;
    }

    public void setShow_house(int show_house) {
        this.show_house = show_house;
    }

    public int getShow_club() {
        return show_club;
    }

    public void setShow_club(int show_club) {
        this.show_club = show_club;
    }

    public int getShow_transport() {
        return show_transport;
    }

    public void setShow_transport(int show_transport) {
        this.show_transport = show_transport;
    }

    public int getShow_placement() {
        return show_placement;
    }

    public void setShow_placement(int show_placement) {
        this.show_placement = show_placement;
    }

    public int getShow_news() {
        return show_news;
    }

    public void setShow_news(int show_news) {
        this.show_news = show_news;
    }

    public int getShow_skills() {
        return show_skills;
    }

    public void setShow_skills(int show_skills) {
        this.show_skills = show_skills;
    }

    public int getShow_industry() {
        return show_industry;
    }

    public void setShow_industry(int show_industry) {
        this.show_industry = show_industry;
    }

    public int getShow_internship() {
        return show_internship;
    }

    public void setShow_internship(int show_internship) {
        this.show_internship = show_internship;
    }

    public int getHourly_attendance() {
        return hourly_attendance;
    }

    public void setHourly_attendance(int hourly_attendance) {
        this.hourly_attendance = hourly_attendance;
    }

    public int getShow_pages() {
        return show_pages;
    }

    public void setShow_pages(int show_pages) {
        this.show_pages = show_pages;
    }

    public int getShow_diary() {
        return show_diary;
    }

    public void setShow_diary(int show_diary) {
        this.show_diary = show_diary;
    }

    public int getShow_assignment() {
        return show_assignment;
    }

    public void setShow_assignment(int show_assignment) {
        this.show_assignment = show_assignment;
    }

    public int getShow_timetable() {
        return show_timetable;
    }

    public void setShow_timetable(int show_timetable) {
        this.show_timetable = show_timetable;
    }

    public int getShow_curriculum() {
        return show_curriculum;
    }

    public void setShow_curriculum(int show_curriculum) {
        this.show_curriculum = show_curriculum;
    }

    public int getShow_calender() {
        return show_calender;
    }

    public void setShow_calender(int show_calender) {
        this.show_calender = show_calender;
    }

    public int getShow_today() {
        return show_today;
    }

    public void setShow_today(int show_today) {
        this.show_today = show_today;
    }

    public int getShow_sms_list() {
        return show_sms_list;
    }

    public void setShow_sms_list(int show_sms_list) {
        this.show_sms_list = show_sms_list;
    }

    public int getShow_birthday() {
        return show_birthday;
    }

    public void setShow_birthday(int show_birthday) {
        this.show_birthday = show_birthday;
    }

    public int getShow_attendance() {
        return show_attendance;
    }

    public void setShow_attendance(int show_attendance) {
        this.show_attendance = show_attendance;
    }

    public int getShow_daily_happenings() {
        return show_daily_happenings;
    }

    public void setShow_daily_happenings(int show_daily_happenings) {
        this.show_daily_happenings = show_daily_happenings;
    }

    public int getShow_contacts() {
        return show_contacts;
    }

    public void setShow_contacts(int show_contacts) {
        this.show_contacts = show_contacts;
    }

    public int getShow_academics() {
        return show_academics;
    }

    public void setShow_academics(int show_academics) {
        this.show_academics = show_academics;
    }

    public int getShow_login() {
        return show_login;
    }

    public void setShow_login(int show_login) {
        this.show_login = show_login;
    }

    public int getSend_parent_sms() {
        return send_parent_sms;
    }

    public void setSend_parent_sms(int send_parent_sms) {
        this.send_parent_sms = send_parent_sms;
    }

    public int getSend_fcm() {
        return send_fcm;
    }

    public void setSend_fcm(int send_fcm) {
        this.send_fcm = send_fcm;
    }

    public int getAllow_staff_login() {
        return allow_staff_login;
    }

    public void setAllow_staff_login(int allow_staff_login) {
        this.allow_staff_login = allow_staff_login;
    }

    public int getAllow_student_login() {
        return allow_student_login;
    }

    public void setAllow_student_login(int allow_student_login) {
        this.allow_student_login = allow_student_login;
    }

    public int getAllow_parent_login() {
        return allow_parent_login;
    }

    public void setAllow_parent_login(int allow_parent_login) {
        this.allow_parent_login = allow_parent_login;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    public int getShow_subject_only_staff() {
        return show_subject_only_staff;
    }

    public void setShow_subject_only_staff(int show_subject_only_staff) {
        this.show_subject_only_staff = show_subject_only_staff;
    }

    public int getAllow_parent_message() {
        return allow_parent_message;
    }

    public void setAllow_parent_message(int allow_parent_message) {
        this.allow_parent_message = allow_parent_message;
    }

    public int getAllow_student_message() {
        return allow_student_message;
    }

    public void setAllow_student_message(int allow_student_message) {
        this.allow_student_message = allow_student_message;
    }

    /**
     * Returns the stored limit unchanged. A result of 0 may mean the limit was set to zero or
     * never set at all.
     */
    public int getStudent_daily_message_limit() {
        return student_daily_message_limit;
    }

    /**
     * Accepts any int, including negative numbers, with no clamping or range check.
     */
    public void setStudent_daily_message_limit(int student_daily_message_limit) {
        this.student_daily_message_limit = student_daily_message_limit;
    }

    public int getParent_daily_message_limit() {
        return parent_daily_message_limit;
    }

    public void setParent_daily_message_limit(int parent_daily_message_limit) {
        this.parent_daily_message_limit = parent_daily_message_limit;
    }

    public int getStaff_daily_message_limit() {
        return staff_daily_message_limit;
    }

    public void setStaff_daily_message_limit(int staff_daily_message_limit) {
        this.staff_daily_message_limit = staff_daily_message_limit;
    }

    public int getSend_student_sms() {
        return send_student_sms;
    }

    public void setSend_student_sms(int send_student_sms) {
        this.send_student_sms = send_student_sms;
    }

    public int getShow_achievement() {
        return show_achievement;
    }

    public void setShow_achievement(int show_achievement) {
        this.show_achievement = show_achievement;
    }

    /**
     * This field is separate from show_achievement, and neither setter changes the other.
     */
    public int getShow_achievement_summary_to_all() {
        return show_achievement_summary_to_all;
    }

    public void setShow_achievement_summary_to_all(int show_achievement_summary_to_all) {
        this.show_achievement_summary_to_all = show_achievement_summary_to_all;
    }

    public int getShow_front_desk() {
        return show_front_desk;
    }

    public void setShow_front_desk(int show_front_desk) {
        this.show_front_desk = show_front_desk;
    }

    public int getShift_attendance() {
        return shift_attendance;
    }

    public void setShift_attendance(int shift_attendance) {
        this.shift_attendance = shift_attendance;
    }

    public int getJoining_date_sort() {
        return joining_date_sort;
    }

    public void setJoining_date_sort(int joining_date_sort) {
        this.joining_date_sort = joining_date_sort;
    }

    public int getShow_board() {
        return show_board;
    }

    public void setShow_board(int show_board) {
        this.show_board = show_board;
    }

    public int getShow_youtube() {
        return show_youtube;
    }

    public void setShow_youtube(int show_youtube) {
        this.show_youtube = show_youtube;
    }

    /**
     * show_live_room is the last declared field and the last item printed by toString. A new field
     * only appears in the output if it is also added to that method by hand.
     */
    public int getShow_live_room() {
        return show_live_room;
    }

    public void setShow_live_room(int show_live_room) {
        this.show_live_room = show_live_room;
    }

    @Override
    public String toString() {
        // Labels are string literals, not taken from the fields, so they must be kept in step with
        // the fields by hand. Ints print without quotes. For example, an instance with only
        // institute_id set to 7 prints InstitutePermission{id=0, institute_id=7, show_event=0, ...
        // and ends with show_live_room=0}.
        return "InstitutePermission{" +
                "id=" + id +
                ", institute_id=" + institute_id +
                ", show_event=" + show_event +
                ", show_account_desk=" + show_account_desk +
                ", show_study_guide=" + show_study_guide +
                ", show_question_bank=" + show_question_bank +
                ", show_fees=" + show_fees +
                ", show_staff=" + show_staff +
                ", show_parent=" + show_parent +
                ", show_student=" + show_student +
                ", show_exam=" + show_exam +
                ", show_prime=" + show_prime +
                ", show_house=" + show_house +
                ", show_club=" + show_club +
                ", show_transport=" + show_transport +
                ", show_placement=" + show_placement +
                ", show_news=" + show_news +
                ", show_skills=" + show_skills +
                ", show_industry=" + show_industry +
                ", show_internship=" + show_internship +
                ", hourly_attendance=" + hourly_attendance +
                ", show_pages=" + show_pages +
                ", show_diary=" + show_diary +
                ", show_assignment=" + show_assignment +
                ", show_timetable=" + show_timetable +
                ", show_curriculum=" + show_curriculum +
                ", show_calender=" + show_calender +
                ", show_today=" + show_today +
                ", show_sms_list=" + show_sms_list +
                ", show_birthday=" + show_birthday +
                ", show_attendance=" + show_attendance +
                ", show_daily_happenings=" + show_daily_happenings +
                ", show_contacts=" + show_contacts +
                ", show_academics=" + show_academics +
                ", show_login=" + show_login +
                ", send_parent_sms=" + send_parent_sms +
                ", send_fcm=" + send_fcm +
                ", allow_staff_login=" + allow_staff_login +
                ", allow_student_login=" + allow_student_login +
                ", allow_parent_login=" + allow_parent_login +
                ", allow_reply=" + allow_reply +
                ", show_subject_only_staff=" + show_subject_only_staff +
                ", allow_parent_message=" + allow_parent_message +
                ", allow_student_message=" + allow_student_message +
                ", student_daily_message_limit=" + student_daily_message_limit +
                ", parent_daily_message_limit=" + parent_daily_message_limit +
                ", staff_daily_message_limit=" + staff_daily_message_limit +
                ", send_student_sms=" + send_student_sms +
                ", show_achievement=" + show_achievement +
                ", show_achievement_summary_to_all=" + show_achievement_summary_to_all +
                ", show_front_desk=" + show_front_desk +
                ", shift_attendance=" + shift_attendance +
                ", joining_date_sort=" + joining_date_sort +
                ", show_board=" + show_board +
                ", show_youtube=" + show_youtube +
                ", show_live_room=" + show_live_room +
                '}';
    }
}
