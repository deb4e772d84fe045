// Stands in for the institute server's dashboards (jobs J14-J27): home/recent and home/common, the academics,
// contacts and study tabs, notifications, the institute gallery, the board and a grade's details. Every list is
// computed from stored rows for the user, class and date in the request.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.enums.EUserType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

final class HomeRoutes {
    static final long DAY = 86400000L;

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("POST", "api/inslg/home/recent", q -> Rows.ok("Home", local(s, recent(db, q.body()))));
        s.on("POST", "api/inslg/home/common", q -> Rows.ok("Home", local(s, recent(db, q.body()))));

        s.on("POST", "api/inslg/home/academics", q -> {
            Ctx c = new Ctx(db, q.body());
            JsonObject o = new JsonObject();
            o.add("departments", Rows.json(db.where("departments", "institute_id", c.ins, "status_id", 1)));
            o.add("subjects", c.subjects(c.grade));
            o.add("clubs", c.list(c.rows("clubs"), r -> Rows.i(r, "status") == 1, 0, false));
            o.add("houses", c.list(c.rows("houses"), null, 0, false));
            o.add("skills", c.list(c.rows("skills_master"), null, 0, false));
            o.add("exam_subject", c.exams(false));
            o.add("exam_results", c.exams(true));
            return Rows.ok("Academics", local(s, o));
        });

        // Random picks change with the date sent, not with every call.
        s.on("POST", "api/inslg/home/contacts", q -> {
            Ctx c = new Ctx(db, q.body());
            JsonObject o = new JsonObject();
            JsonObject me = Shapes.mapping(db, c.user, c.ins);
            o.add("user_details", Rows.json(me == null ? List.of() : List.of(me)));
            List<JsonObject> staff = new ArrayList<>(), students = new ArrayList<>(), parents = new ArrayList<>();
            for (JsonObject m : db.where("user_mappings", "institute_id", c.ins, "user_status", 1)) {
                int t = Rows.i(m, "user_type_id");
                if (t < EUserType.USER_TYPE_PARENT.getCode()) staff.add(m);
                else if (t == EUserType.USER_TYPE_STUDENT.getCode() && c.exact(m)) {
                    students.add(m);
                    for (JsonObject ps : db.where("parent_students", "student_user_id", Rows.i(m, "user_id"))) {
                        JsonObject p = Shapes.mappingRow(db, Rows.i(ps, "parent_user_id"), c.ins);
                        if (p != null && !parents.contains(p)) parents.add(p);
                    }
                }
            }
            o.add("random_staff", c.pick(staff));
            o.add("random_student", c.pick(students));
            o.add("random_parent", c.pick(parents));
            o.add("substitute", c.substitutes());
            return Rows.ok("Contacts", local(s, o));
        });

        // What the selected class can study: activities, worksheets and the study guides by content type.
        s.on("POST", "api/inslg/home/study", q -> {
            Ctx c = new Ctx(db, q.body());
            JsonObject o = new JsonObject();
            o.add("available_activities", c.study(c.rows("activities"), 0));
            o.add("available_worksheets", c.study(c.rows("worksheets"), 0));
            String[] keys = {"available_documents", "available_audios", "available_videos"};
            for (int t = 1; t <= 3; t++) o.add(keys[t - 1], c.study(c.rows("study_guides"), t));
            return Rows.ok("Study", local(s, o));
        });

        // Notifications to the user (or the parent) up to the given day, grouped by day, newest first.
        s.on("GET", "api/inslg/notification/get/{userId}/{parentuserid}/{date}", q -> {
            int user = q.pi("userId"), parent = q.pi("parentuserid");
            long end = dayStart(Long.parseLong(q.p("date"))) + DAY;
            Map<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
            List<JsonObject> rows = db.where("notifications");
            rows.sort(Comparator.comparingLong((JsonObject r) -> Rows.ms(r, "date_created")).reversed());
            for (JsonObject r : rows) {
                int to = Rows.i(r, "to_user_id");
                long t = Rows.ms(r, "date_created");
                if (to == 0 || to != user && to != parent || t >= end) continue;
                JsonObject o = r.deepCopy();
                o.add("from_users", Shapes.user(db, Rows.i(r, "from_user_id")));
                days.computeIfAbsent(Rows.day(t), k -> new JsonArray()).add(o);
            }
            return local(s, Rows.list("Notification", Rows.groups(days, "notification")));
        });

        s.on("GET", "api/inslg/instituteimage/get/{instituteid}", q ->
                local(s, Rows.list("Image", db.where("institute_images", "institute_id", q.p("instituteid")))));

        // The institute's board posts not yet ended, newest first, each with its author; is_already_added: the user posted today.
        s.on("POST", "api/inslg/board/get", q -> {
            int user = q.bi("user_id");
            long today = dayStart(System.currentTimeMillis());
            JsonArray posts = new JsonArray();
            int added = 0;
            for (JsonObject r : newest(db.where("board", "institute_id", q.bi("institute_id")), "date_modified")) {
                if (!live(r) || Rows.ms(r, "end_time") < System.currentTimeMillis()) continue;
                if (Rows.i(r, "added_by") == user && Rows.ms(r, "date_created") >= today) added = 1;
                JsonObject o = r.deepCopy();
                o.add("user", Shapes.user(db, Rows.i(r, "added_by")));
                posts.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("is_already_added", added);
            d.add("board_response", posts);
            return Rows.ok("Board", local(s, Rows.json(List.of(d))));
        });

        // A grade with its fee types and its subjects.
        s.on("GET", "api/inslg/grade/gradedetails/{gradeid}", q -> {
            JsonObject g = Shapes.grade(db, db.byId("grades", q.pi("gradeid")));
            if (g == null) return Rows.fail("Grade Not Found");
            Ctx c = new Ctx(db, new JsonObject());
            JsonObject o = new JsonObject();
            o.add("grade", Rows.json(List.of(g)));
            o.add("fees", c.list(db.where("fee_types", "grade_id", g.get("id")), null, 0, false));
            o.add("subject", c.subjects(Rows.i(g, "id")));
            return Rows.ok("Grade Details", local(s, o));
        });
    }

    /** HomeRecentData: StartRoutes.home (user, institute, gallery, birthdays, calendar day) plus every feature list. */
    static JsonObject recent(Db db, JsonObject b) {
        JsonObject o = StartRoutes.home(db, b);
        Ctx c = new Ctx(db, b);
        o.add("diary", c.feed(c.rows("diary")));
        o.add("assignment", c.feed(c.rows("assignments")));
        o.add("upcoming_events", c.upcoming(c.rows("events"), "start_date", "end_date", "event_galaries", "event_galleries", "event_id"));
        o.add("upcoming_news", c.upcoming(c.rows("news"), "publishing_date", "publishing_date", "news_galaries", "news_galleries", "news_id"));
        o.add("live_stream", c.upcoming(c.rows("live_streams"), "start_time", "end_time", "live_stream_galleries", "live_stream_galleries", "live_stream_id"));
        o.add("photo_contest", c.upcoming(c.rows("photo_contests"), "start_date", "end_date", null, null, null));
        o.add("timetable", c.timetable(o.get("academicCalender")));
        o.add("exam_subject", c.exams(false));
        o.add("exam_results", c.exams(true));
        o.add("daily_happening", c.list(c.rows("daily_happenings"), r -> c.today(r, "from_time"), 0, false));
        o.add("substitute", c.substitutes());
        o.add("lg_board", c.list(db.where("lg_board"), null, 5, true));
        JsonObject att = db.first("attendance", r -> Rows.i(r, "user_id") == c.user && c.today(r, "attendance_date"));
        o.add("attendance", att == null ? null : AttendanceRoutes.attendance(db, att));
        o.add("shift_attendance", HourlyShiftRoutes.shiftDay(db, c.user, Rows.day(c.d0)));
        JsonArray hourly = new JsonArray();
        for (JsonObject r : db.where("hourly_attendance", r -> Rows.i(r, "user_id") == c.user && c.today(r, "attendance_date"))) {
            JsonObject h = HourlyShiftRoutes.place(db, r);
            h.addProperty("status", Rows.i(r, "attendance_status"));
            hourly.add(h);
        }
        o.add("hourly_attendance", hourly);
        return o;
    }

    /** The request's user, institute, class and day, and the list builders that filter by them. */
    static final class Ctx {
        final Db db;
        final int ins, user, type, grade, division;
        final long d0;

        Ctx(Db db, JsonObject b) {
            this.db = db;
            ins = Rows.i(b, "institute_id");
            user = Rows.i(b, "user_id");
            type = Rows.i(b, "user_type");
            grade = Rows.i(b, "grade_id");
            division = Rows.i(b, "division_id");
            d0 = dayStart(Rows.l(b, "publishing_date") == 0 ? System.currentTimeMillis() : Rows.l(b, "publishing_date"));
        }

        /** The institute's rows of table t. */
        List<JsonObject> rows(String t) {
            return db.where(t, "institute_id", ins);
        }

        boolean studentOrParent() {
            return type == EUserType.USER_TYPE_PARENT.getCode() || type == EUserType.USER_TYPE_STUDENT.getCode();
        }

        boolean today(JsonObject r, String k) {
            long t = Rows.ms(r, k);
            return t >= d0 && t < d0 + DAY;
        }

        /** The row's class takes in the selected class (0 grade or division: all). */
        boolean cls(JsonObject r) {
            int g = Rows.i(r, "grade_id"), d = Rows.i(r, "division_id");
            return (g == 0 || g == grade) && (d == 0 || d == division);
        }

        boolean exact(JsonObject r) {
            return Rows.i(r, "grade_id") == grade && Rows.i(r, "division_id") == division;
        }

        /** Copies of the live rows passing p, newest first (by id) or in stored order, at most max (0: all). */
        JsonArray list(List<JsonObject> rows, Predicate<JsonObject> p, int max, boolean newest) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : rows) if (live(r) && (p == null || p.test(r))) l.add(r);
            if (newest) Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject r : l) if (max == 0 || out.size() < max) out.add(r.deepCopy());
            return out;
        }

        /** Diary or assignment messages to or from the user, or sent to a student's class, up to the day: newest five. */
        JsonArray feed(List<JsonObject> rows) {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject r : newest(rows, "message_time")) {
                int to = Rows.i(r, "to_user_id"), from = Rows.i(r, "from_user_id");
                boolean mine = user != 0 && (to == user || from == user || to == 0 && studentOrParent() && cls(r) && Rows.i(r, "grade_id") != 0);
                long t = Rows.ms(r, "message_time");
                // A message sent to many is stored once per recipient; its sender sees it once.
                if (!mine || !live(r) || t >= d0 + DAY || out.size() == 5 || !seen.add(from + "|" + t + "|" + Rows.s(r, "message"))) continue;
                out.add(DiaryRoutes.shape(db, r));
            }
            return out;
        }

        /** Rows whose end is on or after the day, soonest first, at most five, with their gallery rows. */
        JsonArray upcoming(List<JsonObject> rows, String start, String end, String key, String galleries, String fk) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : rows) if (live(r) && Rows.ms(r, end) >= d0) l.add(r);
            l.sort(Comparator.comparingLong(r -> Rows.ms(r, start)));
            JsonArray out = new JsonArray();
            for (JsonObject r : l.subList(0, Math.min(5, l.size()))) {
                JsonObject o = r.deepCopy();
                if (key != null) o.add(key, Rows.json(db.where(galleries, fk, Rows.i(r, "id"))));
                out.add(o);
            }
            return out;
        }

        /** The day's periods (day order from the calendar day): a student's class, or a staff member's own. */
        JsonArray timetable(JsonElement day) {
            JsonArray out = new JsonArray();
            if (!day.isJsonObject() || Rows.i(day.getAsJsonObject(), "is_holiday") == 1) return out;
            int order = Rows.i(day.getAsJsonObject(), "dayorder_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : rows("timetable"))
                if (Rows.i(r, "day_order_id") == order && (studentOrParent() ? exact(r) : Rows.i(r, "staff_id") == user)) l.add(r);
            l.sort(Comparator.comparingInt(r -> Rows.i(r, "serial_no")));
            for (JsonObject r : l) out.add(TimetableRoutes.shape(db, r));
            return out;
        }

        /** The day's substitutions: a student's class; the staff member's own, or all for admin, manager, principal. */
        JsonArray substitutes() {
            JsonArray out = new JsonArray();
            for (JsonObject r : rows("substitutes"))
                if (today(r, "substitute_date") && (studentOrParent() ? exact(r) : type <= 3 || Rows.i(r, "staff_id") == user))
                    out.add(TimetableRoutes.shape(db, r));
            return out;
        }

        /** Exam subjects of the selected class: upcoming ones of created or live exams, or those of published exams. */
        JsonArray exams(boolean results) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : db.where("exam_subjects")) {
                JsonObject exam = db.byId("exams", Rows.i(r, "exam_id"));
                if (Rows.i(exam, "institute_id") != ins || !cls(r)) continue;
                int st = Rows.i(exam, "status_id");
                if (results ? st == EExamStatus.EXAM_RESULT_PUBLISHED.getCode() : (st == EExamStatus.EXAM_CREATED.getCode() || st == EExamStatus.EXAM_LIVE.getCode()) && Rows.ms(r, "end_time") >= d0) l.add(r);
            }
            l.sort(Comparator.comparingLong(r -> Rows.ms(r, "start_time")));
            if (results) Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject r : l.subList(0, Math.min(10, l.size()))) out.add(ExamRoutes.examSubject(db, r));
            return out;
        }

        /** The grade's subjects, each with its subject and grade. */
        JsonArray subjects(int gradeId) {
            return Shapes.subjectGrades(db, db.where("subject_grades", r -> Rows.i(r, "grade_id") == gradeId && live(r)
                    && (Rows.i(r, "division_id") == 0 || division == 0 || Rows.i(r, "division_id") == division)));
        }

        /** Study content of the selected class (contentType 0: any), newest first, with grade, subject and chapter. */
        JsonArray study(List<JsonObject> rows, int contentType) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(rows, r -> Rows.i(r, "grade_id") == grade && (Rows.i(r, "division_id") == 0 || Rows.i(r, "division_id") == division)
                    && (contentType == 0 || Rows.i(r, "content_type_id") == contentType), 10, true))
                out.add(StudyRoutes.content(db, e.getAsJsonObject()));
            return out;
        }

        /** Up to ten of the mappings in an order fixed by the day, as UserMappings. */
        JsonArray pick(List<JsonObject> mappings) {
            List<JsonObject> l = new ArrayList<>(mappings);
            Collections.shuffle(l, new Random(d0));
            JsonArray out = new JsonArray();
            for (JsonObject m : l.subList(0, Math.min(10, l.size()))) out.add(Shapes.mapping(db, m));
            return out;
        }
    }

    static List<JsonObject> newest(List<JsonObject> rows, String date) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(Comparator.comparingLong((JsonObject r) -> Rows.ms(r, date)).thenComparingInt(r -> Rows.i(r, "id")).reversed());
        return l;
    }

    /** Not disabled (status or status_id 2). */
    static boolean live(JsonObject r) {
        return Rows.i(r, "status") != 2 && Rows.i(r, "status_id") != 2;
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A copy of the reply with every stored "/cdn/" URL pointed at this server. */
    static JsonElement local(StubServer s, JsonElement e) {
        return localize(s, e.deepCopy());
    }

    static JsonElement localize(StubServer s, JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, localize(s, a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(localize(s, x.getValue()));
        } else if (e.getAsJsonPrimitive().isString() && e.getAsString().contains("/cdn/")) {
            return new JsonPrimitive(s.local(e.getAsString()));
        }
        return e;
    }
}
