package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for the app server's blog paths (api.ApiService: the blog list by tab or topic,
 * detail, praise, flowers, comments, delete) and the follow and blacklist paths the blog screens
 * call. Counts and the caller's praise, follow and blacklist state are computed from the tables
 * (blogs, praises, flowers, comments, follows, blacklist) on each request; a new comment waits
 * for review and is not counted, a new blog waits for review and is listed to its author only.
 */
class BlogEndpoints {

    static void register(AppServer server) {
        server.route("/nearby/blogs.php", request -> list(server, request));
        server.route("/nearby/blogs/detail.php", request -> detail(server, request));
        server.route("/nearby/blogs/praise.php", request -> praise(server, request));
        server.route("/nearby/blogs/send_flowers", request -> flower(server, request));
        server.route("/nearby/blogs/add_comments.php", request -> comment(server, request));
        server.route("/nearby/blogs/delete.php", request -> delete(server, request));
        server.route("/user/addfollow.php", request -> link(server, request, "follows", "followid", true));
        server.route("/user/delfollow.php", request -> link(server, request, "follows", "followid", false));
        server.route("/nearby/blocked.php", request -> link(server, request, "blacklist", "blackid", true));
        server.route("/nearby/unblock.php", request -> link(server, request, "blacklist", "blackid", false));
    }

    /**
     * A page of the newest blogs; the "follow" tab only has the blogs of users the caller follows,
     * the "custom" tab those of the topic custom_id, the "user" tab those of the user userid.
     */
    static Object list(AppServer server, AppServer.Request request) {
        String me = request.me().get("userid").getAsString();
        String tab = request.param("tab");
        List<JsonObject> blogs = new ArrayList<>();
        JsonArray table = server.table("blogs");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject blog = table.get(i).getAsJsonObject();
            if (blog.has("status") && "pending".equals(blog.get("status").getAsString()) && !blog.get("userid").getAsString().equals(me)) {
                continue;
            }
            if ("user".equals(tab) ? blog.get("userid").getAsString().equals(request.param("userid"))
                    : "follow".equals(tab) ? has(server, "follows", me, "followid", blog.get("userid").getAsString())
                    : !"custom".equals(tab) || blog.has("topic")
                    && blog.getAsJsonObject("topic").get("id").getAsString().equals(request.param("custom_id"))) {
                blogs.add(blog);
            }
        }
        int offset = Integer.parseInt(request.param("offset"));
        int end = Math.min(offset + Integer.parseInt(request.param("limit")), blogs.size());
        JsonArray list = new JsonArray();
        for (int i = offset; i < end; i++) {
            list.add(view(server, blogs.get(i), me));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /** The blog, seen once more by the caller. */
    static Object detail(AppServer server, AppServer.Request request) {
        JsonObject blog = blog(server, request.param("blogid"));
        String me = request.me().get("userid").getAsString();
        if (!has(server, "browses", me, "blogid", blog.get("blogid").getAsString())) {
            server.table("browses").add(row(me, "blogid", blog.get("blogid").getAsString()));
        }
        JsonObject detail = new JsonObject();
        detail.add("blog", view(server, blog, me));
        return detail;
    }

    static Object praise(AppServer server, AppServer.Request request) {
        String me = request.me().get("userid").getAsString();
        String blogId = blog(server, request.param("blogid")).get("blogid").getAsString();
        if (has(server, "praises", me, "blogid", blogId)) {
            throw new AppServer.Refusal(400, "你已经赞过了");
        }
        server.table("praises").add(row(me, "blogid", blogId));
        return null;
    }

    /** Adds one flower; the answer is the blog's new flower count. */
    static Object flower(AppServer server, AppServer.Request request) {
        String blogId = blog(server, request.param("blog_id")).get("blogid").getAsString();
        server.table("flowers").add(row(request.me().get("userid").getAsString(), "blogid", blogId));
        return String.valueOf(count(server, "flowers", "blogid", blogId));
    }

    static Object comment(AppServer server, AppServer.Request request) {
        JsonObject comment = row(request.me().get("userid").getAsString(), "blogid",
                blog(server, request.param("blogid")).get("blogid").getAsString());
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new AppServer.Refusal(400, "请输入评论内容");
        }
        comment.addProperty("replyto_id", request.param("replyto_id"));
        comment.addProperty("content", content);
        comment.addProperty("status", "pending");
        server.table("comments").add(comment);
        return null;
    }

    static Object delete(AppServer server, AppServer.Request request) {
        JsonObject blog = blog(server, request.param("blogid"));
        if (!blog.get("userid").equals(request.me().get("userid"))) {
            throw new AppServer.Refusal(403, "只能删除自己的动态");
        }
        server.table("blogs").remove(blog);
        return null;
    }

    /** Adds or removes the caller's row naming the user in the request (a follow, a blacklisting). */
    static Object link(AppServer server, AppServer.Request request, String table, String field, boolean add) {
        String me = request.me().get("userid").getAsString();
        String userId = request.param("userid");
        if (server.find("users", "userid", userId) == null || userId.equals(me)) {
            throw new AppServer.Refusal(400, "操作失败");
        }
        for (Iterator<JsonElement> rows = server.table(table).iterator(); rows.hasNext(); ) {
            if (rows.next().equals(row(me, field, userId))) {
                rows.remove();
            }
        }
        if (add) {
            server.table(table).add(row(me, field, userId));
        }
        return null;
    }

    static JsonObject blog(AppServer server, String blogId) {
        JsonObject blog = blogId == null ? null : server.find("blogs", "blogid", blogId);
        if (blog == null) {
            throw new AppServer.Refusal(404, "动态不存在");
        }
        return blog;
    }

    /**
     * A blog as the caller sees it: its author's profile, its counts and the caller's state; the
     * video address of a blog locked for the caller is withheld until the caller unlocks it.
     */
    static JsonObject view(AppServer server, JsonObject blog, String me) {
        JsonObject view = blog.deepCopy();
        if (!view.has("pictures")) {
            view.add("pictures", new JsonArray());
        }
        String blogId = blog.get("blogid").getAsString();
        String author = blog.get("userid").getAsString();
        JsonObject user = server.find("users", "userid", author);
        for (String field : new String[]{"nickname", "avatar", "age"}) {
            view.add(field, user.get(field));
        }
        view.add("gender", user.get("sex"));
        view.addProperty("praise_count", count(server, "praises", "blogid", blogId));
        view.addProperty("is_praise", has(server, "praises", me, "blogid", blogId) ? 1 : 0);
        view.addProperty("flower_num", String.valueOf(count(server, "flowers", "blogid", blogId)));
        int comments = 0;
        for (JsonElement row : server.table("comments")) {
            JsonObject comment = row.getAsJsonObject();
            if (comment.get("blogid").getAsString().equals(blogId) && "pass".equals(comment.get("status").getAsString())) {
                comments++;
            }
        }
        view.addProperty("comment_num", String.valueOf(comments));
        view.addProperty("is_follow", has(server, "follows", me, "followid", author) ? 1 : 0);
        view.addProperty("is_black", has(server, "blacklist", me, "blackid", author) ? 1 : 0);
        boolean locked = blog.has("locked") && blog.get("locked").getAsInt() == 1 && !author.equals(me) && !has(server, "unlocks", me, "blogid", blogId);
        view.addProperty("lock_status", locked ? 1 : 0);
        if (locked) {
            view.remove("video");
        }
        view.addProperty("browse_count", count(server, "browses", "blogid", blogId));
        return view;
    }

    static int count(AppServer server, String table, String field, String value) {
        int count = 0;
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                count++;
            }
        }
        return count;
    }

    static boolean has(AppServer server, String table, String userId, String field, String value) {
        return server.table(table).contains(row(userId, field, value));
    }

    static JsonObject row(String userId, String field, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", userId);
        row.addProperty(field, value);
        return row;
    }
}
