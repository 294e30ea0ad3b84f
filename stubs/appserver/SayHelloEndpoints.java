package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the app server's automatic greeting paths (user/accost/autosayhello_*): each
 * user's greetings in the "say_hello" table, newest first, every new one waiting for review
 * (status "0"); and the uploads of their pictures (user/accost/update_img) and recordings
 * (user/upload.php), kept in the "uploads" table under the address the answer gives.
 */
class SayHelloEndpoints {

    static void register(AppServer server) {
        server.route("/user/accost/autosayhello_list", request -> list(server, request));
        server.route("/user/accost/autosayhello_add", request -> add(server, request));
        server.route("/user/accost/autosayhello_delete", request -> delete(server, request));
        server.route("/user/accost/update_img", request -> upload(server, request));
        server.route("/user/upload.php", request -> upload(server, request));
    }

    /** The caller's greetings of the mediatype. */
    static Object list(AppServer server, AppServer.Request request) {
        JsonElement me = request.me().get("userid");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement row : SettingEndpoints.table(server, "say_hello")) {
            JsonObject item = row.getAsJsonObject();
            if (item.get("userid").equals(me) && item.get("type").getAsString().equals(request.param("mediatype"))) {
                list.add(0, item);
            }
        }
        return list;
    }

    /** Words (content) or an uploaded file (url, with its filesize); answers the new id. */
    static Object add(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        String type = request.param("mediatype");
        String content = request.param("content");
        String url = request.param("url");
        if ("text".equals(type) ? content == null || content.trim().isEmpty() : url == null || url.isEmpty()) {
            throw new AppServer.Refusal(400, "text".equals(type) ? "请输入招呼内容" : "请先上传文件");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        item.add("userid", me.get("userid"));
        item.addProperty("type", type);
        item.addProperty("content", content);
        item.addProperty("path", url);
        item.addProperty("filesize", request.param("filesize"));
        item.addProperty("status", "0");
        SettingEndpoints.table(server, "say_hello").add(item);
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        return answer;
    }

    static Object delete(AppServer server, AppServer.Request request) {
        JsonElement me = request.me().get("userid");
        JsonArray table = SettingEndpoints.table(server, "say_hello");
        JsonObject item = server.find("say_hello", "id", String.valueOf(request.param("id")));
        if (item == null || !item.get("userid").equals(me)) {
            throw new AppServer.Refusal(404, "招呼不存在");
        }
        table.remove(item);
        return null;
    }

    /** Keeps the "file" part; answers its address. */
    static Object upload(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        byte[] content = request.file("file");
        if (content == null) {
            throw new AppServer.Refusal(400, "请选择文件");
        }
        JsonObject upload = new JsonObject();
        upload.add("userid", me.get("userid"));
        upload.addProperty("url", "https://app-server.example/uploads/" + UUID.randomUUID());
        upload.addProperty("data", Base64.getEncoder().encodeToString(content));
        SettingEndpoints.table(server, "uploads").add(upload);
        JsonObject answer = new JsonObject();
        answer.add("url", upload.get("url"));
        return answer;
    }
}
