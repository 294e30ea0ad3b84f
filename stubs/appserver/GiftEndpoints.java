package appserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the app server's gift shop paths (api.GiftApi): the gifts, and a gift sent to
 * another user, paid with the sender's coins and kept in the gift_records table. Also the coin
 * payment that other paid actions use (code 501 when the coins are too few).
 */
class GiftEndpoints {

    static void register(AppServer server) {
        server.route("/gift/giftshop/getGifts.php", request -> {
            request.me();
            return server.table("gifts");
        });
        server.route("/gift/giftshop.php", request -> send(server, request));
    }

    static Object send(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        JsonObject gift = server.find("gifts", "id", request.param("giftid"));
        String to = request.param("userid");
        if (gift == null || server.find("users", "userid", to) == null || to.equals(me.get("userid").getAsString())) {
            throw new AppServer.Refusal(400, "赠送失败");
        }
        pay(me, gift.get("price").getAsInt());
        JsonObject record = new JsonObject();
        record.add("userid", me.get("userid"));
        record.addProperty("touserid", to);
        record.add("giftid", gift.get("id"));
        server.table("gift_records").add(record);
        return null;
    }

    /** Takes the price off the user's coins; refused with 501 when they are too few. */
    static void pay(JsonObject user, int price) {
        int coins = user.has("coins") ? user.get("coins").getAsInt() : 0;
        if (coins < price) {
            throw new AppServer.Refusal(501, "金币不足");
        }
        user.addProperty("coins", coins - price);
    }
}
