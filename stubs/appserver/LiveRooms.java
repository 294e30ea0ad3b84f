package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.NimServer;

/**
 * Stands in for the app server's side of the live rooms: each user living now ("living": the id
 * of the room's team) owns that team in the IM, the in-process IM server behind the NetEase SDK
 * stand-in.
 */
class LiveRooms {
    /** How many members a live room's team holds. */
    static final int MEMBER_LIMIT = 200;

    static void register(AppServer server) {
        for (JsonElement row : server.table("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.has("living")) {
                NimServer.createTeam(user.get("living").getAsString(), user.get("userid").getAsString(), MEMBER_LIMIT);
            }
        }
    }
}
