package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Stands in for the app server's paths of the paid 1:1 call (api.CallApi, "call_sessions"
 * table): a session opens when the caller's coins cover the callee's price per minute
 * (video_price), is confirmed with the code it was given, and is charged by the minute when the
 * call is reported; the call's screenshots are kept in "snapshots"; the dice; the notice to the
 * called user after failed face verifies ("call_notices").
 */
class CallEndpoints {
    private static final Random random = new Random();

    static void register(AppServer server) {
        server.route("/video/session.php", request -> join(server, request));
        server.route("/video/videoverify.php", request -> verify(server, request));
        server.route("/video/session/cdr_verify.php", request -> connected(server, request));
        server.route("/video/cdr.php", request -> cdr(server, request));
        server.route("/video/stream.php", request -> snapshot(server, request));
        server.route("/video/cdr/get_touzi", request -> String.valueOf(1 + random.nextInt(6)));
        server.route("/video/session/send_notice.php", request -> notice(server, request));
    }

    static Object join(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        JsonObject callee = server.find("users", "userid", request.param("userid"));
        if (callee == null) {
            throw new AppServer.Refusal(404, "用户不存在");
        }
        if (coins(me) < number(callee, "video_price")) {
            throw new AppServer.Refusal(501, "金币不足，请先充值");
        }
        JsonObject session = new JsonObject();
        session.addProperty("channelid", request.param("channelid"));
        session.add("caller", me.get("userid"));
        session.add("callee", callee.get("userid"));
        session.addProperty("price", number(callee, "video_price"));
        session.addProperty("verifycode", String.valueOf(100000 + random.nextInt(900000)));
        server.table("call_sessions").add(session);
        return answer(session, me);
    }

    static Object verify(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        JsonObject session = session(server, me, request.param("channelid"));
        if (!session.get("verifycode").getAsString().equals(request.param("verifycode"))) {
            throw new AppServer.Refusal(400, "通话验证失败");
        }
        session.addProperty("connected", true);
        return answer(session, me);
    }

    /** Whether the caller's call with the user is connected and not reported yet. */
    static Object connected(AppServer server, AppServer.Request request) {
        String me = request.me().get("userid").getAsString();
        for (JsonElement row : server.table("call_sessions")) {
            JsonObject session = row.getAsJsonObject();
            if (session.get("caller").getAsString().equals(me) && session.get("callee").getAsString().equals(request.param("userid"))
                    && session.has("connected") && !session.has("call_time")) {
                return null;
            }
        }
        throw new AppServer.Refusal(404, "通话未接通");
    }

    /** Ends the session: every begun minute costs the price, down to no coins left. */
    static Object cdr(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        JsonObject session = session(server, me, request.param("channelid"));
        int seconds = Integer.parseInt(request.param("call_time"));
        session.addProperty("call_time", seconds);
        session.addProperty("connect_status", request.param("connect_status"));
        int cost = (seconds + 59) / 60 * session.get("price").getAsInt();
        me.addProperty("coins", Math.max(0, coins(me) - cost));
        return null;
    }

    static Object snapshot(AppServer server, AppServer.Request request) {
        String image = request.param("image");
        if (image == null || image.isEmpty()) {
            throw new AppServer.Refusal(400, "截图为空");
        }
        JsonObject snapshot = new JsonObject();
        snapshot.add("userid", request.me().get("userid"));
        snapshot.addProperty("cid", request.param("cid"));
        snapshot.addProperty("type", request.param("type"));
        snapshot.addProperty("size", image.length());
        server.table("snapshots").add(snapshot);
        return null;
    }

    /** Keeps the caller's notice (a call whose face was not verified) for the called user. */
    static Object notice(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        if (server.find("users", "userid", String.valueOf(request.param("called_userid"))) == null) {
            throw new AppServer.Refusal(404, "用户不存在");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("userid", request.param("called_userid"));
        notice.add("from", me.get("userid"));
        notice.addProperty("channelid", request.param("channelid"));
        server.table("call_notices").add(notice);
        return null;
    }

    private static JsonObject session(AppServer server, JsonObject me, String channelId) {
        JsonObject session = server.find("call_sessions", "channelid", channelId);
        if (session == null || !session.get("caller").equals(me.get("userid"))) {
            throw new AppServer.Refusal(404, "通话不存在");
        }
        return session;
    }

    private static JsonObject answer(JsonObject session, JsonObject me) {
        JsonObject info = new JsonObject();
        info.add("verifycode", session.get("verifycode"));
        info.addProperty("coins", String.valueOf(coins(me)));
        return info;
    }

    private static int coins(JsonObject user) {
        return number(user, "coins");
    }

    private static int number(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsInt() : 0;
    }
}
