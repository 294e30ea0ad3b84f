package api;

import net.ApiClient;
import net.DynamicPublishResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.UploadCall;

/**
 * The real-name check: the name, the ID number and both ID-card pictures in one upload
 * (ApiService.verifyRealName).
 */
public class IdentityAuthApi {

    public static UploadCall<DynamicPublishResult> upload(String realname, String cardno,
                                                          MultipartBody.Part positive, MultipartBody.Part back) {
        // The name and the ID number go as text/plain parts beside the two picture parts, in the
        // order verifyRealName takes them.
        MediaType text = MediaType.parse("text/plain");
        return UploadCall.data(ApiClient.service(ApiService.class).verifyRealName(
                RequestBody.create(text, realname), RequestBody.create(text, cardno), positive, back));
    }
}
