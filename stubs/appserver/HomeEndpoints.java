package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stands in for the app server's paths of the home list: the banners by place ("home_banner"),
 * the users pinned at the top of the search ("top": 1), the search's users, and the greetings
 * (accost; kept in "greetings"). Neither the caller nor a user without a nickname yet is listed;
 * each user tells whether the caller has greeted them (greet_status).
 */
class HomeEndpoints {

    static void register(AppServer server) {
        server.route("/user/banner.php", request -> banners(server, request));
        server.route("/nearby/search/index_top.php", request -> users(server, request, true));
        server.route("/nearby/search.php", request -> {
            JsonObject page = new JsonObject();
            page.add("data", users(server, request, false));
            page.addProperty("timestamp", System.currentTimeMillis() / 1000);
            return page;
        });
        server.route("/user/accost.php", request -> accost(server, request));
    }

    static Object banners(AppServer server, AppServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement banner : server.table("home_banner")) {
            if (banner.getAsJsonObject().get("pos").getAsString().equals(request.param("pos"))) {
                list.add(banner);
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return info;
    }

    /** The users listed to the caller (only the pinned ones when top), from offset, at most limit. */
    static JsonArray users(AppServer server, AppServer.Request request, boolean top) {
        String me = request.me().get("userid").getAsString();
        int offset = Integer.parseInt(request.param("offset"));
        int limit = Integer.parseInt(request.param("limit"));
        JsonArray users = new JsonArray();
        for (JsonElement row : server.table("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.get("userid").getAsString().equals(me) || !user.has("nickname") || top && !user.has("top")
                    || offset-- > 0 || users.size() == limit) {
                continue;
            }
            JsonObject view = UserEndpoints.view(user);
            view.addProperty("greet_status", greeting(server, me, user.get("userid").getAsString()) == null ? "0" : "1");
            users.add(view);
        }
        return users;
    }

    /** The caller greets the user once. */
    static Object accost(AppServer server, AppServer.Request request) {
        String me = request.me().get("userid").getAsString();
        String userId = request.param("userid");
        if (server.find("users", "userid", userId) == null) {
            throw new AppServer.Refusal(404, "用户不存在");
        }
        if (greeting(server, me, userId) != null) {
            throw new AppServer.Refusal(400, "已经打过招呼了");
        }
        JsonObject greeting = new JsonObject();
        greeting.addProperty("from", me);
        greeting.addProperty("to", userId);
        SettingEndpoints.table(server, "greetings").add(greeting);
        return null;
    }

    static JsonObject greeting(AppServer server, String from, String to) {
        for (JsonElement row : SettingEndpoints.table(server, "greetings")) {
            JsonObject greeting = row.getAsJsonObject();
            if (greeting.get("from").getAsString().equals(from) && greeting.get("to").getAsString().equals(to)) {
                return greeting;
            }
        }
        return null;
    }
}
