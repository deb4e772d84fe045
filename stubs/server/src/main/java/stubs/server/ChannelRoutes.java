// Stands in for the institute server's channel endpoints (jobs J138-J145): the photo feed grouped by year,
// month and day and its uploads, photo contest entries, live and video class rooms, and support videos.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class ChannelRoutes {
    /** PhotoFeed.date_created, as the app parses it. */
    static final String FEED_DATE = "yyyy-MM-dd HH:mm:ss";

    private ChannelRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        String feed = "api/inslg/photofeed/get/group/";

        // date_created is "yyyy-MM-dd ...": the year group is its first 4 characters, month 5-7, day 8-10.
        s.on("GET", feed + "year/{instituteid}/{status}", q ->
                groups(db, q, r -> true, r -> Rows.s(r, "date_created").substring(0, 4)));

        s.on("GET", feed + "month/{instituteid}/{year}/{status}", q ->
                groups(db, q, r -> Rows.s(r, "date_created").startsWith(q.p("year") + "-"),
                        r -> Rows.s(r, "date_created").substring(5, 7)));

        s.on("GET", feed + "day/{instituteid}/{year}/{month}/{status}", q ->
                groups(db, q, r -> Rows.s(r, "date_created").startsWith(q.p("year") + "-" + q.p("month") + "-"),
                        r -> Rows.s(r, "date_created").substring(8, 10)));

        s.on("POST", "api/inslg/photofeed/upload/{instituteid}", q ->
                s.saveUpload(q, "image", "college/" + q.p("instituteid") + "/photofeed") == null
                        ? Rows.fail("Image Not Found") : Rows.ok("Image Uploaded", null));

        s.on("POST", "api/inslg/photofeed/add", q -> {
            JsonObject r = q.body().deepCopy();
            r.addProperty("content_url", s.local(q.bs("content_url")));
            r.addProperty("status_id", 1);
            r.addProperty("date_created", Rows.format(FEED_DATE, System.currentTimeMillis()));
            r.addProperty("date_modified", Rows.now());
            db.insert("photo_feeds", r);
            return Rows.ok("Photo Feed Added", null);
        });

        s.on("POST", "api/inslg/photocontestparticipant/upload/{instituteid}/{photocontestid}", q ->
                s.saveUpload(q, "file", "college/" + q.p("instituteid") + "/photocontest/" + q.p("photocontestid") + "/participant") == null
                        ? Rows.fail("File Not Found") : Rows.ok("File Uploaded", null));

        s.on("POST", "api/inslg/photocontestparticipant/add", q -> {
            if (db.first("photo_contests", "id", q.bi("photo_contest_id"), "institute_id", q.bi("institute_id")) == null)
                return Rows.fail("Contest Not Found");
            JsonObject r = q.body().deepCopy();
            r.addProperty("image_url", s.local(q.bs("image_url")));
            db.insert("photo_contest_participants", r);
            return Rows.ok("Participant Added", null);
        });

        s.on("POST", "api/inslg/liveroom/get", q -> Rows.list("Live Room", rooms(db, "live_rooms", q)));
        s.on("POST", "api/inslg/videoroom/get", q -> Rows.list("Video Room", rooms(db, "video_rooms", q)));

        s.on("GET", "api/inslg/supportvideos/get", q ->
                Rows.list("Support Video", db.where("support_videos", "status_id", 1)));
    }

    /** The institute's feed rows with the status that pass the filter, newest first, grouped by key. */
    static JsonObject groups(Db db, Req q, Predicate<JsonObject> filter, Function<JsonObject, String> key) {
        Map<String, JsonArray> by = new LinkedHashMap<>();
        List<JsonObject> rows = db.where("photo_feeds", r -> Rows.i(r, "institute_id") == q.pi("instituteid")
                && Rows.i(r, "status_id") == q.pi("status") && filter.test(r));
        rows.sort((a, b) -> Rows.s(b, "date_created").compareTo(Rows.s(a, "date_created")));
        for (JsonObject r : rows) by.computeIfAbsent(key.apply(r), k -> new JsonArray()).add(r.deepCopy());
        return Rows.list("Photo Feed", Rows.groups(by, "photoFeed"));
    }

    /** Rooms of the class in GetLiveRoom (division 0 in a row: the whole grade; subject 0 asked: all). */
    static JsonArray rooms(Db db, String table, Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.where(table, r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                && Rows.i(r, "grade_id") == q.bi("grade_id") && Rows.i(r, "status_id") == 1
                && (Rows.i(r, "division_id") == 0 || Rows.i(r, "division_id") == q.bi("division_id"))
                && (q.bi("subject_id") == 0 || Rows.i(r, "subject_id") == q.bi("subject_id")))) {
            JsonObject o = r.deepCopy();
            o.add("live_room_master", Shapes.copy(db.byId("live_room_masters", Rows.i(r, "live_room_master_id"))));
            o.add("subjects", Shapes.copy(db.byId("subjects", Rows.i(r, "subject_id"))));
            o.add("grades", Shapes.copy(db.byId("grades", Rows.i(r, "grade_id"))));
            o.add("departments", Shapes.copy(db.byId("departments", Rows.i(r, "department_id"))));
            o.add("divisions", Shapes.copy(db.byId("divisions", Rows.i(r, "division_id"))));
            out.add(o);
        }
        return out;
    }
}
