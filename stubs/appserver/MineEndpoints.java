package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Stands in for the app server's Mine tab paths: the menu extension (coins or income and the
 * tab's sections), the user's settings and the face check of the real-person verification.
 */
class MineEndpoints {

    /** The settings that setting/set.php changes; setting/get.php also tells junior. */
    static final String[] SETTINGS = {"msgaccept", "callaccept", "msgcharge", "is_say_hello"};

    static void register(AppServer server) {
        server.route("/user/viewinfo/menu_extension", request -> menuExtension(server, request.me()));
        server.route("/setting/get.php", request -> settings(request.me()));
        server.route("/setting/set.php", MineEndpoints::setSettings);
        server.route("/user/face_detection/analyze", MineEndpoints::analyzeFace);
    }

    /**
     * The caller's income and coins, and the sections read by position: 0 unused, 1 the coin card
     * (title and charge link), 2 the banner, 3 the menu grid.
     */
    static Object menuExtension(AppServer server, JsonObject me) {
        JsonObject data = new JsonObject();
        data.add("income", me.get("income"));
        JsonObject coins = new JsonObject();
        coins.add("coin_num", me.get("coins"));
        data.add("coin_info", coins);
        JsonArray sections = new JsonArray();
        sections.add(new JsonArray());
        sections.add(server.table("mine_card"));
        sections.add(server.table("mine_banner"));
        sections.add(server.table("mine_menu"));
        data.add("sections", sections);
        return data;
    }

    static Object settings(JsonObject me) {
        JsonObject data = new JsonObject();
        data.add("userid", me.get("userid"));
        data.add("junior", me.get("junior"));
        for (String key : SETTINGS) {
            data.add(key, me.get(key));
        }
        return data;
    }

    /** Changes the settings that the form names; the others stay. */
    static Object setSettings(AppServer.Request request) {
        JsonObject me = request.me();
        for (String key : SETTINGS) {
            if (request.param(key) != null) me.addProperty(key, request.param(key));
        }
        return null;
    }

    /** A JPEG photo passes the check and marks the caller verified (verify_status 1). */
    static Object analyzeFace(AppServer.Request request) {
        JsonObject me = request.me();
        byte[] image;
        try {
            image = Base64.getDecoder().decode(String.valueOf(request.param("image")));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length < 2 || image[0] != (byte) 0xFF || image[1] != (byte) 0xD8) {
            throw new AppServer.Refusal(400, "未检测到人脸，请重新拍摄");
        }
        me.addProperty("verify_status", 1);
        return null;
    }
}
