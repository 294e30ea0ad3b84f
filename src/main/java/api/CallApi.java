/*
 * Each public method builds one request through service() and passes the Retrofit call to
 * UploadCall.data, which turns the ApiResult-wrapped call into an UploadCall of its payload: a
 * JoinInfo for joinSession and verifySession, a DynamicPublishResult for the rest. Nothing is kept
 * between calls, so the order of join, verify and report is left to the callers. uploadSnapshot
 * alone does work before the request, encoding the bitmap on the calling thread.
 */
package api;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.ApiEndpoints;

import java.io.ByteArrayOutputStream;

import net.ApiClient;
import net.ApiResult;
import net.DynamicPublishResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.UploadCall;

/**
 * The paid 1:1 call with the app server: open the session, confirm it, report the call, and send
 * the call's screenshots to the moderation address of the screenshot config.
 */
public class CallApi {

    interface Service {
        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_SESSION_URL)
        UploadCall<ApiResult<JoinInfo>> joinSession(@Field("userid") String userId, @Field("username") String userName,
                                                    @Field("channelid") String channelId, @Field("channel_token") String channelToken);

        /**
         * Sends the same four fields as joinSession plus verifycode.
         */
        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_VERIFY_URL)
        UploadCall<ApiResult<JoinInfo>> verifySession(@Field("userid") String userId, @Field("username") String userName,
                                                      @Field("channelid") String channelId, @Field("channel_token") String channelToken,
                                                      @Field("verifycode") String verifyCode);

        /**
         * Every field is a string, so callers format the connect status and the call time
         * themselves before the record is posted.
         */
        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_CDR_URL)
        UploadCall<ApiResult<DynamicPublishResult>> cdrSession(@Field("caller_userid") String callerId, @Field("called_userid") String calleeId,
                                                               @Field("channelid") String channelId, @Field("connect_status") String connectStatus,
                                                               @Field("call_time") String callTime, @Field("extra") String extra,
                                                               @Field("phone_type") String phoneType);

        /** The image is sent as a Base64 form string, as UserService.detectFace sends one. */
        @FormUrlEncoded
        @POST
        UploadCall<ApiResult<DynamicPublishResult>> uploadSnapshot(@Url String url, @Field("image") String image,
                                                                   @Field("cid") String cid, @Field("type") int type);

        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_CDR_TALK_CLONE_URL)
        UploadCall<ApiResult<DynamicPublishResult>> callFaceOut(@Field("userid") String userId, @Field("channelid") String channelId,
                                                                @Field("channel_token") String channelToken, @Field("call_name") String callName);

        /**
         * The userId argument is sent under the called_userid key.
         */
        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_SEND_NOTICE_URL)
        UploadCall<ApiResult<DynamicPublishResult>> faceTipMan(@Field("called_userid") String userId, @Field("channelid") String channelId,
                                                               @Field("channel_token") String channelToken);

        @FormUrlEncoded
        @POST(ApiEndpoints.VIDEO_CDR_VERIFY_URL)
        UploadCall<ApiResult<DynamicPublishResult>> faceCallVerify(@Field("userid") String userId);
    }

    /**
     * The Retrofit implementation is fetched from ApiClient on every call rather than held in a
     * field.
     */
    static Service service() {
        return ApiClient.service(Service.class);
    }

    public static UploadCall<JoinInfo> joinSession(String userId, String userName, String channelId, String channelToken) {
        return UploadCall.data(service().joinSession(userId, userName, channelId, channelToken));
    }

    public static UploadCall<JoinInfo> verifySession(String userId, String userName, String channelId, String channelToken, String verifyCode) {
        return UploadCall.data(service().verifySession(userId, userName, channelId, channelToken, verifyCode));
    }

    public static UploadCall<DynamicPublishResult> cdrSession(String callerId, String calleeId, String channelId, String connectStatus,
                                                              String callTime, String extra, String phoneType) {
        return UploadCall.data(service().cdrSession(callerId, calleeId, channelId, connectStatus, callTime, extra, phoneType));
    }

    /**
     * The bitmap must be non-null; compress runs synchronously here, before the UploadCall is
     * returned.
     */
    public static UploadCall<DynamicPublishResult> uploadSnapshot(String url, Bitmap bitmap, String cid, int type) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Writes JPEG at quality 80 into an in-memory buffer, so the whole image is held as bytes
        // before it is encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // NO_WRAP keeps the Base64 text on one line, with no newline characters inside the image
        // form field.
        return UploadCall.data(service().uploadSnapshot(url, Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), cid, type));
    }
}
