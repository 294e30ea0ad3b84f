/*
 * Renders the signed-in user's "mine" page: the profile header, stats, level labels, a coin or
 * income card, a banner and a grid of function entries. Taps on these open recharge, web pages,
 * routes or activities. Each resume runs refreshUserInfo, which reads the cached profile from
 * ApiService, fills the header and labels and asks MinePresenter to load data for the user id. The
 * presenter answers through the LiveSeatView callbacks onSeatRequest and onSeatUpdated, and
 * onSeatRequest then calls refreshCallSwitch to fetch UserInfo2 and mirror callAccept onto the
 * switch and MainActivity. userProfile, userInfo and chargeUrl are shared state written by these
 * callbacks and read by the click handler.
 */
package com.talderix.swtchat.module.mine;

import popup.PopupView;

import image.ImageLoader;
import utils.DimenUtil;
import utils.NumberFormatUtil;
import utils.ToastUtil;

import bus.EventBus;
import bus.Subscribe;

import utils.DisplayUtil;

import router.RouterHelper;

import loading.LoadingDialog;

import app.view.LiveSeatView;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.baseutils.baselibs.utils.rxbus2.ThreadMode;
import com.talderix.apppublicmodule.module.report.SpacingDecoration;
import com.dalretec.modellib.data.model.IconInfo;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.adapter.MineMenuAdapter;
import com.talderix.swtchat.base.BaseMainFragment;
import com.talderix.swtchat.dialog.BeautyTipsConfirmDialog;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.face.RealVerifyAct;
import com.talderix.swtchat.module.mine.adapter.MineInfoAdapter;
import com.talderix.swtchat.mvp.presenter.MinePresenter;
import com.talderix.swtchat.ui.activity.UserEditInfoActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.realm.RealmList;

import java.util.List;

import network.ApiCallback;
import net.DynamicPublishResult;
import net.ResultCallback;

import model.BannerItem;
import model.CoinData;
import model.HomeData;
import model.OnlineEvent;
import app.live.UserInfo2;
import app.live.UserProfile;
import app.live.UserStats;

import api.ApiRequest;
import api.ApiService;

import appconfig.LabelConfig;

/**
 * Implements LiveSeatView so MinePresenter, created with this fragment in initDo, can push coin
 * data and page sections back to it.
 */
public class MineFragment extends BaseMainFragment implements LiveSeatView {

    @BindView(R.id.mine_info_recyclerview)
    public RecyclerView mine_info_recyclerview;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.head_rl)
    public RelativeLayout head_rl;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_label)
    public LinearLayout ll_label;
    @BindView(R.id.signtext)
    public TextView signtext;
    @BindView(R.id.coin_title_tv)
    public TextView coin_title_tv;
    @BindView(R.id.tv_guard_me_num)
    public TextView tv_guard_me_num;
    @BindView(R.id.tv_attention_num)
    public TextView tv_attention_num;
    @BindView(R.id.tv_fans_num)
    public TextView tv_fans_num;
    @BindView(R.id.tv_look_num)
    public TextView tv_look_num;
    @BindView(R.id.banner)
    public Banner bannerView;
    @BindView(R.id.function_rv)
    public RecyclerView function_rv;
    @BindView(R.id.coin_tip_tv_2)
    public TextView coin_tip_tv_2;
    @BindView(R.id.coin_title_tv_2)
    public TextView coin_title_tv_2;
    @BindView(R.id.coin_num_tv)
    public TextView coin_num_tv;
    @BindView(R.id.coin_iv)
    public ImageView coin_iv;
    @BindView(R.id.call_switch)
    public ImageView call_switch;
    @BindView(R.id.tv_age)
    public TextView tv_age;

    /**
     * Created in initView and used without a null check by refreshUserInfo, so initView must have
     * run before the first resume.
     */
    public MineInfoAdapter infoAdapter;
    public MineMenuAdapter menuAdapter;
    public MinePresenter presenter;
    public PopupView popupView;
    /**
     * Created in initDo; updateCallSetting shows it without a null check.
     */
    public LoadingDialog loadingDialog;
    /**
     * Starts as an empty UserInfo2 so the call switch toggle can read a callAccept before any
     * fetch; refreshCallSwitch replaces it through setUserInfo.
     */
    public UserInfo2 userInfo = new UserInfo2();
    /**
     * Null until refreshUserInfo finds a cached profile; most click cases return early while it is
     * null.
     */
    public UserProfile userProfile;
    /**
     * Filled from the first item of the second page section in onSeatUpdated; read only by the
     * l_charge case.
     */
    public String chargeUrl;

    /**
     * A null label adds nothing, so the ImageView passed in is dropped. Otherwise the view gets a
     * 5dp right margin and a 14x14dp icon and is appended to ll_label.
     */
    public final void addLabel(IconInfo label, ImageView imageView) {
        if (label != null) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.rightMargin = DimenUtil.dp2px(5.0F);
            imageView.setLayoutParams(layoutParam);
            ImageLoader.loadSized(label.getIconUrl(), imageView, DimenUtil.dp2px(14.0F), DimenUtil.dp2px(14.0F));
            ll_label.addView(imageView);
            // Type is compared as a string: "2" and "1" open the reverify popup with different
            // texts, and a null or any other type leaves the icon without a click action.
            if (label.getType() != null && label.getType().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReverifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if (label.getType() != null && label.getType().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新认证
                        showReverifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }
        }
    }

    /**
     * Only the ids listed in this annotation are bound, and the switch below dispatches on the id
     * of the tapped view.
     */
    @OnClick({R.id.head_rl, R.id.btn_guard_me, R.id.attention_ll, R.id.fans_ll, R.id.blog_ll,
            R.id.l_charge, R.id.l_authentication, R.id.head_rl_bottom, R.id.l_income, R.id.call_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge://充值
                ActivityResultHelper.openRecharge(getActivity());
                break;
            case R.id.btn_guard_me://谁在守护我
                // Opens the guardian list as a web page titled with the guard_me string.
                ActivityResultHelper.openWeb(getActivity(), "https://chat-app.example/user/myguardian.php", getString(R.string.guard_me), true);
                break;
            case R.id.attention_ll:
                // The attention and fans rows open two different list pages under the same title.
                ActivityResultHelper.openWeb(getActivity(), "https://chat-app.example/user/followlist.php", "关注与粉丝", true);
                break;
            case R.id.fans_ll:
                ActivityResultHelper.openWeb(getActivity(), "https://chat-app.example/user/funslist.php", "关注与粉丝", true);
                break;
            case R.id.head_rl:
                //个人主页
                if (userProfile == null) return;
                ActivityResultHelper.openUserDetail(getContext(), userProfile.getUserId());
                break;
            case R.id.head_rl_bottom:
                if (userProfile == null) return;
                startActivity(new Intent(getContext(), UserEditInfoActivity.class));
                break;
            case R.id.l_authentication://开通认证-真人认证
                if (getContext() == null) return;
                // Only a loaded profile with verifyStatus 0 opens RealVerifyAct; any other status,
                // or no profile, shows the already-verified toast.
                if (userProfile != null && userProfile.getVerifyStatus() == 0) {
                    getContext().startActivity(new Intent(getContext(), RealVerifyAct.class));
                } else {
                    ToastUtil.showToast("你已认证过了");
                }
                break;
            case R.id.l_charge:
                //充值或收益
                if (userProfile == null || getContext() == null) return;
                // User type 1 opens recharge here and the earnings page under l_income; every
                // other type gets the reverse. For example, a type 2 user tapping l_charge follows
                // chargeUrl when it is set, and otherwise opens the fixed earnings page.
                if (userProfile.getUserType() == 1) {
                    ActivityResultHelper.openRecharge(getContext());
                } else {
                    if (!TextUtils.isEmpty(chargeUrl)) {
                        RouterHelper.openRoute(getActivity(), chargeUrl);
                    } else {
                        ActivityResultHelper.openWeb(getContext(), "https://chat-app.example/pay/income.php", getContext().getString(R.string.my_earnings), true);
                    }
                }
                break;
            case R.id.l_income:
                //充值或收益
                if (userProfile == null || getContext() == null) return;
                if (userProfile.getUserType() == 1) {
                    ActivityResultHelper.openWeb(getContext(), "https://chat-app.example/pay/income.php", getContext().getString(R.string.my_earnings), true);
                } else {
                    ActivityResultHelper.openRecharge(getContext());
                }
                break;
            case R.id.btn_bug_vip://开通VIP
                // Appends the device manufacturer as the brand query parameter of the VIP shop
                // page.
                String vipUrl = String.format("%s?brand=%s", "https://chat-app.example/pay/vipshop.php", Build.MANUFACTURER);
                ActivityResultHelper.openWeb(getActivity(), vipUrl, null, true);
                break;
            case R.id.call_switch:
                // A type 2 user who has not yet confirmed the tips dialog gets the dialog on this
                // tap instead of a toggle. Confirming sets the stored flag, so the next tap
                // toggles directly.
                boolean notDialog = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING, false);
                UserProfile user = ApiService.getUserProfile();
                if (!notDialog && getContext() instanceof Activity && user != null && user.getUserType() == 2) {
                    BeautyTipsConfirmDialog dialog = new BeautyTipsConfirmDialog();
                    dialog.setOnConfirmListener(() -> onTipsConfirmed(dialog));
                    BaseDialogFragment.showDialogFragment((FragmentActivity)
                            getContext(), dialog);
                    break;
                }
                if (userInfo == null) return;
                int callAccept = userInfo.getCallAccept();
                // Toggles the value: 1 becomes 2, and any other value becomes 1, including the
                // default of a never-fetched userInfo. Status is sent as null.
                updateCallSetting(null, callAccept == 1 ? 2 : 1);
                break;
            case R.id.blog_ll:
                if (userProfile == null) return;
                // Opens the blog route only when the profile carries stats.
                UserStats blogStats = userProfile.getUserStats();
                if (blogStats != null) {
                    RouterHelper.openRoute(getActivity(), blogStats.getBlogUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the call setting and shows the loading dialog until either callback dismisses it. On
     * success the new callAccept is stored locally, the switch is selected for any value other
     * than 1, and MainActivity is told the user is online only when the value is 1.
     */
    public void updateCallSetting(Integer status, Integer callAccept) {
        loadingDialog.show();
        ApiRequest.setCallSetting(status, callAccept, null, null)
                .enqueue(new ApiCallback<DynamicPublishResult>() {
                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(R.string.set_failed);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult result) {
                        ToastUtil.showToast(R.string.set_success);
                        // A null callAccept, or a fragment already detached from its context, only
                        // gets the toast; local state and the switch stay as they were.
                        if (callAccept != null && userInfo != null &&
                                call_switch != null && getContext() != null) {
                            userInfo.setCallAccept(callAccept);
                            call_switch.setSelected(userInfo.getCallAccept() != 1);
                            ((MainActivity) getContext()).updateOnlineStatus(userInfo.getCallAccept() == 1);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Static so the dialog's confirm lambda can call it. It stores DIALOG_NOTIFY_SETTING as true,
     * which makes the call_switch case skip the dialog from then on.
     */
    public static void onTipsConfirmed(BeautyTipsConfirmDialog dialog) {
        PropertiesUtil.getInstance().
                putBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING, true);
        dialog.dismiss();
    }


    /**
     * Static setter that the anonymous callback in refreshCallSwitch uses to replace the userInfo
     * field.
     */
    public static void setUserInfo(MineFragment mineFragment, UserInfo2 userInfo) {
        mineFragment.userInfo = userInfo;
    }

    /**
     * Each call installs a new indicator, adapter and click listener and restarts autoplay;
     * onSeatUpdated calls it every time it receives a non-empty banner section.
     */
    public final void setupBanner(List<BannerItem> bannerItemList) {
        bannerView.setIndicator(new CircleIndicator(getContext()));
        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        bannerView.setAdapter(new BannerImageAdapter<BannerItem>(bannerItemList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
                // Loads each banner image with a corner radius of 5.
                ImageLoader.loadRounded(data.getImageUrl(), holder.imageView, 5);
            }
        });

        bannerView.setOnBannerListener(new OnBannerListener<BannerItem>() {
            @Override
            public void OnBannerClick(BannerItem item, int position) {
                // A null item is ignored; otherwise its link URL is opened as a route.
                if (item == null) return;
                RouterHelper.openRoute(getActivity(), item.getLinkUrl());
            }
        });

        bannerView.start();
        // Stops the banner and its children from taking focus, so focus stays where it was when
        // the banner updates.
        bannerView.setFocusableInTouchMode(false);
        bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sets up the profile info list as a horizontal row with 4dp spacing and the function menu as
     * a 4-column grid with 22dp spacing in both directions.
     */
    @Override
    public void initView() {
        //我的资料
        infoAdapter = new MineInfoAdapter();
        mine_info_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        mine_info_recyclerview.addItemDecoration(new SpacingDecoration(DisplayUtil.dp2px(getContext(), 4), 0, true));
        mine_info_recyclerview.setAdapter(infoAdapter);

        //我的功能
        menuAdapter = new MineMenuAdapter();
        function_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        function_rv.addItemDecoration(new SpacingDecoration(DisplayUtil.dp2px(getContext(), 22),
                DisplayUtil.dp2px(getContext(), 22), true));
        function_rv.setAdapter(menuAdapter);
    }

    @Override
    public void initDo() {
        loadingDialog = new LoadingDialog(getActivity());
        presenter = new MinePresenter(this);
        presenter.init();

        // The isRegistered check keeps a repeated initDo from registering this fragment twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean isLazyLoad() {
        // Disables lazy loading for this fragment.
        return false;
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before unregistering from the bus, so no presenter result or bus
        // event reaches the fragment once it is torn down.
        if (presenter != null) presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again it reloads presenter data for the profile it already
        // holds; unlike onResume, it does not read the cached profile again.
        if (!hidden) {
            if (presenter != null && userProfile != null)
                presenter.loadData(userProfile.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the profile on every resume, which in turn reloads presenter data.
        refreshUserInfo();
    }

    @Override
    public void onSeatRequest(CoinData coinData) {
        // With no coin data or a finishing activity there is nothing to draw; the next resume or
        // show loads the data again.
        if (coinData == null || getActivity() == null
                || getActivity().isFinishing()) {
            return;
        }
        // The card changes only when the profile and all four coin views are present. User type 1
        // shows income with the gold icon; other types show coinInfo.coinNum with the income icon,
        // and only when coinInfo is present.
        if (userProfile != null && coin_num_tv != null && coin_iv != null && coin_title_tv_2 != null && coin_tip_tv_2 != null) {
            if (userProfile.getUserType() == 1) {
                setHtmlText(coin_num_tv, coinData.income);
                coin_iv.setImageResource(R.drawable.icon_mine_glod);
                coin_title_tv_2.setText("我的收益");
                coin_tip_tv_2.setText("收益多多");
            } else {
                if (coinData.coinInfo != null) {
                    setHtmlText(coin_num_tv, coinData.coinInfo.coinNum);
                    coin_iv.setImageResource(R.drawable.icon_mine_income);
                    coin_title_tv_2.setText("我的金币");
                    coin_tip_tv_2.setText("优惠多多");
                }
            }
        }
        // Runs even when the card was skipped; refreshCallSwitch itself returns on a null view.
        refreshCallSwitch(call_switch);
    }

    public void setHtmlText(TextView htmlText, String msgTxt) {
        // A null or empty text leaves the view's earlier text in place.
        if (htmlText == null || TextUtils.isEmpty(msgTxt)) return;
        // API 24 and later need the flag argument; FROM_HTML_MODE_LEGACY gives the same parsing as
        // the one-argument call used on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API 24及之后使用新API
            htmlText.setText(Html.fromHtml(msgTxt, Html.FROM_HTML_MODE_LEGACY));
        } else {
            htmlText.setText(Html.fromHtml(msgTxt));
        }
    }

    public void refreshCallSwitch(View view) {
        if (view == null) return;
        // The stored READ_CACHE flag decides whether getUserInfo may answer from the cache.
        ApiRequest.getUserInfo(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new ResultCallback<UserInfo2>() {
                    @Override
                    public void onSafeNext(UserInfo2 info) {
                        // A null result, or a fragment already detached from its context, leaves
                        // the switch untouched. Errors are ignored below in the same way.
                        if (info == null || getContext() == null) return;
                        setUserInfo(MineFragment.this, info);
                        // Selected means callAccept is anything other than 1; the online status is
                        // pushed to MainActivity from the same value.
                        view.setSelected(info.getCallAccept() != 1);
                        ((MainActivity) getContext()).updateOnlineStatus(info.getCallAccept() == 1);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    @Override
    public void onSeatUpdated(HomeData seats) {
        // Sections are read by position: index 1 holds the coin title and chargeUrl, index 2 the
        // banner and index 3 the function menu. For example, a list of 3 sections updates the
        // title and banner and leaves the menu as it was.
        if (seats.sections == null) return;
        List<List<BannerItem>> sections = seats.sections;
        if (sections.size() >= 2) {
            List<BannerItem> bannerCardList = sections.get(1);
            if (bannerCardList != null && bannerCardList.size() > 0 && getContext() != null) {
                BannerItem item = bannerCardList.get(0);
                if (item != null && coin_title_tv != null) {
                    coin_title_tv.setText(item.getTitle());
                    chargeUrl = item.getChargeUrl();
                }
            }
        }
        // A null or empty banner section hides the banner, while fewer than 3 sections leave its
        // visibility unchanged.
        if (sections.size() >= 3 && bannerView != null) {
            List<BannerItem> bannerCardList = sections.get(2);
            if (bannerCardList != null && bannerCardList.size() > 0) {
                setupBanner(bannerCardList);
                bannerView.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
        if (sections.size() >= 4) {
            List<BannerItem> bannerCardList = sections.get(3);
            if (bannerCardList != null && bannerCardList.size() > 0 && getContext() != null) {
                // A null or empty menu section keeps the adapter's previous items.
                if (menuAdapter != null) menuAdapter.setNewData(bannerCardList);
            }
        }
    }

    /**
     * Delivered on the main thread. Only events with online set to true cause a menu redraw and a
     * fresh call-switch fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnline(OnlineEvent onlineEvent) {
        if (onlineEvent == null || !onlineEvent.online) return;
        if (menuAdapter != null) menuAdapter.notifyDataSetChanged();
        refreshCallSwitch(call_switch);
    }

    public final void refreshUserInfo() {
        // A missing cached profile leaves the header as it was, and presenter data is not
        // reloaded.
        userProfile = ApiService.getUserProfile();
        if (userProfile == null) return;

        ImageLoader.load(userProfile.getAvatar(), ivHead);
        tvName.setText(userProfile.getNickname());

        UserStats userStats = userProfile.getUserStats();

        if (userStats != null) {
            tv_guard_me_num.setText(NumberFormatUtil.format(userStats.getGuardMe()));
            // Follows, fans and views arrive as strings and go through Double.parseDouble, so each
            // must hold numeric text; guardMe is formatted as it comes.
            tv_attention_num.setText(NumberFormatUtil.format(Double.parseDouble(userStats.getFollows())));
            tv_fans_num.setText(NumberFormatUtil.format(Double.parseDouble(userStats.getFuns())));
            tv_look_num.setText(NumberFormatUtil.format(Double.parseDouble(userStats.getLookMeNum())));
        }

        // An empty signature shows a placeholder prompt instead.
        signtext.setText(TextUtils.isEmpty(userProfile.getSignature()) ? "你还未填写个性签名" : userProfile.getSignature());

        setupLabels();

        // The info list is replaced only when it has entries, so an empty list keeps the previous
        // items.
        if (userProfile.getInfoList() != null && userProfile.getInfoList().size() > 0)
            infoAdapter.setNewData(userProfile.getInfoList());
        // Starts the presenter load whose results come back through onSeatRequest and
        // onSeatUpdated.
        if (presenter != null) presenter.loadData(userProfile.getUserId());
    }

    public final void setupLabels() {
        if (userProfile == null) return;
        // Views are cleared first, so repeated refreshes do not stack duplicate icons.
        ll_label.removeAllViews();
        int userType = userProfile.getUserType();
        String wealthOrCharmCode = "";
        // User type 1 with wealth data builds a key such as "wealth_3" for level 3. Any other case
        // uses the charm level, as in "charm_3", and the key stays empty when there is no charm
        // data.
        if (userType == 1 && userProfile.getWealth() != null) {
            wealthOrCharmCode = String.format("wealth_%s", userProfile.getWealth().getLevel());
        } else {
            if (userProfile.getCharm() != null) {
                wealthOrCharmCode = String.format("charm_%s", userProfile.getCharm().getLevel());
            }
        }
        IconInfo label = LabelConfig.getInstance().getIcon(wealthOrCharmCode);
        addLabel(label, new ImageView(getContext()));//添加魅力或财富图标

        //添加其余图标
        RealmList<IconInfo> iconInfoList = new RealmList<>();
        // Wealth icons come before charm icons, after the level icon, and each gets its own new
        // ImageView.
        if (userProfile.getWealthIcons() != null) iconInfoList.addAll(userProfile.getWealthIcons());
        if (userProfile.getCharmIcons() != null) iconInfoList.addAll(userProfile.getCharmIcons());
        if (iconInfoList.size() > 0) {
            for (int i = 0; i < iconInfoList.size(); i++) {
                ImageView labelView = new ImageView(getContext());
                addLabel(iconInfoList.get(i), labelView);
            }
        }
    }

    //真人认证
    public void showReverifyPopup(String content) {
        // Each call builds a new cancelable PopupView with a half-transparent backdrop and a width
        // of the screen width minus 30dp, replacing the field. The close button dismisses it, and
        // it is positioned at the center relative to ll_label.
        View customView = getLayoutInflater().inflate(R.layout.pop_reverify_face, null, false);
        TextView content_tv = customView.findViewById(R.id.content_tv);
        popupView = new PopupView.Builder(getContext())
                .setCancelable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(customView)
                .setSize(DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popupView.show();
        customView.findViewById(R.id.finish_two_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });

        content_tv.setText(content);

        popupView.showAtLocation(ll_label, Gravity.CENTER, 0, 0);
    }
}
