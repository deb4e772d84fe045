// Stands in for the institute server's timetable and substitute endpoints (jobs J62-J66): a class's or a staff
// member's periods on a day (day order = weekday, Monday 1), free and assigned staff for a period, substitutes
// added and removed, and substitutes listed by day or by date range.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class TimetableRoutes {
    private TimetableRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // Students and parents get their class's periods, everyone else their own.
        s.on("POST", "api/inslg/timetable/get", q -> {
            int type = Rows.i(Shapes.mappingRow(db, q.bi("user_id"), q.bi("institute_id")), "user_type_id");
            return periods(db, q.body(), type != EUserType.USER_TYPE_STUDENT.getCode() && type != EUserType.USER_TYPE_PARENT.getCode());
        });
        s.on("POST", "api/inslg/timetable/admin/get", q -> periods(db, q.body(), false));

        // GetAvailableStaff {institute_id, serail_no, day_order_id, substitute_date}: staff already substituting in
        // that period, and staff with neither a class nor a substitution then.
        s.on("POST", "api/inslg/substitutetimetable/get/free/staff", q -> {
            int ins = q.bi("institute_id"), day = q.bi("day_order_id"), serial = q.bi("serail_no");
            List<JsonObject> taken = period(db, ins, day, serial, Rows.day(q.bs("substitute_date")));
            JsonArray assigned = new JsonArray(), free = new JsonArray();
            for (JsonObject r : taken) assigned.add(Shapes.mapping(db, Rows.i(r, "staff_id"), ins));
            for (JsonObject m : db.where("user_mappings", "institute_id", ins, "user_type_id", EUserType.USER_TYPE_STAFF.getCode())) {
                int id = Rows.i(m, "user_id");
                if (db.first("timetable", "staff_id", id, "day_order_id", day, "serial_no", serial) == null
                        && taken.stream().noneMatch(r -> Rows.i(r, "staff_id") == id))
                    free.add(Shapes.mapping(db, m));
            }
            JsonObject d = new JsonObject();
            d.add("available_staff", free);
            d.add("assigned_staff", assigned);
            return Rows.ok("Staff List", d);
        });

        s.on("POST", "api/inslg/substitutetimetable/add", q -> {
            if (period(db, q.bi("institute_id"), q.bi("day_order_id"), q.bi("serial_no"), Rows.day(q.bs("substitute_date")))
                    .stream().anyMatch(r -> Rows.i(r, "staff_id") == q.bi("staff_id")))
                return Rows.fail("Staff Already Assigned");
            db.insert("substitutes", q.body());
            return Rows.ok("Substitute Added", null);
        });

        s.on("PUT", "api/inslg/substitutetimetable/delete", q -> {
            String date = Rows.day(q.bs("substitute_date"));
            int n = db.delete("substitutes", r -> Db.matches(r, "staff_id", q.bi("staff_id"), "serial_no", q.bi("serial_no"),
                    "day_order_id", q.bi("day_order_id"), "slot_id", q.bi("slot_id")) && date.equals(Rows.day(Rows.s(r, "substitute_date"))));
            return n == 0 ? Rows.fail("Substitute Not Found") : Rows.ok("Substitute Removed", null);
        });

        // GetSubstitutes {institute_id, substitute_date (ms), user_id, user_type}: staff see their own duties,
        // students and parents their class's, the others all.
        s.on("POST", "api/inslg/substitutetimetable/mobilelist", q -> {
            int user = q.bi("user_id"), type = q.bi("user_type");
            String date = Rows.day(Rows.l(q.body(), "substitute_date"));
            JsonObject m = Shapes.mappingRow(db, user, q.bi("institute_id"));
            return substitutes(db, r -> Rows.i(r, "institute_id") == q.bi("institute_id") && date.equals(Rows.day(Rows.s(r, "substitute_date")))
                    && (type == EUserType.USER_TYPE_STAFF.getCode() ? Rows.i(r, "staff_id") == user
                    : type != EUserType.USER_TYPE_STUDENT.getCode() && type != EUserType.USER_TYPE_PARENT.getCode()
                    || Rows.i(r, "division_id") == Rows.i(m, "division_id")));
        });

        // GetSubstituteSummary {institute_id, user_id, start_date, end_date}: the staff member's substitutions.
        s.on("POST", "api/inslg/substitutetimetable/summary", q -> substitutes(db, r -> Rows.i(r, "staff_id") == q.bi("user_id")
                && Rows.within(q.body(), Rows.s(r, "substitute_date"))));
    }

    /** GetTimetable {institute_id, user_id, grade_id, division_id, publishing_date (ms)}: the day's periods in order. */
    static JsonObject periods(Db db, JsonObject b, boolean own) {
        int day = dayOrder(Rows.l(b, "publishing_date"));
        List<JsonObject> rows = db.where("timetable", r -> Rows.i(r, "institute_id") == Rows.i(b, "institute_id")
                && Rows.i(r, "day_order_id") == day && (own ? Rows.i(r, "staff_id") == Rows.i(b, "user_id")
                : Rows.i(r, "grade_id") == Rows.i(b, "grade_id") && Rows.i(r, "division_id") == Rows.i(b, "division_id")));
        rows.sort(Comparator.comparingInt(r -> Rows.i(r, "serial_no")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(shape(db, r));
        return Rows.list("Timetable", out);
    }

    static JsonObject substitutes(Db db, Predicate<JsonObject> p) {
        List<JsonObject> rows = db.where("substitutes", p);
        rows.sort(Comparator.comparing((JsonObject r) -> Rows.day(Rows.s(r, "substitute_date"))).thenComparingInt(r -> Rows.i(r, "serial_no")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(shape(db, r));
        return Rows.list("Substitute", out);
    }

    static List<JsonObject> period(Db db, int ins, int day, int serial, String date) {
        return db.where("substitutes", r -> Db.matches(r, "institute_id", ins, "day_order_id", day, "serial_no", serial)
                && date.equals(Rows.day(Rows.s(r, "substitute_date"))));
    }

    /** A TimeTable / SubstituteTimeTable: the row with staff, subject, slot, dayOrder, grade and division. */
    static JsonObject shape(Db db, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("staff", Shapes.user(db, Rows.i(r, "staff_id")));
        o.add("subject", Shapes.copy(db.byId("subjects", Rows.i(r, "subject_id"))));
        o.add("slot", Shapes.copy(db.byId("slots", Rows.i(r, "slot_id"))));
        o.add("dayOrder", Shapes.copy(db.byId("day_orders", Rows.i(r, "day_order_id"))));
        o.add("grade", Shapes.copy(db.byId("grades", Rows.i(r, "grade_id"))));
        o.add("division", Shapes.copy(db.byId("divisions", Rows.i(r, "division_id"))));
        return o;
    }

    /** Monday 1 ... Saturday 6; Sunday 0 (no periods). */
    static int dayOrder(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
