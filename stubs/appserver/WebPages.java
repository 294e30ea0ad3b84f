package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the app server's web pages that the app opens in its web page screen (the Mine
 * tab's entries, the settings' pages, the coin shop, the help pages of the menu and banner links):
 * a plain HTML page for the user named by the request's "userid" cookie. A list page lists the
 * nicknames of that user's rows of its table; the others show their title and the user.
 */
class WebPages {

    /** Path and title; a list page adds its table, the field of the user and the field of the one listed. */
    private static final String[][] PAGES = {
            {"/user/myguardian.php", "守护我的人", "guards", "userid", "guardid"},
            {"/user/followlist.php", "我的关注", "follows", "userid", "followid"},
            {"/user/funslist.php", "我的粉丝", "follows", "followid", "userid"},
            {"/user/blacklist.php", "黑名单", "blacklist", "userid", "blackid"},
            {"/user/blogs.php", "我的动态"},
            {"/pay/shop.php", "充值"},
            {"/pay/income.php", "我的收益"},
            {"/pay/vipshop.php", "开通VIP"},
            {"/help/index.php", "帮助中心"},
            {"/help/guide.php", "新手指南"},
            {"/help/privacy.php", "隐私政策"},
            {"/help/privacy/get_shareinfo.php", "第三方信息共享清单"},
            {"/help/privacy/get_shareuserinfo.php", "个人信息收集清单"},
            {"/help/policy.html", "用户协议"},
            {"/user/logout.php", "注销账号"},
    };

    static void register(AppServer server) {
        for (String[] page : PAGES) {
            server.serve(page[0], "text/html; charset=utf-8", exchange -> html(server, exchange, page));
        }
    }

    private static byte[] html(AppServer server, HttpExchange exchange, String[] page) {
        String userId = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("userid=")) userId = cookie.substring(7);
        }
        JsonObject me = server.find("users", "userid", userId);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(page[1])
                .append("</title></head><body><h1>").append(page[1]).append("</h1><p>")
                .append(me == null ? "未登录" : "当前用户：" + name(me)).append("</p>");
        if (me != null && page.length > 2) {
            StringBuilder list = new StringBuilder();
            for (JsonElement row : server.table(page[2])) {
                if (row.getAsJsonObject().get(page[3]).getAsString().equals(userId)) {
                    list.append("<li>").append(name(server.find("users", "userid",
                            row.getAsJsonObject().get(page[4]).getAsString()))).append("</li>");
                }
            }
            html.append(list.length() == 0 ? "<p>暂无</p>" : "<ul>" + list + "</ul>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The user's nickname, or the user id while the profile has none. */
    private static String name(JsonObject user) {
        return (user.has("nickname") ? user.get("nickname") : user.get("userid")).getAsString();
    }
}
