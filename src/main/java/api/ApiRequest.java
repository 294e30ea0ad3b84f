package api;

import com.dalretec.modellib.net.ApiEndpoints;

import app.live.UserInfo2;
import net.ApiClient;
import net.ApiResult;
import net.DynamicPublishResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.UploadCall;

/**
 * The user's settings on the server: whether calls and messages are accepted, the message charge
 * and the greeting flag (setting/get.php, setting/set.php).
 */
public class ApiRequest {

    /**
     * Both requests go through the service that ApiClient builds. The set answer carries only the
     * outcome, not the settings as stored.
     */
    interface SettingService {
        @GET(ApiEndpoints.SETTING_GET_URL)
        UploadCall<ApiResult<UserInfo2>> getSettings();

        /** A null value is left out of the form, so the server keeps that setting. */
        @POST(ApiEndpoints.SETTING_SET_URL)
        @FormUrlEncoded
        UploadCall<ApiResult<DynamicPublishResult>> setSettings(
                @Field("msgaccept") Integer msgAccept, @Field("callaccept") Integer callAccept,
                @Field("msgcharge") Integer msgCharge, @Field("is_say_hello") String isSayHello);
    }

    /** The settings from the server; readCache is not read: they are always asked for. */
    public static UploadCall<UserInfo2> getUserInfo(boolean readCache) {
        return UploadCall.data(ApiClient.service(SettingService.class).getSettings());
    }

    /**
     * Pass null for any setting that should stay as it is. isSayHello goes as a string, the other
     * three as integers.
     */
    public static UploadCall<DynamicPublishResult> setCallSetting(Integer msgAccept, Integer callAccept,
                                                                  Integer msgCharge, String isSayHello) {
        return UploadCall.data(ApiClient.service(SettingService.class).setSettings(msgAccept, callAccept, msgCharge, isSayHello));
    }
}
