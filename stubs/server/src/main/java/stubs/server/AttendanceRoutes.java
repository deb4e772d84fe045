// Stands in for the institute server's daily attendance endpoints (jobs J28-J37): marking and correcting
// student and staff attendance, the day lists, pending classes, absentees and a user's summary.
// Table "attendance": one row per user and day {institute_id, department_id, grade_id, division_id, user_id,
// user_type_id, attendance_date "yyyy-MM-dd hh:mm:ss a", attendance_status (1 absent, 0 present), added_by, send_sms}.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class AttendanceRoutes {
    static final String ALREADY = "Attendance Already Added";

    private AttendanceRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("POST", "api/inslg/attendance/daily/get", q -> {
            String day = Rows.day(Rows.l(q.body(), "attendance_date"));
            return Rows.list("Attendance", days(db, "attendance", r -> classRow(r, q) && day(r).equals(day)));
        });

        s.on("POST", "api/inslg/attendance/daily/staff", q -> {
            String day = Rows.day(Rows.l(q.body(), "attendance_date"));
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            return Rows.list("Staff Attendance", days(db, "attendance", r -> staffRow(r, q, types) && day(r).equals(day)));
        });

        // The students of the division, unless their attendance for the day is stored already.
        s.on("POST", "api/inslg/attendance/get/user", q -> {
            if (marked(db, "attendance", q, r -> classRow(r, q))) return Rows.fail(ALREADY);
            return Rows.list("Student", students(db, q.body()));
        });

        s.on("POST", "api/inslg/attendance/get/staff", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            if (marked(db, "attendance", q, r -> staffRow(r, q, types))) return Rows.fail(ALREADY);
            return Rows.list("Staff", users(db, m -> types.contains(Rows.i(m, "user_type_id")), q.body()));
        });

        // Every student of the division gets a row; those in absent_list are absent.
        s.on("POST", "api/inslg/attendance/add", q -> {
            if (marked(db, "attendance", q, r -> classRow(r, q))) return Rows.fail(ALREADY);
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            return mark(db, "attendance", b, students(db, b));
        });

        s.on("POST", "api/inslg/attendance/staff/add", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            if (marked(db, "attendance", q, r -> staffRow(r, q, types))) return Rows.fail(ALREADY);
            JsonObject b = q.body();
            b.addProperty("user_status", 1);
            return mark(db, "attendance", b, users(db, m -> types.contains(Rows.i(m, "user_type_id")), b));
        });

        s.on("PUT", "api/inslg/attendance/update/{attendanceId}/{status}", q -> update(db, "attendance", q.pi("attendanceId"), q.pi("status")));

        s.on("POST", "api/inslg/attendance/pending", q -> pending(db, "attendance", q, r -> true));

        // Users of the listed types with a row of the given status (1: absent) in the period.
        s.on("POST", "api/inslg/attendance/institute/summary", q -> {
            Set<Integer> types = Rows.ints(q.body(), "user_type_id_list");
            Set<Integer> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject r : db.where("attendance", r -> staffRow(r, q, types)
                    && Rows.i(r, "attendance_status") == q.bi("status") && Rows.in(q.body(), day(r))))
                if (seen.add(Rows.i(r, "user_id"))) out.add(Shapes.mapping(db, Rows.i(r, "user_id"), Rows.i(r, "institute_id")));
            return Rows.list("Absentees", out);
        });

        s.on("POST", "api/inslg/attendance/user/summary", q -> {
            List<JsonObject> rows = db.where("attendance", r -> Rows.i(r, "user_id") == q.bi("user_id")
                    && Rows.i(r, "institute_id") == q.bi("institute_id") && Rows.in(q.body(), day(r)));
            rows.sort((a, b) -> day(a).compareTo(day(b)));
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) out.add(attendance(db, r));
            return Rows.list("Attendance", out);
        });
    }

    /** Divisions of the institute with no student row in table (that passes p) between start_date and end_date. */
    static JsonObject pending(Db db, String table, Req q, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject d : db.where("divisions", "institute_id", q.bi("institute_id"), "status_id", 1)) {
            JsonObject g = db.byId("grades", Rows.i(d, "grade_id"));
            if (g == null || Rows.i(g, "status_id") != 1 || db.first(table, r -> Rows.i(r, "division_id") == Rows.i(d, "id")
                    && Rows.i(r, "user_type_id") == EUserType.USER_TYPE_STUDENT.getCode() && Rows.in(q.body(), day(r)) && p.test(r)) != null) continue;
            JsonObject o = new JsonObject();
            o.add("grade", Shapes.grade(db, g));
            o.add("division", d.deepCopy());
            out.add(o);
        }
        return Rows.list("Pending Attendance", out);
    }

    static JsonObject update(Db db, String table, int id, int status) {
        JsonObject r = db.byId(table, id);
        if (r == null) return Rows.fail("Attendance Not Found");
        JsonObject v = new JsonObject();
        v.addProperty("attendance_status", status);
        db.update(r, v);
        return Rows.ok("Attendance Updated", null);
    }

    /** The row belongs to the institute, class and user type of the request. */
    static boolean classRow(JsonObject r, Req q) {
        return Rows.i(r, "institute_id") == q.bi("institute_id") && Rows.i(r, "grade_id") == q.bi("grade_id")
                && Rows.i(r, "division_id") == q.bi("division_id") && Rows.i(r, "user_type_id") == q.bi("user_type_id");
    }

    /** The row belongs to the institute of the request and to one of the user types. */
    static boolean staffRow(JsonObject r, Req q, Set<Integer> types) {
        return Rows.i(r, "institute_id") == q.bi("institute_id") && types.contains(Rows.i(r, "user_type_id"));
    }

    /** Whether table holds a row of the request's attendance_date that passes p. */
    static boolean marked(Db db, String table, Req q, Predicate<JsonObject> p) {
        String day = Rows.day(q.bs("attendance_date"));
        return db.first(table, r -> day(r).equals(day) && p.test(r)) != null;
    }

    /** Mappings of the institute with the request's user_status that pass the filter. */
    static List<JsonObject> users(Db db, Predicate<JsonObject> p, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("user_mappings", m -> Rows.i(m, "institute_id") == Rows.i(b, "institute_id")
                && Rows.i(m, "user_status") == Rows.i(b, "user_status") && p.test(m)))
            out.add(Shapes.mapping(db, m));
        return out;
    }

    /** Mappings of the request's institute, user type, status, grade and division. */
    static List<JsonObject> students(Db db, JsonObject b) {
        return users(db, m -> Rows.i(m, "user_type_id") == Rows.i(b, "user_type_id")
                && Rows.i(m, "grade_id") == Rows.i(b, "grade_id") && Rows.i(m, "division_id") == Rows.i(b, "division_id"), b);
    }

    /** Stores a row in table for each user (absent when in absent_list), with the body's extra keys. */
    static JsonObject mark(Db db, String table, JsonObject b, List<JsonObject> users, String... keys) {
        if (users.isEmpty()) return Rows.fail("No User Found");
        Set<Integer> absent = Rows.ints(b, "absent_list");
        for (JsonObject m : users) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"institute_id", "added_by", "attendance_date", "send_sms"}) r.add(k, b.get(k));
            for (String k : keys) r.add(k, b.get(k));
            for (String k : new String[]{"department_id", "grade_id", "division_id", "user_id", "user_type_id"})
                r.addProperty(k, Rows.i(m, k));
            r.addProperty("attendance_status", absent.contains(Rows.i(m, "user_id")) ? 1 : 0);
            db.insert(table, r);
        }
        return Rows.ok("Attendance Added", null);
    }

    /** GetAttendanceData {attendance, user} of the rows that pass the filter. */
    static List<JsonObject> days(Db db, String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.where(table, p)) {
            JsonObject d = new JsonObject();
            d.add("attendance", attendance(db, r));
            d.add("user", Shapes.mapping(db, Rows.i(r, "user_id"), Rows.i(r, "institute_id")));
            out.add(d);
        }
        return out;
    }

    /** An Attendance object: the row with its users, grades, divisions and departments. */
    static JsonObject attendance(Db db, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("users", Shapes.user(db, Rows.i(r, "user_id")));
        o.add("grades", Shapes.grade(db, db.byId("grades", Rows.i(r, "grade_id"))));
        o.add("divisions", Shapes.copy(db.byId("divisions", Rows.i(r, "division_id"))));
        o.add("departments", Shapes.copy(db.byId("departments", Rows.i(r, "department_id"))));
        return o;
    }

    /** The "yyyy-MM-dd" day of a stored row. */
    static String day(JsonObject r) {
        return Rows.day(Rows.s(r, "attendance_date"));
    }
}
