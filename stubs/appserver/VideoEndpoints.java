package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the app server's video cards path (ApiService.getVideoReview): a page of the
 * "video_reviews" table, each card with its user as the lists show one, the user's labels and
 * price per minute, and whether the caller follows the user (the "follows" table).
 */
class VideoEndpoints {

    static void register(AppServer server) {
        server.route("/nearby/video_review", request -> list(server, request));
    }

    static Object list(AppServer server, AppServer.Request request) {
        String me = request.me().get("userid").getAsString();
        JsonArray videos = server.table("video_reviews");
        int offset = Integer.parseInt(request.param("offset"));
        int end = Math.min(offset + Integer.parseInt(request.param("limit")), videos.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            String userId = video.get("userid").getAsString();
            JsonObject user = server.find("users", "userid", userId);
            JsonObject card = new JsonObject();
            card.addProperty("userid", userId);
            card.add("cover", video.get("cover"));
            card.add("userinfo", UserEndpoints.view(user));
            card.add("labels", user.get("charm_icons"));
            if (user.has("video_price")) card.addProperty("video_price", user.get("video_price").getAsInt() + "金币/分钟");
            card.addProperty("followed", BlogEndpoints.has(server, "follows", me, "followid", userId) ? 1 : 0);
            page.add(card);
        }
        return page;
    }
}
