package appserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stands in for the app server's user paths (service.UserService): sign-in and the profiles.
 */
class UserEndpoints {

    static void register(AppServer server) {
        server.route("/user/login.php", request -> login(server, request));
        server.route("/user/viewinfo.php", request -> profile(server, request));
    }

    /** Signs in by mobile and password: a new session token, the user id and the user. */
    static Object login(AppServer server, AppServer.Request request) {
        String mobile = request.param("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new AppServer.Refusal(400, "请输入手机号");
        }
        JsonObject user = server.find("users", "mobile", mobile);
        if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
            throw new AppServer.Refusal(400, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, user.get("userid").getAsString());
        JsonObject info = new JsonObject();
        info.add("userid", user.get("userid"));
        info.addProperty("token", token);
        info.add("user", view(user));
        info.addProperty("result", AuthEndpoints.nextPage(user));
        return info;
    }

    /** The profile of the user named by userid, or the caller's own without one. */
    static Object profile(AppServer server, AppServer.Request request) {
        String userId = request.param("userid");
        JsonObject user = userId == null ? request.me() : server.find("users", "userid", userId);
        if (user == null) {
            throw new AppServer.Refusal(404, "用户不存在");
        }
        JsonObject profile = view(user);
        // The profile is kept as the app config, which carries the label icons (LabelConfig).
        profile.add("labels", server.table("labels"));
        return profile;
    }

    /** A user record as others may see it: all but the password. */
    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }
}
