/*
 * Shows the VIP purchase screen. loadBuyInfo fetches buy info on an IO thread and hands it to
 * bindInfo on the UI thread. bindInfo fills the user header, builds a price grid from the first
 * price group's goods and fills the rights grid. Tapping a price item shows its days and price and
 * records selectedGoodId. Tapping a right opens a popup with its details. The buy button refuses
 * while the teenager-mode preference is true; otherwise it starts payment for selectedGoodId.
 * onResume reloads whenever isFirstLoad is false, and initDo clears that flag after its own load.
 */
package com.talderix.swtchat.module.mine;

import utils.StatusBarUtil;
import utils.ToastUtil;

import image.ImageLoader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.VipBuyNoInfo;
import com.dalretec.modellib.data.model.VipGoodListBean;
import com.dalretec.modellib.data.model.VipLegalRightListBean;
import com.dalretec.modellib.data.model.VipOpenInfoBean;
import com.talderix.swtchat.R;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.module.mine.adapter.VipActionAdapter;
import com.talderix.swtchat.module.mine.adapter.VipPriceAdapter;
import com.talderix.swtchat.widget.GridSpacingItemDecoration;

import io.reactivex.disposables.Disposable;

import popup.VipRightsPopup;

import java.util.List;

import io.reactivex.SingleObserver;

import ProfileTypes.VipPriceGroup;

import api.ApiClient2;

import io.reactivex.schedulers.Schedulers;
import mainthread.MainThreadScheduler;

public class VipCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.nick_name_tv)
    public TextView nick_name_tv;
    @BindView(R.id.info_ll)
    public RelativeLayout info_ll;
    @BindView(R.id.ic_vip)
    public ImageView ic_vip;
    @BindView(R.id.tip_tv)
    public TextView tip_tv;

    @BindView(R.id.action_rv)
    public RecyclerView action_rv;
    public VipActionAdapter actionAdapter;
    @BindView(R.id.price_rv)
    public RecyclerView price_rv;
    public VipPriceAdapter priceAdapter;
    @BindView(R.id.buy_tv)
    public TextView buy_tv;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.days_tv)
    public TextView days_tv;

    public VipRightsPopup rightsPopup;
    /**
     * The same list is given to priceAdapter, so changes to each item's selected flag show after
     * notifyDataSetChanged.
     */
    public List<VipGoodListBean> goodList;

    public List<VipLegalRightListBean> rightList;
    /**
     * Null until a price item is tapped. Reloads do not reset it.
     */
    public String selectedGoodId;

    public boolean isFirstLoad = true;


    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        StatusBarUtil.setTransparentStatusBar(this);
        return R.layout.act_vip_center;
    }

    @Override
    public boolean showTitleBar() {
        // The base title bar is hidden; back_iv in the layout handles going back.
        return false;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Rights are laid out in a fixed three-column grid.
        action_rv.setLayoutManager(new GridLayoutManager(getMContext(), 3));
        actionAdapter = new VipActionAdapter();
        action_rv.setAdapter(actionAdapter);
    }

    @Override
    public void initDo() {
        loadBuyInfo();
        isFirstLoad = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == priceAdapter) {
            // position indexes goodList directly, because that list is the adapter's data.
            VipGoodListBean bean = goodList.get(position);
            days_tv.setText(bean.days);
            price_tv.setText("￥" + bean.price);
            selectedGoodId = bean.goodId;
            // Clears every item's flag, unless the item already marked "1" is the tapped one, in
            // which case it returns with nothing changed. Example: goods A (selected), B, C.
            // Tapping B resets all three to "0", then marks B "1". Tapping B again returns at B.
            for (VipGoodListBean vipGoodListBean : goodList) {
                if ("1".equals(vipGoodListBean.selected)) {
                    if (position == goodList.indexOf(vipGoodListBean)) return;
                }
                vipGoodListBean.selected = "0";
            }
            bean.selected = "1";
            adapter.notifyDataSetChanged();
        } else if (adapter == actionAdapter) {
            // A new popup is built on each tap.
            rightsPopup = new VipRightsPopup(getMContext());
            VipLegalRightListBean rightListBean = rightList.get(position);
            VipOpenInfoBean openInfo = rightListBean.openInfo;
            // Rights without open info show no popup.
            if (openInfo != null) rightsPopup.showAt(action_rv, openInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) loadBuyInfo();
    }

    @OnClick(R.id.buy_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.buy_tv) {
            // Defaults to false when the key was never written.
            if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false)) {
                ToastUtil.showToast("未成年人，禁止充值开通");
                return;
            }
            // selectedGoodId is passed as it stands, null if no price item was tapped.
            ActivityResultHelper.startPay(getMContext(), selectedGoodId, null, true, null, true);
        }
    }

    public void loadBuyInfo() {
        // Work runs on the IO scheduler and results are observed on the UI scheduler, so bindInfo
        // can touch views. Errors are ignored, so the screen keeps whatever it showed before.
        ApiClient2.getVipBuyInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(MainThreadScheduler.ui())
                .subscribe(new SingleObserver<VipBuyNoInfo>() {
                    @Override
                    public void onSuccess(VipBuyNoInfo data) {
                        bindInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void bindInfo(VipBuyNoInfo info) {
        //头
        VipBuyNoInfo.UserinfoBean userinfo = info.userinfo;
        if (userinfo != null) {
            ImageLoader.load(userinfo.avatar, iv_head);
            nick_name_tv.setText(userinfo.nickname);
            // The header's selected state follows vipStatus "1"; the buy text below switches to
            // the renewal label on the same test.
            info_ll.setSelected("1".equals(userinfo.vipStatus));

            buy_tv.setText("1".equals(userinfo.vipStatus) ? "立即续费" : "立即购买");

            VipBuyNoInfo.VipIconBean vipIcon = userinfo.vipIcon;
            if (vipIcon != null) {
                ImageLoader.loadSized(vipIcon.getIconUrl(),ic_vip,vipIcon.getWidth(),vipIcon.getHeight());
            }


            tip_tv.setText(userinfo.tips);
        }
        //会员入口
        List<VipPriceGroup> priceGroups = info.priceGroups;
        // This return also skips the rights list, so rights are bound only when at least one price
        // group exists.
        if (priceGroups == null || priceGroups.size() <= 0) return;
        // Only the first price group is shown.
        VipPriceGroup priceGroup = priceGroups.get(0);
        goodList = priceGroup.goods;
        if (goodList != null && goodList.size() > 0) {
            //清除上次加载添加的间距
            while (price_rv.getItemDecorationCount() > 0) {
                price_rv.removeItemDecorationAt(0);
            }
            // Columns equal the number of goods, up to three. For example, 2 goods give 2 columns,
            // and 5 goods give 3 columns over two rows.
            if (goodList.size() < 3) {
                price_rv.setLayoutManager(new GridLayoutManager(getMContext(), goodList.size()));
                price_rv.addItemDecoration(new GridSpacingItemDecoration(goodList.size(), getResources().getDimensionPixelSize(R.dimen.space_5), true));

            } else {
                price_rv.setLayoutManager(new GridLayoutManager(getMContext(), 3));
                price_rv.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.space_5), true));
            }

            // A fresh adapter is built on each load, so the click listener is attached again.
            priceAdapter = new VipPriceAdapter();
            price_rv.setAdapter(priceAdapter);
            priceAdapter.setOnItemClickListener(this);
            priceAdapter.setNewData(goodList);
        }
        //添加操作列表
        rightList = priceGroup.rights;
        // The rights adapter and its listener are updated only when the new list has items.
        if (rightList != null && rightList.size() > 0) {
            actionAdapter.setNewData(rightList);
            actionAdapter.setOnItemClickListener(this);
        }
    }

}
