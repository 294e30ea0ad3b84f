package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stands in for the app server's profile-completion and real-name paths: a random free nickname,
 * the profile update (user/update.php) and the real-name upload, whose ID-card pictures are kept
 * in files. A user without a nickname has not completed the profile; the sign-in and update
 * answers then name the profile page as the next one ("result").
 */
class AuthEndpoints {

    static final String COMPLETE_INFO = "complete_info";
    private static final String[] PROFILE_FIELDS = {"nickname", "birthday", "gender", "signtext", "iconurl", "invite", "profession"};

    static void register(AppServer server) {
        Path uploads;
        try {
            uploads = Files.createTempDirectory("realname");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("/user/register/rand_nickname", request -> randomNickname(server, request));
        server.route("/user/update.php", request -> update(server, request));
        server.route("/nearby/live/realnameauth.php", request -> realNameAuth(server, uploads, request));
    }

    /** The next page after sign-in: the profile page while the user has no nickname. */
    static String nextPage(JsonObject user) {
        return user.has("nickname") ? null : COMPLETE_INFO;
    }

    /** A nickname of the seed's list for the gender ("1" or "2") that no user has yet. */
    static Object randomNickname(AppServer server, AppServer.Request request) {
        List<String> free = new ArrayList<>();
        for (JsonElement row : server.table("nicknames")) {
            String name = row.getAsJsonObject().get("nickname").getAsString();
            if (row.getAsJsonObject().get("gender").getAsString().equals(request.param("gender"))
                    && server.find("users", "nickname", name) == null) {
                free.add(name);
            }
        }
        if (free.isEmpty()) {
            throw new AppServer.Refusal(400, "暂无可用昵称，请自行输入");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("nickname", free.get(new Random().nextInt(free.size())));
        return answer;
    }

    /**
     * Sets the caller's fields that the form carries (height and weight in the profile's detail).
     * The update that completes the profile answers with the seed's anti-fraud notice.
     */
    static Object update(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        String nickname = request.param("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new AppServer.Refusal(400, "请输入昵称");
        }
        boolean wasComplete = nextPage(me) == null;
        for (String field : PROFILE_FIELDS) {
            if (request.param(field) != null) {
                me.addProperty(field, request.param(field));
            }
        }
        for (String field : new String[]{"height", "weight"}) {
            if (request.param(field) != null) {
                if (!me.has("detail")) {
                    me.add("detail", new JsonObject());
                }
                me.getAsJsonObject("detail").addProperty(field, request.param(field));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", nextPage(me));
        if (!wasComplete && nextPage(me) == null) {
            answer.add("antiFraud", server.db.get("antiFraud"));
        }
        return answer;
    }

    /** Keeps the caller's name, ID number and both pictures for review. */
    static Object realNameAuth(AppServer server, Path uploads, AppServer.Request request) {
        JsonObject me = request.me();
        String name = request.param("truename");
        String idNumber = request.param("idnumber");
        byte[] positive = request.file("positive");
        byte[] back = request.file("back");
        if (name == null || name.isEmpty() || idNumber == null || idNumber.isEmpty()) {
            throw new AppServer.Refusal(400, "请填写姓名和身份证号码");
        }
        if (positive == null || back == null) {
            throw new AppServer.Refusal(400, "请上传身份证正反面图片");
        }
        JsonObject record = new JsonObject();
        record.add("userid", me.get("userid"));
        record.addProperty("truename", name);
        record.addProperty("idnumber", idNumber);
        record.addProperty("positive", save(uploads, positive));
        record.addProperty("back", save(uploads, back));
        record.addProperty("status", "reviewing");
        server.table("realname_auths").add(record);
        return null;
    }

    private static String save(Path dir, byte[] content) {
        try {
            Path file = Files.createTempFile(dir, "idcard", ".jpg");
            Files.write(file, content);
            return file.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
