/*
 * A FrameLayout that shows one user's video card, with the cover frame, profile fields, label
 * icons, price and action buttons. The constructor stores the entity and then calls initView,
 * which inflates the layout, finds the child views, sets the follow icon from
 * videoEntity.followed, fills the fields through bindUserInfo and wires the click handlers. The
 * gift button and giftListener share pendingGiftMsg, so a gift left from one gift panel is handed
 * back to the next. The cover image in firstFrameView is shown or hidden after a delay, and it is
 * shown again whenever a child view is removed.
 */
package com.talderix.swtchat.module.video;

import image.ImageLoader;
import utils.DimenUtil;
import utils.ToastUtil;
import utils.DisplayUtil;

import app.db.UserCacheManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import call.AVChatLauncher;

import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserVideoEntity;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import network.ApiCallback;
import net.DynamicPublishResult;

import app.live.UserProfile;
import app.live.LiveRoomInfo;

import api.ApiService;
import api.UserApi;

public class VideoChatItemView extends FrameLayout {

    public View videoPlayView;
    public UserProfile callManager;
    public View attentionView;
    public GlobalAnimView globalAnimView;
    /**
     * Holds the card's data. initView and every click handler read it, so it must be assigned
     * before initView runs.
     */
    public UserVideoEntity videoEntity;
    /**
     * Holds the last gift message reported by giftListener. It may be null and is passed back to
     * the gift button's listener on each click.
     */
    public GiftChatMsg pendingGiftMsg;
    public View muteView;
    /**
     * Holds the cover image that sits over the video area until hidden.
     */
    public ImageView firstFrameView;

    public VideoChatItemView(@NonNull Context context,final  UserVideoEntity videoEntity) {
        super(context);
        this.videoEntity = videoEntity;
        // This runs after the assignment above because initView and bindUserInfo read videoEntity
        // straight away.
        initView();
    }

    public void showFirstFrame(){
        // The no-argument Handler posts to the calling thread's looper. This makes the cover
        // appear 500 ms later, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 firstFrameView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }
    public void setVideoPlayVisible(boolean visible) {
        videoPlayView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Fills every profile widget from videoEntity. It assumes videoEntity.userInfo is non-null,
     * since it is read without a check.
     */
    public void bindUserInfo() {
        setBackgroundColor(Color.parseColor("#000000"));
        ImageLoader.load(videoEntity.cover, firstFrameView);
        firstFrameView.setVisibility(View.VISIBLE);
        TextView cityTv = findViewById(R.id.city_tv);
        TextView nickNameTv = findViewById(R.id.nick_name_tv);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing city hides the row
        // instead of showing blank text.
        if (TextUtils.isEmpty(videoEntity.userInfo.getCity())){
            cityTv.setVisibility(GONE);
        }else {
            cityTv.setVisibility(VISIBLE);
            cityTv.setText(videoEntity.userInfo.getCity());
        }
        nickNameTv.setText(videoEntity.userInfo.getNickname());
        TextView ageTv = findViewById(R.id.tv_age);
        ageTv.setBackgroundResource(R.drawable.bg_age);
        // setCompoundDrawables draws a drawable at its current bounds, so each icon is given an 11
        // dp square first.
        Drawable maleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_male);
        if (maleDrawable != null) {
            maleDrawable.setBounds(0, 0, DisplayUtil.dp2px(getContext(), 11), DisplayUtil.dp2px(getContext(), 11));
        }
        Drawable femaleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_female);
        if (femaleDrawable != null) {
            femaleDrawable.setBounds(0, 0, DisplayUtil.dp2px(getContext(), 11), DisplayUtil.dp2px(getContext(), 11));
        }
        // Any sex value other than 1, including 0 or an unknown value, gets the female icon.
        ageTv.setCompoundDrawables(videoEntity.userInfo.getSex() == 1 ? maleDrawable : femaleDrawable, null, null, null);
        ageTv.setText(String.valueOf(videoEntity.userInfo.getAge()));

        LiveRoomInfo loginUser = UserCacheManager.getInstance().getUser();
        // The default of 0 means that when no user is cached, the branch below that skips the
        // first label is taken.
        int sex = 0;
        // 标签
        if (loginUser != null && loginUser.getUserInfo() != null){
            sex = loginUser.getUserInfo().getSex();
        }
        LinearLayout labelLayout = findViewById(R.id.ll_label);
        // Clearing first keeps repeated calls from stacking duplicate label icons.
        labelLayout.removeAllViews();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        //判断用户性别,隐藏第一个标签
        if (videoEntity.labels != null && !videoEntity.labels.isEmpty()) {
            for (int i = 0; i < videoEntity.labels.size(); i++) {
                IconInfo iconInfo = videoEntity.labels.get(i);
                if (iconInfo == null){
                    continue;
                }
                // For a viewer whose sex is not 1, index 0 is skipped and labels from index 1 on
                // are added. For sex 1, every non-null label is added.
                if (sex != 1){//隐藏
                    if (i != 0){
                        ImageView imageView = new ImageView(getContext());
                        int width = 70;
                        if (iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0) {
                            // Scales the icon to a 14 dp height and keeps its aspect ratio with
                            // integer division. For example, width 120 and height 40 give
                            // 120*14/40 = 42 dp. If either side is 0, the width stays at 70 dp.
                            width = iconInfo.getWidth() * 14 / iconInfo.getHeight();
                        }
                        // applyDimension turns dp into pixels for this screen's density, and the
                        // int cast drops any fraction.
                        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
                        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, displayMetrics);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
                        params.leftMargin = DimenUtil.dp2px(5);
                        imageView.setLayoutParams(params);
                        ImageLoader.load(iconInfo.getIconUrl(), imageView);
                        labelLayout.addView(imageView);
                    }
                }else{
                    ImageView imageView = new ImageView(getContext());
                    int width = 70;
                    // This uses the same 14 dp height scaling as the other branch.
                    if (iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0) {
                        width = iconInfo.getWidth() * 14 / iconInfo.getHeight();
                    }
                    int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
                    int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, displayMetrics);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
                    params.leftMargin = DimenUtil.dp2px(5);
                    imageView.setLayoutParams(params);
                    ImageLoader.load(iconInfo.getIconUrl(), imageView);
                    labelLayout.addView(imageView);
                }
            }
        }
        //签名
        TextView signTv = findViewById(R.id.sign_tv);
        if (TextUtils.isEmpty(videoEntity.userInfo.getSignature())){
            signTv.setVisibility(GONE);
        }else {
            signTv.setVisibility(VISIBLE);
            signTv.setText(videoEntity.userInfo.getSignature());
        }
        //头像
        ImageView avatarImage = findViewById(R.id.avatar_image);
        ImageLoader.load(videoEntity.userInfo.getAvatar(), avatarImage);
        TextView priceTv = findViewById(R.id.tv_video_price);
        // A null or empty price hides the price view entirely.
        if (!TextUtils.isEmpty(videoEntity.videoPrice)) {
            priceTv.setText(videoEntity.videoPrice);
            priceTv.setVisibility(VISIBLE);
        } else {
            priceTv.setVisibility(GONE);
        }
        ImageView lineImage = findViewById(R.id.line_iv);
        IconInfo lineInfo = videoEntity.lineIcon;
        // When lineIcon is null, the line image keeps its layout defaults and no image is loaded.
        if (lineInfo != null) {
            int width = 70;
            if (lineInfo.getWidth() != 0 && lineInfo.getHeight() != 0) {
                // For example, an icon 90 wide and 30 high gives 90*14/30 = 42 dp at a 14 dp
                // height.
                width = lineInfo.getWidth() * 14 / lineInfo.getHeight();
            }
            int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, displayMetrics);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
            lineImage.setLayoutParams(params);
            ImageLoader.load(lineInfo.getIconUrl(), lineImage);
        }

        avatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires this view to be built with an Activity context. Any other
                // context throws a ClassCastException on click.
                ActivityResultHelper.openUserDetail((Activity)getContext(),videoEntity.userId);
            }
        });
    }

    public void hideFirstFrame(){
        // This posts on the calling thread's looper and hides the cover after 500 ms. A
        // showFirstFrame posted earlier can still run after it, so the last delayed call wins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstFrameView.setVisibility(View.GONE);
            }
        }, 500);
    }

    public void addSingleView(SingleVCView singleView) {
        // Index 0 puts the added view first in drawing order, so the inflated overlay (cover,
        // buttons, labels) draws on top of it.
        addView(singleView, 0);
    }

    /**
     * This listener is handed to the gift panel from the gift button, and it reports back into
     * pendingGiftMsg.
     */
    public GiftShopListener giftListener = new GiftShopListener() {
        @Override
        public void onGiftDismiss(GiftChatMsg msg) {
            // This stores even a null message, which clears any pending gift.
            pendingGiftMsg = msg;
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            // A null message is ignored, so neither the stored gift nor the animation changes.
            if (msg == null) {
                return;
            }
            pendingGiftMsg = msg;
            showGiftAnim(pendingGiftMsg);
        }

        @Override
        public int getSpend() {
            return 0;
        }
    };

    public final void followUser() {
        // The follow request is sent for the card's user. The callbacks only toast and update
        // local state.
        UserApi.follow(videoEntity.userId).execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(DynamicPublishResult result) {
                ToastUtil.showToast(R.string.follow_success);
                // Marking the entity as followed keeps the follow icon hidden if this entity is
                // bound again later, because initView reads followed.
                videoEntity.followed = 1;
                attentionView.setVisibility(GONE);
            }
        });
    }

    @Override
    public void removeView(View view){
        super.removeView(view);
        firstFrameView.setVisibility(View.VISIBLE);
    }

    public void initView(){
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so findViewById on this view finds them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_main_video, this);
        ButterKnife.bind(this, root);
        callManager = ApiService.getUserProfile();
        attentionView = root.findViewById(R.id.attention_iv);
        videoPlayView = root.findViewById(R.id.iv_video_play);
        globalAnimView = root.findViewById(R.id.v_glob_anim);
        muteView = root.findViewById(R.id.iv_mute);
        firstFrameView = root.findViewById(R.id.video_first_img);
        // Only followed == 1 hides the follow icon. Any other value shows it.
        attentionView.setVisibility((videoEntity.followed == 1 ? GONE : VISIBLE));
        // This must run after firstFrameView is found, because bindUserInfo loads the cover into
        // it.
        bindUserInfo();
        findViewById(R.id.video_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts a video-type call to the card's user and, like the avatar click,
                // needs an Activity context.
                AVChatLauncher.startCall((Activity) getContext(), videoEntity.userId, AVChatType.VIDEO);
            }
        });
        findViewById(R.id.chat_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionHelper.startP2PSession(getContext(), videoEntity.userId);
            }
        });
        findViewById(R.id.gift_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either the p2p customization or its gift listener is null, the click does
                // nothing.
                SessionCustomization p2pCustomization = SessionHelper.getP2pCustomization();
                if (p2pCustomization != null) {
                    SessionCustomization.GiftButtonClickListener listener = p2pCustomization.onSendGiftButtonClickListener;
                    if (listener != null) {
                        // This passes the pending gift and giftListener, so results from the gift
                        // panel flow back into this view.
                        listener.onClick(getContext(), videoEntity.userId, pendingGiftMsg, MsgUserInfo.from(videoEntity.userInfo), giftListener);
                    }
                }
            }
        });
        attentionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                followUser();
            }
        });
        // The play icon starts hidden, and callers show it through setVideoPlayVisible.
        setVideoPlayVisible(false);
    }

    public final void showGiftAnim(GiftChatMsg chatMsg) {
        // The null check means a layout without the animation view just skips the gift animation.
        if (globalAnimView != null) {
            globalAnimView.showGiftAnim(chatMsg);
        }
    }
}
