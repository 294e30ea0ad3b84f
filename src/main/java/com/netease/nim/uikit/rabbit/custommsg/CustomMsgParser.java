package com.netease.nim.uikit.rabbit.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;

/**
 * Reads a custom message from its JSON as the class its type names (a fast-video invite's types
 * start with "video_supei"); null for text that is not an object with a type.
 */
public class CustomMsgParser {
    private static final Gson GSON = new Gson();

    public static BaseCustomMsg parseMsg(String json) {
        try {
            // Malformed JSON or a non-object throws, and the catch below turns that into null.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            if (!object.has("type")) {
                return null;
            }
            // A type that is not a string throws here too and also ends as null.
            boolean invite = object.get("type").getAsString().startsWith(FastVideoInviteMsg.TYPE_PREFIX);
            // Every other type reads as a bare BaseCustomMsg with only its type set.
            return GSON.fromJson(object, invite ? FastVideoInviteMsg.class : BaseCustomMsg.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
