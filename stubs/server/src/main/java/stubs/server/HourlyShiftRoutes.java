// Stands in for the institute server's hourly attendance endpoints (jobs J38-J44: a day's periods, marking and
// correcting a period, pending periods, subject-wise summary, absentees, a student's periods) and its shift
// attendance endpoints (J45-J52: forenoon/afternoon attendance of classes and staff, pending classes, absentees,
// a user's days). Periods from "timetable" (TimetableRoutes; day order = weekday, Monday 1). Tables "hourly_attendance"
// and "shift_attendance": rows as in "attendance" plus time_table_id, day_order_id, serial_no, subject_id, or
// shift_no (1 forenoon, 2 afternoon). attendance_status 1 is absent.
package stubs.server;

import ins.learnerguru.in.enums.EUserType;

import static stubs.server.AttendanceRoutes.ALREADY;
import static stubs.server.AttendanceRoutes.day;
import static stubs.server.AttendanceRoutes.staffRow;
import static stubs.server.AttendanceRoutes.students;
import static stubs.server.Rows.day;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;

final class HourlyShiftRoutes {
    static final String H = "hourly_attendance", S = "shift_attendance";
    static final String[] GROUPS = {"correspondent", "principal", "teaching_staff", "non_teaching_staff"};

    private HourlyShiftRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // Staff get the periods they teach that day, others the periods of the division sent.
        s.on("POST", "api/inslg/hourlyattendance/timetable/get", q -> {
            int type = Rows.i(Shapes.mappingRow(db, q.bi("user_id"), q.bi("institute_id")), "user_type_id");
            return timetable(db, q, t -> type == EUserType.USER_TYPE_STAFF.getCode() ? Rows.i(t, "staff_id") == q.bi("user_id") : Rows.i(t, "division_id") == q.bi("division_id"));
        });
        s.on("POST", "api/inslg/hourlyattendance/timetable/adminget", q ->
                timetable(db, q, t -> Rows.i(t, "division_id") == q.bi("division_id")));

        s.on("POST", "api/inslg/hourlyattendance/get/user", q -> taken(db, q.bi("time_table_id"), day(q.bs("attendance_date")))
                ? Rows.fail(ALREADY) : Rows.list("Student", students(db, q.body())));

        s.on("POST", "api/inslg/hourlyattendance/add", q -> {
            if (taken(db, q.bi("time_table_id"), day(q.bs("attendance_date")))) return Rows.fail(ALREADY);
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            return AttendanceRoutes.mark(db, H, b, students(db, b), "time_table_id", "day_order_id", "serial_no", "subject_id");
        });

        s.on("POST", "api/inslg/hourlyattendance/daily/get", q -> {
            String day = day(Rows.l(q.body(), "attendance_date"));
            return Rows.list("Attendance", AttendanceRoutes.days(db, H, r -> Rows.i(r, "time_table_id") == q.bi("time_table_id") && day(r).equals(day)));
        });

        s.on("PUT", "api/inslg/hourlyattendance/update/{attendanceid}/{attendancestatus}", q ->
                AttendanceRoutes.update(db, H, q.pi("attendanceid"), q.pi("attendancestatus")));

        // Teaching periods on the day of start_date with no attendance taken.
        s.on("POST", "api/inslg/hourlyattendance/pending", q -> {
            String day = day(q.bs("start_date"));
            JsonArray out = new JsonArray();
            for (JsonObject t : periods(db, q.bi("institute_id"), day, t -> Rows.i(t, "subject_id") != 0))
                if (!taken(db, Rows.i(t, "id"), day)) out.add(place(db, t));
            return Rows.list("Pending Attendance", out);
        });

        // Hours: the subject's periods taken in the division between the dates; per student the hours present.
        s.on("POST", "api/inslg/hourlyattendance/subjectwise/summary", q -> {
            List<JsonObject> rows = db.where(H, r -> Rows.i(r, "division_id") == q.bi("division_id")
                    && Rows.i(r, "subject_id") == q.bi("subject_id") && Rows.in(q.body(), day(r)));
            Set<String> hours = new TreeSet<>();
            for (JsonObject r : rows) hours.add(day(r) + "/" + Rows.i(r, "time_table_id"));
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            b.addProperty("user_type_id", EUserType.USER_TYPE_STUDENT.getCode());
            JsonArray users = new JsonArray();
            for (JsonObject m : students(db, b)) {
                long n = rows.stream().filter(r -> Rows.i(r, "user_id") == Rows.i(m, "user_id") && Rows.i(r, "attendance_status") == 0).count();
                JsonObject u = new JsonObject();
                u.add("user", m);
                u.addProperty("attended_days", n);
                u.addProperty("percentage", hours.isEmpty() ? 0 : 100f * n / hours.size());
                users.add(u);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_days", hours.size());
            d.add("user_response", users);
            return Rows.ok("Attendance Summary", d);
        });

        // The student's teaching periods on each day between the dates; status 1 absent, 0 present, 2 not taken.
        s.on("POST", "api/inslg/hourlyattendance/student", q -> {
            int user = q.bi("user_id"), division = Rows.i(Shapes.mappingRow(db, user, q.bi("institute_id")), "division_id");
            JsonArray out = new JsonArray();
            LocalDate to = LocalDate.parse(day(q.bs("end_date")));
            for (LocalDate d = LocalDate.parse(day(q.bs("start_date"))); !d.isAfter(to); d = d.plusDays(1)) {
                String day = d.toString();
                for (JsonObject t : periods(db, q.bi("institute_id"), day, t -> Rows.i(t, "division_id") == division && Rows.i(t, "subject_id") != 0)) {
                    JsonObject r = db.first(H, x -> Rows.i(x, "time_table_id") == Rows.i(t, "id") && Rows.i(x, "user_id") == user && day(x).equals(day));
                    JsonObject o = place(db, t);
                    o.addProperty("status", r == null ? 2 : Rows.i(r, "attendance_status"));
                    out.add(o);
                }
            }
            return Rows.list("Attendance", out);
        });

        // Absent students between the dates, one group per period taken.
        s.on("POST", "api/inslg/hourlyattendance/institute/absentees/group", q -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : db.where(H, r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                    && Rows.i(r, "attendance_status") == 1 && Rows.in(q.body(), day(r)))) {
                JsonObject g = groups.computeIfAbsent(day(r) + "/" + Rows.i(r, "time_table_id"), k -> place(db, r));
                if (!g.has("users")) g.add("users", new JsonArray());
                g.getAsJsonArray("users").add(Shapes.mapping(db, Rows.i(r, "user_id"), Rows.i(r, "institute_id")));
            }
            return Rows.list("Absentees", new ArrayList<>(groups.values()));
        });

        s.on("GET", "api/inslg/subjectgrademapping/getbygradeanddivision/{gradeid}/{divisionid}/{status}", q -> Rows.list("Subject",
                Shapes.subjectGrades(db, db.where("subject_grades", r -> Rows.i(r, "grade_id") == q.pi("gradeid") && Rows.i(r, "status") == q.pi("status")
                        && (Rows.i(r, "division_id") == 0 || Rows.i(r, "division_id") == q.pi("divisionid"))))));

        // Shift attendance: the daily routes with the request's shift_no.
        s.on("POST", "api/inslg/shiftattendance/daily/get", q -> {
            String day = day(Rows.l(q.body(), "attendance_date"));
            return Rows.list("Attendance", AttendanceRoutes.days(db, S, r -> AttendanceRoutes.classRow(r, q) && shift(r, q) && day(r).equals(day)));
        });

        s.on("POST", "api/inslg/shiftattendance/get/user", q -> classMarked(db, q)
                ? Rows.fail(ALREADY) : Rows.list("Student", students(db, q.body())));

        s.on("POST", "api/inslg/shiftattendance/add", q -> {
            if (classMarked(db, q)) return Rows.fail(ALREADY);
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            return AttendanceRoutes.mark(db, S, b, students(db, b), "shift_no");
        });

        s.on("PUT", "api/inslg/shiftattendance/update/{attendanceId}/{status}", q ->
                AttendanceRoutes.update(db, S, q.pi("attendanceId"), q.pi("status")));

        s.on("POST", "api/inslg/shiftattendance/pending", q -> AttendanceRoutes.pending(db, S, q, r -> shift(r, q)));

        // Staff of the listed types grouped by category, unless their shift of that day is marked.
        s.on("POST", "api/inslg/shiftattendance/groupuser/get/staff", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            if (staffMarked(db, q, types)) return Rows.fail(ALREADY);
            return Rows.ok("Staff List", List.of(groups(AttendanceRoutes.users(db, m -> types.contains(Rows.i(m, "user_type_id")), q.body()), m -> m)));
        });

        s.on("POST", "api/inslg/shiftattendance/staff/add", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            if (staffMarked(db, q, types)) return Rows.fail(ALREADY);
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            return AttendanceRoutes.mark(db, S, b, AttendanceRoutes.users(db, m -> types.contains(Rows.i(m, "user_type_id")), b), "shift_no");
        });

        s.on("POST", "api/inslg/shiftattendance/groupuser/daily/staff", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            String day = day(Rows.l(q.body(), "attendance_date"));
            List<JsonObject> l = AttendanceRoutes.days(db, S, r -> staffRow(r, q, types) && shift(r, q) && day(r).equals(day));
            return Rows.ok("Staff Attendance", List.of(groups(l, d -> d.getAsJsonObject("user"))));
        });

        // Users of the listed types with a row of the given status between the dates, with their day's shifts.
        s.on("POST", "api/inslg/shiftattendance/institute/summary", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            Map<Integer, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject r : db.where(S, r -> staffRow(r, q, types) && Rows.i(r, "attendance_status") == q.bi("status")
                    && Rows.in(q.body(), day(r))))
                out.computeIfAbsent(Rows.i(r, "user_id"), u -> {
                    JsonObject o = shiftDay(db, u, day(r));
                    o.add("user", Shapes.mapping(db, u, Rows.i(r, "institute_id")));
                    return o;
                });
            return Rows.list("Absentees", new ArrayList<>(out.values()));
        });

        s.on("POST", "api/inslg/shiftattendance/user/summary", q -> {
            Set<String> days = new TreeSet<>();
            for (JsonObject r : db.where(S, r -> Rows.i(r, "user_id") == q.bi("user_id") && Rows.in(q.body(), day(r)))) days.add(day(r));
            JsonArray out = new JsonArray();
            for (String d : days) out.add(shiftDay(db, q.bi("user_id"), d));
            return Rows.list("Attendance", out);
        });
    }

    /** AttendanceTimeTableData of the periods on publishing_date that pass p: {timetable, attendance_status 1 when taken}. */
    static JsonObject timetable(Db db, Req q, Predicate<JsonObject> p) {
        String day = day(Rows.l(q.body(), "publishing_date"));
        JsonArray out = new JsonArray();
        for (JsonObject t : periods(db, q.bi("institute_id"), day, p)) {
            JsonObject o = new JsonObject();
            o.add("timetable", TimetableRoutes.shape(db, t));
            o.addProperty("attendance_status", taken(db, Rows.i(t, "id"), day) ? 1 : 0);
            out.add(o);
        }
        return Rows.list("Timetable", out);
    }

    /** Timetable rows of the institute on the weekday of day that pass p, by division and serial number. */
    static List<JsonObject> periods(Db db, int ins, String day, Predicate<JsonObject> p) {
        int order = LocalDate.parse(day).getDayOfWeek().getValue();
        List<JsonObject> l = db.where("timetable", t -> Rows.i(t, "institute_id") == ins && Rows.i(t, "day_order_id") == order && p.test(t));
        l.sort(Comparator.comparingInt((JsonObject t) -> Rows.i(t, "division_id")).thenComparingInt(t -> Rows.i(t, "serial_no")));
        return l;
    }

    /** {department, grade, division, subject} of a timetable or attendance row. */
    static JsonObject place(Db db, JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("department", Shapes.copy(db.byId("departments", Rows.i(r, "department_id"))));
        o.add("grade", Shapes.grade(db, db.byId("grades", Rows.i(r, "grade_id"))));
        o.add("division", Shapes.copy(db.byId("divisions", Rows.i(r, "division_id"))));
        o.add("subject", Shapes.copy(db.byId("subjects", Rows.i(r, "subject_id"))));
        return o;
    }

    static boolean taken(Db db, int timetable, String day) {
        return db.first(H, r -> Rows.i(r, "time_table_id") == timetable && day(r).equals(day)) != null;
    }

    static boolean shift(JsonObject r, Req q) {
        return Rows.i(r, "shift_no") == q.bi("shift_no");
    }

    static boolean classMarked(Db db, Req q) {
        return AttendanceRoutes.marked(db, S, q, r -> AttendanceRoutes.classRow(r, q) && shift(r, q));
    }

    static boolean staffMarked(Db db, Req q, Set<Integer> types) {
        return AttendanceRoutes.marked(db, S, q, r -> staffRow(r, q, types) && shift(r, q));
    }

    /** The items in lists by their user's category (2 correspondent, 3 principal, 4 teaching, 5 non-teaching staff). */
    static JsonObject groups(List<JsonObject> items, Function<JsonObject, JsonObject> user) {
        JsonObject o = Rows.arrays(GROUPS);
        for (JsonObject x : items) {
            int c = Rows.i(user.apply(x).getAsJsonObject("users"), "user_category");
            if (c >= 2 && c <= 5) o.getAsJsonArray(GROUPS[c - 2]).add(x);
        }
        return o;
    }

    /** ShiftAttendanceData of a user's day: fore_noon_status and after_noon_status 1 absent, 0 present, 2 not marked. */
    static JsonObject shiftDay(Db db, int user, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("attendance_date", day + " 12:00:00 AM");
        for (int n = 1; n <= 2; n++) {
            int shift = n;
            JsonObject r = db.first(S, x -> Rows.i(x, "user_id") == user && Rows.i(x, "shift_no") == shift && day(x).equals(day));
            o.addProperty(n == 1 ? "fore_noon_status" : "after_noon_status", r == null ? 2 : Rows.i(r, "attendance_status"));
        }
        return o;
    }
}
