package ProfileTypes;

import com.dalretec.modellib.data.model.VipGoodListBean;
import com.dalretec.modellib.data.model.VipLegalRightListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plain Gson holder for one group of VIP goods and the rights they open.
 */
public class VipPriceGroup {

    /**
     * Gson fills both lists by these JSON keys; a missing key leaves the list null.
     */
    @SerializedName("goods")
    public List<VipGoodListBean> goods;
    @SerializedName("rights")
    public List<VipLegalRightListBean> rights;
}
