package api;

import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.net.ApiEndpoints;

import java.util.List;

import net.ApiClient;
import net.ApiResult;
import net.DynamicPublishResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.UploadCall;

/**
 * The gift shop on the app server: its gifts, and a gift sent to a user (paid with coins; code
 * 501 when they are too few).
 */
public class GiftApi {

    interface Service {
        @GET(ApiEndpoints.GIFT_GET_GIFTS_URL)
        UploadCall<ApiResult<List<Gift>>> getGifts();

        @FormUrlEncoded
        @POST(ApiEndpoints.GIFT_SHOP_URL)
        UploadCall<ApiResult<DynamicPublishResult>> sendGift(@Field("userid") String userId, @Field("giftid") String giftId);
    }

    /**
     * Each call asks the server again, since nothing is cached here.
     */
    public static UploadCall<List<Gift>> getGifts() {
        return UploadCall.data(ApiClient.service(Service.class).getGifts());
    }

    /**
     * Nothing is checked on the device. The server judges the coin balance and answers 501 when it
     * falls short.
     */
    public static UploadCall<DynamicPublishResult> sendGift(String userId, String giftId) {
        return UploadCall.data(ApiClient.service(Service.class).sendGift(userId, giftId));
    }
}
