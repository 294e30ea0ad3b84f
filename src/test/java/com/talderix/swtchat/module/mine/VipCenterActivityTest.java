/*
 * Robolectric tests of the VIP centre screen against a test server shared by the class. open signs
 * in through MineFragmentTest.openMenuRoute, checks that the menu route leads to this screen,
 * builds it from that intent and waits until priceAdapter is set. The local tap measures and lays
 * out a list so its rows exist before a click. Each test signs in as a different account, which
 * decides whether the screen shows a member or a non-member.
 */
package com.talderix.swtchat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.talderix.swtchat.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in, opens the VIP centre from the Mine tab's menu and waits for its first load. */
    private static ActivityController<VipCenterActivity> open(String mobile, String password) throws Exception {
        // Clears the cached user so the given account's profile is loaded instead of the previous
        // test's.
        UserCacheManager.instance = null;
        Intent route = MineFragmentTest.openMenuRoute(mobile, password, "vip_center");
        assertEquals(VipCenterActivity.class.getName(), route.getComponent().getClassName());
        ActivityController<VipCenterActivity> controller = Robolectric.buildActivity(VipCenterActivity.class, route).setup();
        // priceAdapter is set only after the data arrives, so its presence marks the first load.
        TestServer.await(() -> controller.get().priceAdapter != null);
        return controller;
    }

    private static void tap(RecyclerView list, int position) {
        // A RecyclerView with no measure and layout pass has no view holders to find; the width is
        // fixed at 1080 pixels and the height is left free.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTheVipStateThePricesAndTheRights() throws Exception {
        VipCenterActivity activity = open("13800000001", "123456").get();
        assertEquals("林小雨", activity.nick_name_tv.getText().toString());
        // The first account is a current member, so the button offers renewal and the info area is
        // selected.
        assertEquals("立即续费", activity.buy_tv.getText().toString());
        assertTrue(activity.info_ll.isSelected());
        assertEquals("会员特权生效中，续费可延长有效期", activity.tip_tv.getText().toString());
        assertEquals(3, activity.price_rv.getAdapter().getItemCount());
        // Three prices are laid out three to a row, beside three rights.
        assertEquals(3, ((GridLayoutManager) activity.price_rv.getLayoutManager()).getSpanCount());
        assertEquals(3, activity.action_rv.getAdapter().getItemCount());
    }

    @Test
    public void tappingAPriceSelectsItAndARightShowsItsInfo() throws Exception {
        VipCenterActivity activity = open("13800000002", "654321").get();
        // Tapping the second price shows its days and price, stores its good id and marks only
        // that item selected with the string "1".
        tap(activity.price_rv, 1);
        assertEquals("90天", activity.days_tv.getText().toString());
        assertEquals("￥78", activity.price_tv.getText().toString());
        assertEquals("vip_90", activity.selectedGoodId);
        assertEquals("1", activity.goodList.get(1).selected);
        assertEquals("0", activity.goodList.get(0).selected);

        tap(activity.action_rv, 2);
        // Tapping the third right opens a popup that shows that right's text.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("查看所有看过你的人", ((TextView) popup.findViewById(R.id.rights_content_tv)).getText().toString());

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyIsRefusedInTeenagerModeAndOtherwiseStaysUnpaid() throws Exception {
        ActivityController<VipCenterActivity> controller = open("13800000003", "111111");
        VipCenterActivity activity = controller.get();
        tap(activity.price_rv, 0);
        // The flag is read when the button is clicked, so setting it first makes the purchase
        // refused with a toast.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true);
        activity.buy_tv.performClick();
        assertEquals("未成年人，禁止充值开通", ShadowToast.getTextOfLatestToast());

        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false);
        // Runs what the first click posted before the second click.
        shadowOf(getMainLooper()).idle();
        activity.buy_tv.performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Object loaded = activity.priceAdapter;
        // Pausing and resuming reloads from the server; a new priceAdapter instance marks the
        // reload, after which this account shows the non-member texts.
        controller.pause().resume();
        TestServer.await(() -> activity.priceAdapter != loaded);
        assertEquals("立即购买", activity.buy_tv.getText().toString());
        assertEquals("开通会员，尊享专属特权", activity.tip_tv.getText().toString());
    }
}
