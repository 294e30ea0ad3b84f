package appserver;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Stands in for the app server's report path (ApiService.reportContent): keeps each report in the
 * "reports" table with the caller as reporter and the screenshot's file name and bytes (Base64).
 */
class ReportEndpoints {

    static void register(AppServer server) {
        server.route("/nearby/report.php", request -> report(server, request));
    }

    static Object report(AppServer server, AppServer.Request request) {
        JsonObject me = request.me();
        if (server.find("users", "userid", String.valueOf(request.param("userid"))) == null) {
            throw new AppServer.Refusal(404, "用户不存在");
        }
        JsonObject report = new JsonObject();
        report.add("reporter", me.get("userid"));
        report.addProperty("userid", request.param("userid"));
        report.addProperty("type", Integer.parseInt(request.param("type")));
        report.addProperty("content", request.param("content"));
        byte[] attachment = request.file("attachment");
        if (attachment != null) {
            report.addProperty("attachment", request.param("attachment"));
            report.addProperty("attachmentData", Base64.getEncoder().encodeToString(attachment));
        }
        SettingEndpoints.table(server, "reports").add(report);
        return null;
    }
}
