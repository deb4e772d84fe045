// Stands in for the institute server's assignments and diary (jobs J77-J89). A sending stores one row per
// recipient in "assignments" or "diary"; the rows of one sending share an index_value. A row's status column
// (diary_status / assignment_status) is 0 when stored, 1 once its recipient's list has fetched it (delivered) and
// 2 once the recipient opened it (viewed). Rows with to_user_id 0 are read as sent to the students of their class.
// Each sending and reply also leaves a bell notification for its recipient. Also the institute's house list (J86).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.ESendType;
import ins.learnerguru.in.enums.EUserType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DiaryRoutes {
    /** Mapping column that to_id holds, by sent_type_id (ESendType: 1 institute … 5 individual, 6 house). */
    static final String[] SCOPE = {null, "institute_id", "department_id", "grade_id", "division_id", "user_id", "house_id"};

    private DiaryRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        // {path, table, status column, date key of the user requests, date key of the admin request}
        for (String[] f : new String[][]{{"diary", "diary", "diary_status", "diary_date", "message_time"},
                {"assignment", "assignments", "assignment_status", "assignment_date", "assignment_date"}}) {
            String p = "api/inslg/" + f[0] + "/", t = f[1], st = f[2];

            s.on("POST", p + "add", q -> {
                JsonObject b = q.body();
                List<JsonObject> to = recipients(db, b);
                if (to.isEmpty()) return Rows.fail("No Users Found");
                String index = null;
                JsonObject from = Shapes.mappingRow(db, Rows.i(b, "from_user_id"), Rows.i(b, "institute_id"));
                for (JsonObject m : to) {
                    JsonObject r = b.deepCopy();
                    for (String k : new String[]{"to_id", "user_type_list", "displayMessage"}) r.remove(k);
                    r.addProperty("from_user_type_id", Rows.i(from, "user_type_id"));
                    r.addProperty("to_user_id", Rows.i(m, "user_id"));
                    r.addProperty("to_user_type_id", Rows.i(m, "user_type_id"));
                    r.addProperty("message_time", Rows.now());
                    r.addProperty(st, 0);
                    r.addProperty("visibility", 0);
                    r.addProperty("completed_status", 2);
                    r.addProperty("status", 1);
                    r = db.insert(t, r);
                    if (index == null) index = t.charAt(0) + "" + Rows.i(r, "id");
                    r.addProperty("index_value", index);
                    notify(db, r, "from_user_id", "to_user_id", t.equals("diary") ? 1 : 4, Rows.s(b, "message"));
                }
                return Rows.ok("Sent to " + to.size() + " Users", null);
            });

            // The user's own rows of the day: those sent to the user (now delivered) and one per sending of the user.
            s.on("POST", p + "get", q -> {
                int user = q.bi("user_id");
                return list(db, t, day(q, f[3]), r -> {
                    if (Rows.i(r, "to_user_id") == user && Rows.i(r, st) == 0) r.addProperty(st, 1);
                    return addressed(db, r, user);
                }, user);
            });

            // The institute's sendings of the day, one row each, narrowed to a class when its ids are given.
            s.on("POST", p + "admin/get", q -> list(db, t, day(q, f[4]).and(r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                    && Rows.fits(q.body(), r, "department_id", "grade_id", "division_id")), null, -1));

            // What one user was sent that day, with each row's delivery status.
            s.on("POST", p + "user/get", q -> list(db, t, day(q, f[3]), r -> addressed(db, r, q.bi("user_id")), 0));

            s.on("PUT", p + "view/{id}/{userid}", q -> {
                JsonObject r = db.byId(t, q.pi("id"));
                if (r == null) return Rows.fail("Not Found");
                if (Rows.i(r, "to_user_id") == q.pi("userid")) {
                    r.addProperty(st, 2);
                    // The sender's copy shows whether the sending was opened.
                    for (JsonObject o : db.where(t, "index_value", Rows.s(r, "index_value"))) o.addProperty("visibility", 2);
                }
                return Rows.ok("Viewed", null);
            });

            s.on("GET", p + "get/deliverystatus/{indexValue}", q -> {
                String[] keys = {"not_delivered", "delivered", "viewed"};
                JsonObject d = Rows.arrays(keys);
                List<JsonObject> rows = db.where(t, "index_value", q.p("indexValue"));
                for (JsonObject r : rows) {
                    JsonObject m = Shapes.mapping(db, Rows.i(r, "to_user_id"), Rows.i(r, "institute_id"));
                    if (m != null) d.getAsJsonArray(keys[Math.max(0, Math.min(2, Rows.i(r, st)))]).add(m);
                }
                return rows.isEmpty() ? Rows.fail("No Users Found") : Rows.ok("Delivery Status", d);
            });
        }

        // A thread: a recipient gets the own row (message and reply), anyone else every row of the sending.
        s.on("GET", "api/inslg/diary/history/get/{indexValue}/{userId}/{usertypeid}", q -> {
            List<JsonObject> rows = db.where("diary", "index_value", q.p("indexValue"));
            List<JsonObject> mine = db.where("diary", "index_value", q.p("indexValue"), "to_user_id", q.p("userId"));
            JsonArray out = new JsonArray();
            for (JsonObject r : mine.isEmpty() ? rows : mine) out.add(shape(db, r));
            return Rows.list("Diary", out);
        });

        // Only the recipient of the row replies, once per row.
        s.on("PUT", "api/inslg/diary/reply", q -> {
            JsonObject r = db.byId("diary", q.bi("diary_id"));
            if (r == null || Rows.i(r, "to_user_id") != q.bi("user_id")) return Rows.fail("Unable To Reply");
            r.addProperty("reply_message", q.bs("message"));
            r.addProperty("reply_content", q.bs("reply_content"));
            r.addProperty("reply_content_type", q.bi("reply_content_type"));
            r.addProperty("reply_message_time", Rows.now());
            r.addProperty("date_modified", Rows.now());
            notify(db, r, "to_user_id", "from_user_id", 2, q.bs("message"));
            return Rows.ok("Reply Sent", null);
        });
    }

    /** A bell notification (ENotificationType) of the row, between the users in its columns from and to. */
    static void notify(Db db, JsonObject r, String from, String to, int type, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("from_user_id", Rows.i(r, from));
        n.addProperty("to_user_id", Rows.i(r, to));
        n.addProperty("notification_type_id", type);
        n.addProperty("notification_message", message);
        n.addProperty("reference", String.valueOf(Rows.i(r, "id")));
        n.addProperty("status_id", 1);
        db.insert("notifications", n);
    }

    /** Active users of the institute in the sending's scope (to_id) and user types, the sender left out. */
    static List<JsonObject> recipients(Db db, JsonObject b) {
        int type = Rows.i(b, "sent_type_id");
        if (type < 1 || type >= SCOPE.length) return List.of();
        Set<Integer> to = Rows.ints(b, "to_id"), types = Rows.ints(b, "user_type_list");
        return db.where("user_mappings", m -> Rows.i(m, "institute_id") == Rows.i(b, "institute_id")
                && Rows.i(m, "user_status") == 1 && Rows.i(m, "user_id") != Rows.i(b, "from_user_id")
                && to.contains(Rows.i(m, SCOPE[type])) && (type == ESendType.INDIVIGUAL.getCode() || types.contains(Rows.i(m, "user_type_id"))));
    }

    /** Live rows sent on the day of the request's epoch-ms date key. */
    static Predicate<JsonObject> day(Req q, String key) {
        String d = Rows.day(Rows.l(q.body(), key));
        int status = q.bi("status_id");
        return r -> String.valueOf(Rows.s(r, "message_time")).startsWith(d) && (status == 0 || Rows.i(r, "status") == status);
    }

    /** Sent to the user, by id or (to_user_id 0) as a student of the row's class. */
    static boolean addressed(Db db, JsonObject r, int user) {
        int to = Rows.i(r, "to_user_id");
        if (to != 0) return to == user;
        JsonObject m = Shapes.mappingRow(db, user, Rows.i(r, "institute_id"));
        return m != null && Rows.i(m, "user_type_id") == EUserType.USER_TYPE_STUDENT.getCode() && Rows.i(r, "grade_id") == Rows.i(m, "grade_id")
                && Rows.i(r, "grade_id") != 0 && (Rows.i(r, "division_id") == 0 || Rows.i(r, "division_id") == Rows.i(m, "division_id"));
    }

    /**
     * Rows passing base, newest first, with their users: a sending of `sender` (-1: of anyone) once, other rows
     * when sent to the user (`to`).
     */
    static JsonObject list(Db db, String t, Predicate<JsonObject> base, Predicate<JsonObject> to, int sender) {
        List<JsonObject> rows = db.where(t, base);
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i);
            // A row stored without a sending key (seed data) is a sending of its own.
            if (Rows.s(r, "index_value") == null) r.addProperty("index_value", t.charAt(0) + "" + Rows.i(r, "id"));
            String index = Rows.s(r, "index_value");
            if (sender == -1 || sender > 0 && Rows.i(r, "from_user_id") == sender ? seen.add(index) : to.test(r))
                out.add(shape(db, r));
        }
        return Rows.list(t.equals("diary") ? "Diary" : "Assignment", out);
    }

    static JsonObject shape(Db db, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("from_users", Shapes.user(db, Rows.i(r, "from_user_id")));
        o.add("to_users", Shapes.user(db, Rows.i(r, "to_user_id")));
        return o;
    }
}
