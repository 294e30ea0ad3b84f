package com.netease.nim.uikit.rabbit.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;

/**
 * Reads a custom message from its JSON; null for text that is not an object with a type.
 */
public class CustomMsgParser {
    private static final Gson GSON = new Gson();

    public static BaseCustomMsg parseMsg(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.has("type") ? GSON.fromJson(object, BaseCustomMsg.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
