/*
 * Sends a report as one multipart request: the user id, the type and the content each become a
 * text/plain part, and the screenshot part is passed on as given.
 */
package api;

import net.ApiClient;
import net.DynamicPublishResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.UploadCall;

/**
 * 举报用户：原因、内容和截图（ApiService.reportContent）
 */
public class ReportApi {

    /** @param img the screenshot part, or null to report without one */
    public static UploadCall<DynamicPublishResult> report(String userId, int type, String content, MultipartBody.Part img) {
        // A type of 3 is sent as the text "3".
        return UploadCall.data(ApiClient.service(ApiService.class).reportContent(text(userId), text(String.valueOf(type)), text(content), img));
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
