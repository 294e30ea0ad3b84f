/*
 * Reads and writes JSON through one shared Gson instance, turning malformed input into a null
 * result instead of an exception.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 读写 JSON；空的或解析不了的 JSON 读出 null。
 */
public class JsonUtil {
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
