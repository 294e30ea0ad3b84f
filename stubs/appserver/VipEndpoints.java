package appserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the app server's VIP centre path (api.ApiClient2): the caller's VIP state with the
 * goods and rights on sale, seeded under "vip".
 */
class VipEndpoints {

    static void register(AppServer server) {
        server.route("/pay/shop/open_goods_v2", request -> openGoods(server, request));
    }

    /** The caller's avatar, nickname, VIP status with the tip for it, the VIP icon and the price groups. */
    static Object openGoods(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        JsonObject vip = server.db.getAsJsonObject("vip");
        String status = me.getAsJsonObject("vipInfo").get("status").getAsString();
        JsonObject user = new JsonObject();
        user.add("avatar", me.get("avatar"));
        user.add("nickname", me.get("nickname"));
        user.addProperty("vip_status", status);
        user.add("vip_icon", vip.get("icon"));
        user.add("tips", vip.getAsJsonObject("tips").get(status));
        JsonObject info = new JsonObject();
        info.add("userinfo", user);
        info.add("price_groups", vip.get("price_groups"));
        return info;
    }
}
