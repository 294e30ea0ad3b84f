package pay;

import android.content.Context;

import utils.ToastUtil;

/**
 * Stands in for the billing service's recharge manager: no money moves here, so every payment
 * answers unpaid and the recharge dialog only tells its message.
 */
public class RechargeManager {

    private static final RechargeManager INSTANCE = new RechargeManager();

    public static RechargeManager getInstance() {
        return INSTANCE;
    }

    /** Pays for the good: unpaid, so the server keeps the user's state as it was. */
    public void pay(Context context, String goodId) {
        ToastUtil.showToast("支付未完成");
    }

    public void showRechargeDialog(String message, String from, String type) {
        ToastUtil.showToast(message);
    }
}
