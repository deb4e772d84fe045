// Stands in for the institute server's profile endpoints (jobs J07-J13): changing a password. The profile
// photo upload and update are in StartRoutes.
package stubs.server;

import com.google.gson.JsonObject;

import ins.learnerguru.in.utils.LGEncrytor;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // old_password and new_password come encrypted; the old one must match the stored one.
        s.on("PUT", "api/inslg/admin/changepassword", q -> {
            JsonObject u = db.byId("users", q.bi("user_id"));
            String old = LGEncrytor.decryptAES(q.bs("old_password"));
            String pass = LGEncrytor.decryptAES(q.bs("new_password"));
            if (u == null) return Rows.fail("User Not Found");
            if (old == null || !old.equals(Rows.s(u, "password"))) return Rows.fail("Old Password Is Incorrect");
            if (pass == null || pass.isEmpty()) return Rows.fail("New Password Is Empty");
            u.addProperty("password", pass);
            u.addProperty("date_modified", Rows.now());
            return Rows.ok("Password Changed", null);
        });
    }
}
