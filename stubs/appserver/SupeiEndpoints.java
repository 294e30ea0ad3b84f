package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stands in for the app server's fast-video (supei) deal path (UserService.dealSupei): each answer
 * to an invite is kept in "supei_deals" (room, user, cmd, deal: "1" accepted, "2" refused, "3" not
 * answered in time); the first acceptance takes the room, a later one is refused; an acceptance is
 * answered with the seeded call tips.
 */
class SupeiEndpoints {

    static void register(AppServer server) {
        server.route("/user/supei/deal_supei", request -> deal(server, request));
    }

    static Object deal(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        boolean accept = "1".equals(request.param("deal"));
        for (JsonElement row : server.table("supei_deals")) {
            JsonObject taken = row.getAsJsonObject();
            if (accept && taken.get("roomid").getAsString().equals(request.param("roomid"))
                    && "1".equals(taken.get("deal").getAsString())) {
                throw new AppServer.Refusal(410, "当前通话已失效");
            }
        }
        JsonObject deal = new JsonObject();
        deal.addProperty("roomid", request.param("roomid"));
        deal.add("userid", me.get("userid"));
        deal.addProperty("cmd", request.param("cmd"));
        deal.addProperty("deal", request.param("deal"));
        server.table("supei_deals").add(deal);
        JsonObject answer = new JsonObject();
        if (accept) answer.add("tips", server.db.get("supei_tips"));
        return answer;
    }
}
