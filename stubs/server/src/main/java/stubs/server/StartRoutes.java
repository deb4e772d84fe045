// Stands in for the institute server's start-up endpoints (jobs J01-J06): institute lookup, login, forgotten
// password, parent's children, department/grade/division listings, profile image, and the home dashboards;
// also the YouTube playlistItems call.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.utils.LGEncrytor;

import java.util.List;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("GET", "api/inslg/institute/get/{instituteid}", q -> {
            JsonObject ins = Shapes.institute(db, q.pi("instituteid"));
            return ins == null ? Rows.fail("Institute Not Found") : Rows.ok("Institute Details", List.of(ins));
        });

        // user_name and password come encrypted; the user is looked up in the institute with ins_code.
        s.on("POST", "api/inslg/user/login", q -> {
            JsonObject ins = db.first("institutes", "ins_code", q.bs("ins_code"));
            String name = LGEncrytor.decryptAES(q.bs("user_name"));
            String pass = LGEncrytor.decryptAES(q.bs("password"));
            JsonObject u = ins == null || name == null ? null : db.first("users", "institute_id", Rows.i(ins, "id"), "user_name", name);
            if (u == null || pass == null || !pass.equals(Rows.s(u, "password")))
                return Rows.fail("Invalid Username or Password");
            JsonObject m = Shapes.mappingRow(db, Rows.i(u, "id"), Rows.i(ins, "id"));
            JsonObject perm = db.first("institute_permissions", "institute_id", Rows.i(ins, "id"));
            int type = Rows.i(m, "user_type_id");
            String allow = type == EUserType.USER_TYPE_PARENT.getCode() ? "allow_parent_login" : type == EUserType.USER_TYPE_STUDENT.getCode() ? "allow_student_login" : "allow_staff_login";
            if (m == null || Rows.i(u, "allow_login") != 1 || Rows.i(perm, allow) != 1)
                return Rows.fail("Login Not Allowed");
            JsonObject device = q.body().deepCopy();
            device.remove("user_name");
            device.remove("password");
            device.addProperty("user_id", Rows.i(u, "id"));
            db.insert("devices", device);
            return Rows.ok("Login Successfully", List.of(Shapes.mapping(db, m)));
        });

        s.on("PUT", "api/inslg/admin/forgotpassword", q -> {
            String phone = q.bs("mobile_no");
            JsonObject u = phone == null ? null : db.first("users", "institute_id", q.bi("institute_id"), "phone", phone);
            JsonObject r = q.body().deepCopy();
            r.addProperty("user_id", Rows.i(u, "id"));
            r.addProperty("status", u == null ? 0 : 1);
            db.insert("password_requests", r);
            return u == null ? Rows.fail("Mobile Number Not Registered")
                    : Rows.ok("Password sent to your registered mobile number", null);
        });

        s.on("GET", "api/inslg/user/get/{userId}", q -> {
            JsonObject m = Shapes.mapping(db, q.pi("userId"));
            return m == null ? Rows.fail("User Not Found") : Rows.ok("User Details", List.of(m));
        });

        s.on("GET", "api/inslg/parentstudentmapping/getstudent/{parentUserId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject ps : db.where("parent_students", "parent_user_id", q.p("parentUserId"))) {
                JsonObject d = new JsonObject();
                d.add("parent", Shapes.mapping(db, Rows.i(ps, "parent_user_id")));
                d.add("student", Shapes.mapping(db, Rows.i(ps, "student_user_id")));
                d.add("parentstudent", ps.deepCopy());
                out.add(d);
            }
            return out.size() == 0 ? Rows.fail("No Student Found") : Rows.ok("Student List", out);
        });

        s.on("GET", "api/inslg/parentstudentmapping/getparent/{studentUserId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject ps : db.where("parent_students", "student_user_id", q.p("studentUserId")))
                out.add(Shapes.mapping(db, Rows.i(ps, "parent_user_id")));
            return out.size() == 0 ? Rows.fail("No Parent Found") : Rows.ok("Parent List", out);
        });

        s.on("GET", "api/inslg/department/getbyinstitute/{instituteId}/{statusId}/{userTypeId}", q ->
                Rows.list("Department", db.where("departments", "institute_id", q.p("instituteId"), "status_id", q.p("statusId"))));

        s.on("GET", "api/inslg/grade/get/{departmentId}/{statusId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : db.where("grades", "department_id", q.p("departmentId"), "status_id", q.p("statusId")))
                out.add(Shapes.grade(db, g));
            return Rows.list("Grade", out);
        });

        s.on("GET", "api/inslg/grade/get/{instituteid}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : db.where("grades", "institute_id", q.p("instituteid"), "status_id", 1))
                out.add(Shapes.grade(db, g));
            return Rows.list("Grade", out);
        });

        s.on("GET", "api/inslg/division/getbygrade/{gradeId}/{status}", q ->
                Rows.list("Division", db.where("divisions", "grade_id", q.p("gradeId"), "status_id", q.p("status"))));

        // The file is kept under its own name where EditProfileImageActivity's URL points.
        s.on("POST", "api/inslg/user/profileimage/upload/{instituteid}/{usertypeid}", q ->
                s.saveUpload(q, "image", "college/" + q.p("instituteid") + "/profileimage/" + q.p("usertypeid")) == null
                        ? Rows.fail("Image Not Found") : Rows.ok("Image Uploaded", null));

        // Setting the photo ends the first-login path, so the mapping counts as logged in from then on.
        s.on("PUT", "api/inslg/user/update/profileimage", q -> {
            JsonObject u = db.byId("users", q.bi("user_id"));
            if (u == null) return Rows.fail("User Not Found");
            u.addProperty("profile_image", s.local(q.bs("profile_image")));
            JsonObject m = Shapes.mappingRow(db, q.bi("user_id"), q.bi("institute_id"));
            if (m != null) m.addProperty("is_already_login", 1);
            return Rows.ok("Profile Image Updated", null);
        });

        // Unlike the YouTube Data API, which needs an API key or OAuth and splits long playlists
        // into pages, this stub ignores the part, key and pageToken parameters and never sends
        // nextPageToken, pageInfo, kind or etag, so a client only ever sees one page of matching
        // stored videos.
        s.on("GET", "youtube/youtube/v3/playlistItems", q -> {
            JsonArray items = new JsonArray();
            // maxResults defaults to 5 as in YouTube, but there is no range check here, whereas
            // YouTube rejects values above 50. A value above the number of stored videos simply
            // returns them all, and a non-numeric value throws NumberFormatException instead of a
            // YouTube error reply.
            int max = q.q("maxResults") == null ? 5 : Integer.parseInt(q.q("maxResults"));
            for (JsonObject v : db.where("youtube_videos", "playlist_id", q.q("playlistId"))) {
                if (items.size() == max) break;
                // Only the default thumbnail is built, with just a url, whereas YouTube also sends
                // medium, high and larger sizes with width and height. The resourceId below
                // likewise carries only videoId, without the kind field that YouTube includes.
                JsonObject thumb = new JsonObject();
                thumb.addProperty("url", s.local(Rows.s(v, "thumbnail_url")));
                JsonObject thumbs = new JsonObject();
                thumbs.add("default", thumb);
                JsonObject res = new JsonObject();
                res.addProperty("videoId", Rows.s(v, "video_id"));
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", Rows.s(v, "title"));
                snippet.add("thumbnails", thumbs);
                snippet.add("resourceId", res);
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
    }

    /**
     * HomeRecentData for GetHomeRecent {institute_id, user_id, publishing_date, app_version, ...}: the user
     * (home/recent; its allow_login decides a forced logout), the institute, its gallery, today's birthdays
     * and calendar day, and whether app_version is older than settings.latest_app_version; HomeRoutes adds the
     * feature lists.
     */
    static JsonObject home(Db db, JsonObject b) {
        int ins = Rows.i(b, "institute_id");
        long day = Rows.l(b, "publishing_date") == 0 ? System.currentTimeMillis() : Rows.l(b, "publishing_date");
        String date = Rows.day(day);
        JsonObject o = new JsonObject();
        JsonObject user = Shapes.mapping(db, Rows.i(b, "user_id"), ins);
        o.add("user_details", Rows.json(user == null ? List.of() : List.of(user)));
        JsonObject institute = Shapes.institute(db, ins);
        o.add("institute", Rows.json(institute == null ? List.of() : List.of(institute)));
        o.add("gallery_image", Rows.json(db.where("institute_images", "institute_id", ins)));
        JsonArray birthdays = new JsonArray();
        for (JsonObject m : db.where("user_mappings", "institute_id", ins)) {
            String born = Rows.s(db.byId("users", Rows.i(m, "user_id")), "birth_date");
            if (born != null && born.length() >= 10 && born.substring(5, 10).equals(date.substring(5)))
                birthdays.add(Shapes.mapping(db, m));
        }
        o.add("birthdaybabies", birthdays);
        o.add("academicCalender", db.first("academic_calendar", r -> Rows.i(r, "institute_id") == ins
                && String.valueOf(Rows.s(r, "academic_date")).startsWith(date)));
        JsonObject settings = db.first("settings", r -> true);
        o.addProperty("is_update_available", older(Rows.s(b, "app_version"), Rows.s(settings, "latest_app_version")) ? 1 : 0);
        return o;
    }

    /** True when version a (e.g. "3.5.0") is below b. */
    static boolean older(String a, String b) {
        if (a == null || b == null) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d < 0;
        }
        return false;
    }
}
