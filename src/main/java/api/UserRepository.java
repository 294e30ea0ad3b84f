package api;

import com.dalretec.modellib.net.ApiEndpoints;

import net.ApiClient;
import net.ApiResult;
import net.DynamicPublishResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.UploadCall;

/**
 * The signed-in user's own requests: teenager mode's guardian password and the suggestions.
 */
public class UserRepository {

    interface UserSettingService {
        @POST(ApiEndpoints.LOGIN_JUNIOR_URL)
        @FormUrlEncoded
        UploadCall<ApiResult<DynamicPublishResult>> junior(@Field("userid") String userId,
                @Field("password") String password, @Field("type") String type);

        @POST(ApiEndpoints.FEEDBACK_URL)
        @FormUrlEncoded
        UploadCall<ApiResult<DynamicPublishResult>> feedback(@Field("content") String content);
    }

    /**
     * Type "save" keeps the guardian password and turns teenager mode on; "get" checks it and
     * turns the mode off.
     */
    public static UploadCall<DynamicPublishResult> setTeenagerMode(String userId, String password, String type) {
        // type is sent as given and is not checked here, so a string other than "save" or "get"
        // still goes to the server.
        return UploadCall.data(ApiClient.service(UserSettingService.class).junior(userId, password, type));
    }

    /**
     * Only the text is sent; the user's id is not part of the form.
     */
    public static UploadCall<DynamicPublishResult> feedback(String content) {
        return UploadCall.data(ApiClient.service(UserSettingService.class).feedback(content));
    }
}
