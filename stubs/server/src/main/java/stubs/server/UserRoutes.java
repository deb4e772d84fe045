// Stands in for the institute server's people endpoints (jobs J148-J163): user listings (by type and class, the
// parents of a class, staff grouped by category), the user a profile QR names, staff qualifications and experience,
// birthdays grouped by month and day, the SMS log, the prime group of the day; also the chart service's QR image.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class UserRoutes {
    /** GetUserGroupByDesignation keys by users.user_category (EUserCategory 2-5). */
    static final String[] CATEGORY = {null, null, "correspondent", "principal", "teaching_staff", "non_teaching_staff"};

    private UserRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // GetUser: mappings of the institute with one of the user types and the status; a non-zero
        // department, grade, division or house narrows the list.
        s.on("PUT", "api/inslg/user/get", q -> Rows.list("User", shapes(db, users(db, q.body()))));

        // The parents of the students of the class in the request.
        s.on("PUT", "api/inslg/user/get/parent", q -> {
            JsonObject b = q.body().deepCopy();
            JsonArray student = new JsonArray();
            student.add(10);
            b.add("user_type_id", student);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : users(db, b))
                for (JsonObject ps : db.where("parent_students", "student_user_id", m.get("user_id"))) {
                    JsonObject p = Shapes.mappingRow(db, Rows.i(ps, "parent_user_id"), q.bi("institute_id"));
                    if (p != null && Rows.i(p, "user_status") == q.bi("user_status") && !out.contains(p)) out.add(p);
                }
            return Rows.list("Parent", shapes(db, out));
        });

        s.on("POST", "api/inslg/user/groupby/category/get", q -> {
            JsonObject d = new JsonObject();
            for (String k : CATEGORY) if (k != null) d.add(k, new JsonArray());
            int n = 0;
            for (JsonObject m : users(db, q.body())) {
                int c = Rows.i(db.byId("users", Rows.i(m, "user_id")), "user_category");
                if (c < CATEGORY.length && CATEGORY[c] != null) {
                    d.getAsJsonArray(CATEGORY[c]).add(Shapes.mapping(db, m));
                    n++;
                }
            }
            return n == 0 ? Rows.fail("No User Found") : Rows.ok("User List", List.of(d));
        });

        // GetQRUser: an active member of the institute.
        s.on("POST", "api/inslg/user/qr/get", q -> {
            JsonObject m = Shapes.mappingRow(db, q.bi("user_id"), q.bi("institute_id"));
            return m == null || Rows.i(m, "user_status") != 1 ? Rows.fail("User Not Found")
                    : Rows.ok("User Details", List.of(Shapes.mapping(db, m)));
        });

        s.on("POST", "api/inslg/qualification/get", q -> Rows.list("Qualification",
                db.where("qualifications", "user_id", q.bi("user_id"), "institute_id", q.bi("institute_id"))));

        s.on("POST", "api/inslg/experience/get", q -> Rows.list("Experience",
                db.where("experiences", "user_id", q.bi("user_id"), "institute_id", q.bi("institute_id"))));

        // BirthdayData groups {date, userMappings}: by birth month ("MM"), or by day ("MM-dd") within the month
        // that a month group named.
        s.on("GET", "api/inslg/birthday/get/group/month/{instituteid}/{status}", q ->
                birthdays(db, q.pi("instituteid"), q.pi("status"), null));
        s.on("GET", "api/inslg/birthday/get/group/day/{instituteid}/{month}/{status}", q ->
                birthdays(db, q.pi("instituteid"), q.pi("status"), q.p("month")));

        // GetSmsList / GetUserSmsList: the log rows of the status sent between start_date and end_date.
        s.on("POST", "api/inslg/sms/sentlist", q -> sms(db, q, r -> Rows.i(r, "institute_id") == q.bi("institute_id")));
        s.on("POST", "api/inslg/sms/searchlist/user", q -> sms(db, q, r -> Rows.i(r, "user_id") == q.bi("user_id")));

        // The day's prime group: personalities born and days observed on that date, and the latest word and thought
        // published by then.
        s.on("GET", "api/inslg/home/prime/{publishingdate}", q -> {
            long day = HomeRoutes.dayStart(Long.parseLong(q.p("publishingdate")));
            String md = Rows.format("MM-dd", day);
            JsonObject d = new JsonObject();
            d.add("personlaity", Rows.json(db.where("personalities", r -> String.valueOf(Rows.s(r, "born_on")).endsWith(md))));
            d.add("observed_today", Rows.json(db.where("observed_today",
                    r -> Rows.ms(r, "publishing_date") >= 0 && Rows.format("MM-dd", Rows.ms(r, "publishing_date")).equals(md))));
            d.add("word_today", latest(db, "word_today", day));
            d.add("thought_of_day", latest(db, "thought_of_day", day));
            return Rows.ok("Prime", d);
        });

        // The chart service's QR image of chl (chs "WxH"), kept under cdn/chart and noted in qr_codes.
        s.on("GET", "chart", q -> {
            String[] size = String.valueOf(q.q("chs")).split("x");
            int w = size.length == 2 ? Integer.parseInt(size[0]) : 300, h = size.length == 2 ? Integer.parseInt(size[1]) : 300;
            BitMatrix bits = new QRCodeWriter().encode(q.q("chl"), BarcodeFormat.QR_CODE, w, h);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            JsonObject row = new JsonObject();
            row.addProperty("text", q.q("chl"));
            row = db.insert("qr_codes", row);
            Path f = s.files.resolve("chart").resolve(Rows.i(row, "id") + ".png");
            Files.createDirectories(f.getParent());
            ImageIO.write(img, "png", f.toFile());
            return f;
        });
    }

    /** Mapping rows of GetUser b: institute, user_status, user_type_id list, and the non-zero class ids. */
    static List<JsonObject> users(Db db, JsonObject b) {
        JsonElement types = b.get("user_type_id");
        return db.where("user_mappings", r -> {
            if (Rows.i(r, "institute_id") != Rows.i(b, "institute_id") || Rows.i(r, "user_status") != Rows.i(b, "user_status")) return false;
            for (String k : new String[]{"department_id", "grade_id", "division_id", "house_id"})
                if (Rows.i(b, k) != 0 && Rows.i(r, k) != Rows.i(b, k)) return false;
            return types == null || !types.isJsonArray() || types.getAsJsonArray().contains(r.get("user_type_id"));
        });
    }

    static JsonArray shapes(Db db, List<JsonObject> mappings) {
        JsonArray out = new JsonArray();
        for (JsonObject m : mappings) out.add(Shapes.mapping(db, m));
        return out;
    }

    static JsonObject birthdays(Db db, int ins, int status, String month) {
        Map<String, JsonArray> groups = new TreeMap<>();
        List<JsonObject> rows = db.where("user_mappings", "institute_id", ins, "user_status", status);
        rows.sort(Comparator.comparing(m -> String.valueOf(born(db, m))));
        for (JsonObject m : rows) {
            String b = born(db, m);
            if (b == null || month != null && !b.startsWith(month)) continue;
            groups.computeIfAbsent(month == null ? b.substring(0, 2) : b, k -> new JsonArray()).add(Shapes.mapping(db, m));
        }
        JsonArray out = new JsonArray();
        groups.forEach((date, users) -> {
            JsonObject g = new JsonObject();
            g.addProperty("date", date);
            g.add("userMappings", users);
            out.add(g);
        });
        return Rows.list("Birthday", out);
    }

    /** "MM-dd" of the mapping's user's stored birth_date, or null. */
    static String born(Db db, JsonObject m) {
        String b = Rows.s(db.byId("users", Rows.i(m, "user_id")), "birth_date");
        return b == null || b.length() < 10 ? null : b.substring(5, 10);
    }

    /**
     * SmsList rows (receiver, mobile_number, status, sucess_response, failure_response) of the stored log plus the
     * diary messages sent with send_sms (sent when the receiver has a phone), in the request's status and dates.
     */
    static JsonObject sms(Db db, Req q, Predicate<JsonObject> who) {
        List<JsonObject> rows = new ArrayList<>(db.where("sms", r -> true));
        for (JsonObject d : db.where("diary", "send_sms", 1)) {
            String phone = Rows.s(db.byId("users", Rows.i(d, "to_user_id")), "phone");
            JsonObject r = new JsonObject();
            r.addProperty("institute_id", Rows.i(d, "institute_id"));
            r.addProperty("user_id", Rows.i(d, "to_user_id"));
            r.addProperty("mobile_number", phone);
            r.addProperty("status", phone == null || phone.isEmpty() ? 0 : 1);
            JsonObject content = new JsonObject(), msg = new JsonObject();
            content.addProperty("content", Rows.s(d, "message"));
            msg.add("message", content);
            r.addProperty("sucess_response", msg.toString());
            r.addProperty("failure_response", "{\"errors\":[{\"message\":\"No mobile number\"}]}");
            r.addProperty("date_created", Rows.s(d, "message_time"));
            rows.add(r);
        }
        long from = Rows.ms(q.body(), "start_date"), to = Rows.ms(q.body(), "end_date");
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            long t = Rows.ms(r, "date_created");
            if (!who.test(r) || Rows.i(r, "status") != q.bi("status") || t < from || t > to) continue;
            JsonObject o = r.deepCopy();
            o.add("receiver", Shapes.user(db.byId("users", Rows.i(r, "user_id"))));
            out.add(o);
        }
        return Rows.list("SMS", out);
    }

    /** The newest row of t published by the end of the day, as a one-row list. */
    static JsonArray latest(Db db, String t, long day) {
        JsonObject best = null;
        for (JsonObject r : db.where(t, r -> true)) {
            long p = Rows.ms(r, "publishing_date");
            if (p >= 0 && p < day + HomeRoutes.DAY && (best == null || p >= Rows.ms(best, "publishing_date"))) best = r;
        }
        JsonArray out = new JsonArray();
        if (best != null) out.add(best.deepCopy());
        return out;
    }
}
