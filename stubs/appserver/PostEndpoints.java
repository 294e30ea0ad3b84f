package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Stands in for the app server's paths that post a blog (api.ApiService.publish): its files'
 * uploads (nearby/blogs/upload.php, kept as user/upload.php keeps them) and the blog with the
 * addresses of its pictures and video, which must be uploaded ones, kept in the "blogs" table
 * as the seeded blogs are (pictures a list, video, time) and waiting for review.
 */
class PostEndpoints {

    static void register(AppServer server) {
        server.route("/nearby/blogs/upload.php", request -> SayHelloEndpoints.upload(server, request));
        server.route("/nearby/blogs/add.php", request -> add(server, request));
    }

    static Object add(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        for (String file : new String[]{"pictures", "video_url"}) {
            if (server.find("uploads", "url", String.valueOf(request.param(file))) == null) {
                throw new AppServer.Refusal(400, "请先上传文件");
            }
        }
        JsonObject blog = new JsonObject();
        blog.addProperty("blogid", UUID.randomUUID().toString());
        blog.add("userid", me.get("userid"));
        blog.addProperty("description", request.param("description"));
        blog.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        blog.addProperty("video", request.param("video_url"));
        JsonArray pictures = new JsonArray();
        pictures.add(request.param("pictures"));
        blog.add("pictures", pictures);
        blog.addProperty("locked", Integer.parseInt(request.param("locked")));
        blog.addProperty("status", "pending");
        SettingEndpoints.table(server, "blogs").add(blog);
        return null;
    }
}
