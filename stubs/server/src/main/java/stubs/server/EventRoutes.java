// Stands in for the institute server's news, events, daily happenings, board and academic calendar endpoints
// (jobs J90-J114). Rows live in tables news, events, daily_happenings, board and academic_calendar; galleries in
// news_galleries / event_galleries. Year, month and day groups are computed from the stored dates.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class EventRoutes {

    /** A dated feed with a gallery: news or events. */
    static final class Feed {
        final String table, date, list, galleryKey, galleries, fk;

        Feed(String table, String date, String list, String galleryKey, String galleries, String fk) {
            this.table = table;
            this.date = date;
            this.list = list;
            this.galleryKey = galleryKey;
            this.galleries = galleries;
            this.fk = fk;
        }
    }

    static final Feed NEWS = new Feed("news", "publishing_date", "news", "news_galaries", "news_galleries", "news_id");
    static final Feed EVENTS = new Feed("events", "start_date", "event", "event_galaries", "event_galleries", "event_id");

    private EventRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        feed(s, NEWS, "news", "News", "newsgallery", "uploadNewsGallery", "disablenews");
        feed(s, EVENTS, "event", "Event", "eventgallery", "uploadEventGallery", "disableevent");

        s.on("GET", "api/inslg/dailyhappenings/get/{instituteid}/{status}", q -> {
            List<JsonObject> l = db.where("daily_happenings", "institute_id", q.p("instituteid"), "status_id", q.p("status"));
            l.sort(Comparator.comparingLong(r -> ms(r, "from_time")));
            return Rows.list("Daily Happening", local(s, l, "image_url"));
        });
        s.on("POST", "api/inslg/dailyhappenings/add", q -> {
            JsonObject r = q.body().deepCopy();
            r.addProperty("status_id", q.bi("status"));
            db.insert("daily_happenings", r);
            return Rows.ok("Daily Happening Added", null);
        });
        s.on("PUT", "api/inslg/dailyhappenings/update", q -> {
            JsonObject r = db.byId("daily_happenings", q.bi("daily_happening_id"));
            if (r == null) return Rows.fail("Daily Happening Not Found");
            db.update(r, pick(q.body(), "title", "description", "image_url", "from_time", "to_time"));
            r.addProperty("modified_by", q.bi("user_id"));
            return Rows.ok("Daily Happening Updated", null);
        });
        s.on("PUT", "api/inslg/dailyhappenings/disabledailyhappening/{userid}/{id}", q -> disable(db, "daily_happenings", q));
        s.on("GET", "api/inslg/dailyhappeningsicon/getall", q ->
                Rows.list("Icon", local(s, db.where("daily_happening_icons", r -> true), "image_url")));

        // The day view: events running on the day (category 1) and the day's happenings (category 2).
        s.on("POST", "api/inslg/dailyhappenings/dailyactivity", q -> {
            long d0 = ms(q.body(), "publishing_date");
            int ins = q.bi("institute_id");
            JsonArray out = new JsonArray();
            for (JsonObject e : db.where("events", "institute_id", ins, "status_id", 1))
                if (ms(e, "start_date") < d0 + HomeRoutes.DAY && ms(e, "end_date") >= d0) {
                    JsonArray g = gallery(s, EVENTS, e);
                    out.add(activity(e, 1, g.size() == 0 ? "" : Rows.s(g.get(0).getAsJsonObject(), "content_url"), "start_date", "end_date"));
                }
            for (JsonObject h : db.where("daily_happenings", "institute_id", ins, "status_id", 1))
                if (ms(h, "from_time") >= d0 && ms(h, "from_time") < d0 + HomeRoutes.DAY)
                    out.add(activity(h, 2, s.local(Rows.s(h, "image_url")), "from_time", "to_time"));
            return Rows.list("Activity", out);
        });

        // The week (first day of week to its end) around calendarDate, from the stored calendar days.
        s.on("GET", "api/inslg/academiccalendar/get/week/{instituteId}/{calendarDate}", q -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(q.p("calendarDate")));
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            long w0 = HomeRoutes.dayStart(c.getTimeInMillis());
            List<JsonObject> l = db.where("academic_calendar", r -> Rows.i(r, "institute_id") == q.pi("instituteId")
                    && day(r) >= w0 && day(r) < w0 + 7 * HomeRoutes.DAY);
            l.sort(Comparator.comparingLong(EventRoutes::day));
            return Rows.list("Calendar", l);
        });
        // Marks the stored day (or a new one) as a holiday; its reason becomes the day's schedule.
        s.on("POST", "api/inslg/academiccalendar/add", q -> {
            JsonObject b = q.body();
            JsonObject r = db.first("academic_calendar", x -> Rows.i(x, "institute_id") == Rows.i(b, "institute_id") && day(x) == day(b));
            if (r == null) r = db.insert("academic_calendar", b);
            else db.update(r, b);
            if (Rows.i(b, "is_holiday") == 1) r.addProperty("schedule", Rows.s(b, "holiday_reason"));
            return Rows.ok("Calendar Updated", null);
        });
        // Sends every active member of the institute a notification, from its administrator, of the holiday on
        // academic_date (epoch ms).
        s.on("POST", "api/inslg/academiccalendar/notify/holiday", q -> {
            JsonObject y = db.byId("academic_years", q.bi("academicyear_id"));
            long d = HomeRoutes.dayStart(Rows.l(q.body(), "academic_date"));
            JsonObject r = y == null ? null : db.first("academic_calendar", x -> Rows.i(x, "institute_id") == Rows.i(y, "institute_id")
                    && day(x) == d && Rows.i(x, "is_holiday") == 1);
            if (r == null) return Rows.fail("Not A Holiday");
            JsonObject admin = db.first("user_mappings", "institute_id", Rows.i(y, "institute_id"), "user_type_id", EUserType.USER_TYPE_ADMIN.getCode());
            for (JsonObject m : db.where("user_mappings", "institute_id", Rows.i(y, "institute_id"), "user_status", 1)) {
                JsonObject n = new JsonObject();
                n.addProperty("from_user_id", Rows.i(admin, "user_id"));
                n.addProperty("to_user_id", Rows.i(m, "user_id"));
                n.addProperty("notification_message", "Holiday on " + Rows.format("MMM dd,yyyy", d) + ": " + Rows.s(r, "holiday_reason"));
                n.addProperty("status_id", 1);
                db.insert("notifications", n);
            }
            return Rows.ok("Holiday Notified", null);
        });

        s.on("POST", "api/inslg/board/upload/{instituteid}", q ->
                s.saveUpload(q, "file", "college/" + q.p("instituteid") + "/board") == null
                        ? Rows.fail("File Not Found") : Rows.ok("File Uploaded", null));
        s.on("POST", "api/inslg/board/add", q -> {
            JsonObject r = q.body().deepCopy();
            r.addProperty("status", 1);
            r.addProperty("date_modified", Rows.now());
            db.insert("board", r);
            return Rows.ok("Board Added", null);
        });
        s.on("PUT", "api/inslg/board/update", q -> {
            JsonObject r = db.byId("board", q.bi("board_id"));
            if (r == null || Rows.i(r, "added_by") != q.bi("added_by")) return Rows.fail("Board Not Found");
            db.update(r, pick(q.body(), "title", "end_time"));
            return Rows.ok("Board Updated", null);
        });
        s.on("PUT", "api/inslg/board/disable/{addedby}/{boardid}", q -> {
            JsonObject r = db.byId("board", q.pi("boardid"));
            if (r == null || Rows.i(r, "added_by") != q.pi("addedby")) return Rows.fail("Board Not Found");
            r.addProperty("status", 2);
            return Rows.ok("Board Removed", null);
        });
    }

    /** Grouped listings, add, update (new gallery rows: id 0), disable, gallery upload and delete of a feed. */
    static void feed(StubServer s, Feed f, String path, String what, String gallery, String upload, String disable) {
        Db db = s.db;
        String base = "api/inslg/" + path + "/";
        s.on("GET", base + "get/group/year/{instituteid}/{status}", q -> groups(s, f, q, "yyyy", ""));
        s.on("GET", base + "get/group/month/{instituteid}/{year}/{status}", q -> groups(s, f, q, "yyyy-MM", q.p("year")));
        // The month label ("yyyy-MM") carries its year.
        s.on("GET", base + "get/group/day/{instituteid}/{year}/{month}/{status}", q -> groups(s, f, q, "yyyy-MM-dd", q.p("month")));
        s.on("POST", base + "add", q -> {
            JsonObject r = q.body().deepCopy();
            r.addProperty("status_id", q.bi("status"));
            // An event's share link ends in its pretty_url: the title in lower case, words joined by "-".
            if (f == EVENTS) r.addProperty("pretty_url", Rows.s(r, "title").toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
            db.insert(f.table, r);
            return Rows.ok(what + " Added", null);
        });
        s.on("PUT", base + "update", q -> {
            JsonObject r = db.byId(f.table, q.bi(f.fk));
            if (r == null) return Rows.fail(what + " Not Found");
            db.update(r, pick(q.body(), "title", "description", f.date, "end_date"));
            r.addProperty("modified_by", q.bi("user_id"));
            JsonArray list = q.body().has("content_list") && q.body().get("content_list").isJsonArray()
                    ? q.body().getAsJsonArray("content_list") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (Rows.i(g, "id") != 0) continue;
                g.remove("id");
                g.addProperty(f.fk, Rows.i(r, "id"));
                db.insert(f.galleries, g);
            }
            return Rows.ok(what + " Updated", null);
        });
        s.on("PUT", base + disable + "/{userid}/{id}", q -> disable(db, f.table, q));
        s.on("POST", "api/inslg/" + gallery + "/" + upload + "/{instituteid}", q ->
                s.saveUpload(q, "file", "college/" + q.p("instituteid") + "/" + path) == null
                        ? Rows.fail("File Not Found") : Rows.ok("File Uploaded", null));
        s.on("DELETE", "api/inslg/" + gallery + "/delete/{id}", q ->
                db.delete(f.galleries, r -> Rows.i(r, "id") == q.pi("id")) == 0 ? Rows.fail("Gallery Not Found") : Rows.ok("Gallery Deleted", null));
    }

    /** The institute's rows with the status asked whose date starts with prefix, newest first, grouped by pattern. */
    static JsonObject groups(StubServer s, Feed f, Req q, String pattern, String prefix) {
        List<JsonObject> l = s.db.where(f.table, r -> Rows.i(r, "institute_id") == q.pi("instituteid")
                && Rows.i(r, "status_id") == q.pi("status") && ms(r, f.date) >= 0 && Rows.format(pattern, ms(r, f.date)).startsWith(prefix));
        l.sort(Comparator.comparingLong((JsonObject r) -> ms(r, f.date)).reversed());
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : l) {
            JsonObject o = r.deepCopy();
            o.add(f.galleryKey, gallery(s, f, r));
            groups.computeIfAbsent(Rows.format(pattern, ms(r, f.date)), k -> new JsonArray()).add(o);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("date", e.getKey());
            g.add(f.list, e.getValue());
            out.add(g);
        }
        return Rows.list(f.table.substring(0, 1).toUpperCase() + f.table.substring(1), out);
    }

    static JsonArray gallery(StubServer s, Feed f, JsonObject r) {
        return local(s, s.db.where(f.galleries, f.fk, Rows.i(r, "id")), "content_url");
    }

    /** Sets the row's status_id to 2 (disabled) and who did it. */
    static JsonObject disable(Db db, String table, Req q) {
        JsonObject r = db.byId(table, q.pi("id"));
        if (r == null) return Rows.fail("Not Found");
        r.addProperty("status_id", 2);
        r.addProperty("modified_by", q.pi("userid"));
        r.addProperty("date_modified", Rows.now());
        return Rows.ok("Disabled", null);
    }

    static JsonObject activity(JsonObject r, int category, String image, String start, String end) {
        JsonObject a = new JsonObject();
        a.addProperty("title", Rows.s(r, "title"));
        a.addProperty("description", Rows.s(r, "description"));
        a.addProperty("category", category);
        a.addProperty("content_url", image);
        a.addProperty("start_date", Rows.s(r, start));
        a.addProperty("end_date", Rows.s(r, end));
        return a;
    }

    /** The keys of b that are present. */
    static JsonObject pick(JsonObject b, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) o.add(k, b.get(k));
        return o;
    }

    /** Copies of the rows with the URL field pointed at this server. */
    static JsonArray local(StubServer s, List<JsonObject> rows, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            if (Rows.s(o, key) != null) o.addProperty(key, s.local(Rows.s(o, key)));
            a.add(o);
        }
        return a;
    }

    /** Epoch ms of a "yyyy-MM-dd hh:mm:ss a" date, else -1. */
    static long ms(JsonObject r, String k) {
        try {
            return new SimpleDateFormat(Rows.DATE_TIME, Locale.US).parse(Rows.s(r, k)).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Start of the academic_date's day (its first ten characters, "yyyy-MM-dd"). */
    static long day(JsonObject r) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(Rows.s(r, "academic_date").substring(0, 10)).getTime();
        } catch (Exception e) {
            return -1;
        }
    }
}
