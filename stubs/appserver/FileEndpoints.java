package appserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Stands in for the app server's file addresses: /uploads/<id> answers the bytes of the file kept
 * under that address (SayHelloEndpoints.upload), /images/<name> the placeholder picture of that
 * name in stubs/appserver/images/ (one per kind: avatar, banner, menu, label, icon, cover).
 */
class FileEndpoints {

    static void register(AppServer server) {
        server.serve("/uploads/", null, exchange -> {
            JsonObject upload = server.find("uploads", "url", "https://app-server.example" + exchange.getRequestURI().getPath());
            return upload == null ? null : Base64.getDecoder().decode(upload.get("data").getAsString());
        });
        server.serve("/images/", null, exchange -> {
            try {
                return Files.readAllBytes(Paths.get("stubs/appserver", exchange.getRequestURI().getPath()));
            } catch (IOException e) {
                return null;
            }
        });
    }
}
