/*
 * Bundles many separate record collections into one object: lists of exam, user, timetable, event,
 * news, gallery, diary, attendance, assignment, stream, board and contest entries, plus single
 * calendar, attendance and shift attendance entries and an integer flag. Each of the 24 fields is
 * reached only through a plain getter and setter pair, with no checks, copying or derived values,
 * so whatever fills the object decides every value. Because the class is Serializable, Java
 * serialization of an instance succeeds only when every list and every nested element it holds at
 * run time is serializable as well.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicCalender;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.newpojo.response.CommonResponse.LgBoard;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStream;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoContest;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and a stream written before the change then fails to deserialize
 * with an InvalidClassException.
 */
public class HomeRecentData implements Serializable {

    /**
     * Holds ExamSubject elements just like exam_subject further down; the two lists share an
     * element type but are filled and read independently, so nothing here keeps them in step.
     */
    private List<ExamSubject> exam_results;

    /**
     * Returns the stored reference itself, which is null until the setter has run, so callers must
     * check for null before iterating.
     */
    public List<ExamSubject> getExam_results() {
        return exam_results;
    }

    /**
     * Stores the caller's list as is, without a copy, so later changes made through that list show
     * up here, and passing null clears the field.
     */
    public void setExam_results(List<ExamSubject> exam_results) {
        this.exam_results = exam_results;
    }

    /**
     * The getter and setter come before the field they use, which is declared together with the
     * other fields below.
     */
    public List<UserMapping> getUser_details() {
        return user_details;
    }

    public void setUser_details(List<UserMapping> user_details) {
        this.user_details = user_details;
    }

    /**
     * Holds the same UserMapping element type as birthdaybabies and the three random_ lists, so
     * only the field an entry sits in tells those groups apart.
     */
    private List<UserMapping> user_details;
    /**
     * A single object rather than a list; it stays null when the setter is never called.
     */
    private AcademicCalender academicCalender;
    private List<TimeTable> timetable;
    private List<Event> upcoming_events;
    private List<News> upcoming_news;
    private List<InsGallery> gallery_image;
    /**
     * These four lists share the UserMapping element type with user_details, so moving an entry
     * between them changes nothing about the entry itself.
     */
    private List<UserMapping> birthdaybabies;
    private List<UserMapping> random_staff;
    private List<UserMapping> random_student;
    private List<UserMapping> random_parent;
    /**
     * Like every list field here it defaults to null, not to an empty list, so an absent
     * collection and an empty one remain distinguishable.
     */
    private List<Diary> diary;
    private List<UserHourlyAttendanceData> hourly_attendance;
    private List<ExamSubject> exam_subject;
    private List<Assignment> assignment;
    private List<DailyHappening> daily_happening;
    private List<SubstituteTimeTable> substitute;
    private List<LiveStream> live_stream;
    /**
     * Holds one Attendance object, unlike the list of hourly attendance entries above, so a reader
     * gets one value or null.
     */
    private Attendance attendance;
    /**
     * Holds one ShiftAttendanceData, which carries a date string and two integer status values for
     * the two halves of the day.
     */
    private ShiftAttendanceData shift_attendance;
    private List<Institutes> institute;
    private List<LgBoard> lg_board;
    private List<PhotoContest> photo_contest;

    /**
     * A plain int that defaults to 0 when never set; the setter accepts any int, so no range check
     * narrows it to two values.
     */
    private int is_update_available;

    public AcademicCalender getAcademicCalender() {
        return academicCalender;
    }

    public void setAcademicCalender(AcademicCalender academicCalender) {
        this.academicCalender = academicCalender;
    }

    public List<TimeTable> getTimetable() {
        return timetable;
    }

    public void setTimetable(List<TimeTable> timetable) {
        this.timetable = timetable;
    }

    public List<Event> getUpcoming_events() {
        return upcoming_events;
    }

    public void setUpcoming_events(List<Event> upcoming_events) {
        this.upcoming_events = upcoming_events;
    }

    public List<News> getUpcoming_news() {
        return upcoming_news;
    }

    public void setUpcoming_news(List<News> upcoming_news) {
        this.upcoming_news = upcoming_news;
    }

    public List<InsGallery> getGallery_image() {
        return gallery_image;
    }

    public void setGallery_image(List<InsGallery> gallery_image) {
        this.gallery_image = gallery_image;
    }

    public List<UserMapping> getBirthdaybabies() {
        return birthdaybabies;
    }

    public void setBirthdaybabies(List<UserMapping> birthdaybabies) {
        this.birthdaybabies = birthdaybabies;
    }

    public List<UserMapping> getRandom_staff() {
        return random_staff;
    }

    public void setRandom_staff(List<UserMapping> random_staff) {
        this.random_staff = random_staff;
    }

    public List<UserMapping> getRandom_student() {
        return random_student;
    }

    public void setRandom_student(List<UserMapping> random_student) {
        this.random_student = random_student;
    }

    public List<UserMapping> getRandom_parent() {
        return random_parent;
    }

    public void setRandom_parent(List<UserMapping> random_parent) {
        this.random_parent = random_parent;
    }

    public List<Diary> getDiary() {
        return diary;
    }

    public void setDiary(List<Diary> diary) {
        this.diary = diary;
    }

    public List<UserHourlyAttendanceData> getHourly_attendance() {
        return hourly_attendance;
    }

    public void setHourly_attendance(List<UserHourlyAttendanceData> hourly_attendance) {
        this.hourly_attendance = hourly_attendance;
    }

    public List<ExamSubject> getExam_subject() {
        return exam_subject;
    }

    public void setExam_subject(List<ExamSubject> exam_subject) {
        this.exam_subject = exam_subject;
    }

    public List<Assignment> getAssignment() {
        return assignment;
    }

    public void setAssignment(List<Assignment> assignment) {
        this.assignment = assignment;
    }

    public List<DailyHappening> getDaily_happening() {
        return daily_happening;
    }

    public void setDaily_happening(List<DailyHappening> daily_happening) {
        this.daily_happening = daily_happening;
    }

    public List<SubstituteTimeTable> getSubstitute() {
        return substitute;
    }

    public void setSubstitute(List<SubstituteTimeTable> substitute) {
        this.substitute = substitute;
    }

    public List<LiveStream> getLive_stream() {
        return live_stream;
    }

    public void setLive_stream(List<LiveStream> live_stream) {
        this.live_stream = live_stream;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    public void setAttendance(Attendance attendance) {
        this.attendance = attendance;
    }

    public ShiftAttendanceData getShift_attendance() {
        return shift_attendance;
    }

    public void setShift_attendance(ShiftAttendanceData shift_attendance) {
        this.shift_attendance = shift_attendance;
    }

    public List<Institutes> getInstitute() {
        return institute;
    }

    public void setInstitute(List<Institutes> institute) {
        this.institute = institute;
    }

    /**
     * Returns the raw int, so callers decide for themselves how to test it; an instance that was
     * never set returns 0.
     */
    public int getIs_update_available() {
        return is_update_available;
    }

    /**
     * Accepts any int with no validation, including negatives.
     */
    public void setIs_update_available(int is_update_available) {
        this.is_update_available = is_update_available;
    }

    public List<LgBoard> getLg_board() {
        return lg_board;
    }

    public void setLg_board(List<LgBoard> lg_board) {
        this.lg_board = lg_board;
    }

    public List<PhotoContest> getPhoto_contest() {
        return photo_contest;
    }

    public void setPhoto_contest(List<PhotoContest> photo_contest) {
        this.photo_contest = photo_contest;
    }

    /**
     * Writes all 24 fields into one string; exam_results is placed after exam_subject rather than
     * in declaration order, null fields appear as the text null, and lists and nested objects
     * appear through their own toString results.
     */
    @Override
    public String toString() {
        return "HomeRecentData{" +
                "user_details=" + user_details +
                ", academicCalender=" + academicCalender +
                ", timetable=" + timetable +
                ", upcoming_events=" + upcoming_events +
                ", upcoming_news=" + upcoming_news +
                ", gallery_image=" + gallery_image +
                ", birthdaybabies=" + birthdaybabies +
                ", random_staff=" + random_staff +
                ", random_student=" + random_student +
                ", random_parent=" + random_parent +
                ", diary=" + diary +
                ", hourly_attendance=" + hourly_attendance +
                ", exam_subject=" + exam_subject +
                ", exam_results=" + exam_results +
                ", assignment=" + assignment +
                ", daily_happening=" + daily_happening +
                ", substitute=" + substitute +
                ", live_stream=" + live_stream +
                ", attendance=" + attendance +
                ", shift_attendance=" + shift_attendance +
                ", institute=" + institute +
                ", lg_board=" + lg_board +
                ", photo_contest=" + photo_contest +
                ", is_update_available=" + is_update_available +
                '}';
    }
}
