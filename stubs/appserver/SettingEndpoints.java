package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the app server's paths of the settings screen: teenager mode's guardian password
 * (kept in the "junior" table; the user's "junior" flag, which setting/get.php tells, follows it)
 * and the suggestions (the "feedback" table).
 */
class SettingEndpoints {

    static void register(AppServer server) {
        server.route("/user/login/junior", request -> junior(server, request));
        server.route("/setting/feedback.php", request -> feedback(server, request));
    }

    /**
     * Type "save" keeps the guardian password and turns teenager mode on; "get" turns it off when
     * the password matches the one kept.
     */
    static Object junior(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        String password = request.param("password");
        if (password == null || password.isEmpty()) {
            throw new AppServer.Refusal(400, "请输入监护密码");
        }
        JsonArray passwords = table(server, "junior");
        JsonObject kept = server.find("junior", "userid", me.get("userid").getAsString());
        if ("save".equals(request.param("type"))) {
            passwords.remove(kept);
            passwords.add(row(me, "password", password));
            me.addProperty("junior", 1);
        } else if (kept != null && kept.get("password").getAsString().equals(password)) {
            passwords.remove(kept);
            me.addProperty("junior", 0);
        } else {
            throw new AppServer.Refusal(400, "监护密码错误");
        }
        return null;
    }

    static Object feedback(AppServer server, AppServer.Request request) {
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new AppServer.Refusal(400, "请输入内容");
        }
        table(server, "feedback").add(row(request.me(), "content", content));
        return null;
    }

    /** A table that the seed file need not hold. */
    static JsonArray table(AppServer server, String name) {
        if (server.table(name) == null) {
            server.db.add(name, new JsonArray());
        }
        return server.table(name);
    }

    static JsonObject row(JsonObject me, String field, String value) {
        JsonObject row = new JsonObject();
        row.add("userid", me.get("userid"));
        row.addProperty(field, value);
        return row;
    }
}
