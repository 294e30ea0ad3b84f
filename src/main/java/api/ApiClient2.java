package api;

import com.dalretec.modellib.data.model.VipBuyNoInfo;
import com.dalretec.modellib.net.ApiEndpoints;

import io.reactivex.Single;
import net.ApiClient;
import net.ApiResult;
import retrofit2.http.GET;
import rx.UploadCall;

/**
 * The VIP centre's request: the signed-in user's VIP state with the goods and rights on sale.
 */
public class ApiClient2 {

    interface VipService {
        @GET(ApiEndpoints.SHOP_OPEN_GOODS_URL)
        UploadCall<ApiResult<VipBuyNoInfo>> openGoods();
    }

    /**
     * singleOrError: an answer with no data becomes an error, as does one with more than one item.
     */
    public static Single<VipBuyNoInfo> getVipBuyInfo() {
        return UploadCall.data(ApiClient.service(VipService.class).openGoods()).singleOrError();
    }
}
