package appserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the app server's unlock path (api.DynamicApi.unlockDynamic): a locked blog
 * (blogs' "locked": 1) costs another user 20 coins once (code 501 when they are too few), kept in
 * the unlocks table; the answer is the blog as the caller now sees it (BlogEndpoints.detail).
 */
class DynamicEndpoints {

    static final int UNLOCK_COINS = 20;

    static void register(AppServer server) {
        server.route("/nearby/blogs/unlock.php", request -> unlock(server, request));
    }

    static Object unlock(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        String userId = me.get("userid").getAsString();
        JsonObject blog = BlogEndpoints.blog(server, request.param("blogid"));
        if (BlogEndpoints.view(server, blog, userId).get("lock_status").getAsInt() == 1) {
            GiftEndpoints.pay(me, UNLOCK_COINS);
            server.table("unlocks").add(BlogEndpoints.row(userId, "blogid", blog.get("blogid").getAsString()));
        }
        return BlogEndpoints.detail(server, request);
    }
}
