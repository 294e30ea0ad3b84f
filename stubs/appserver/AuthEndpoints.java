package appserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the app server's real-name path: the upload whose ID-card pictures are kept in
 * files.
 */
class AuthEndpoints {

    static void register(AppServer server) {
        Path uploads;
        try {
            uploads = Files.createTempDirectory("realname");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("/nearby/live/realnameauth.php", request -> realNameAuth(server, uploads, request));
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
