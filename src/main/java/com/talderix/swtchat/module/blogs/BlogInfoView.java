/*
 * Shows one blog post inside a FrameLayout inflated from view_blog_info: author header, text, a
 * picture or video list, label and tag icons, a topic chip, and the praise, flower and comment
 * counts. bind() fills the views from a DynamicModel and keeps that model, the current user and a
 * comment callback. Most tap handlers read these, so bind must run before the user can tap.
 * Follow, praise, flower, comment, blacklist and delete each call the network. On success they
 * change fields on the kept model and the matching views. A delete ends by finishing the host
 * Activity with a result.
 */
package com.talderix.swtchat.module.blogs;

import popup.PopupView;

import utils.PictureNavigator;
import utils.DimenUtil;
import utils.ToastUtil;
import utils.DisplayUtil;

import app.db.UserCacheManager;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baseutils.baselibs.widget.ActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.talderix.apppublicmodule.module.report.SpacingDecoration;
import com.dalretec.modellib.data.model.CustomInfo;
import com.dalretec.modellib.data.model.FlowerPopInfo;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserFlower;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.net.ApiError;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.ui.animor.HeartLayout;
import com.talderix.swtchat.widget.GridNotOutDecoration;

import image.ImageLoader;

import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

import network.ApiCallback;
import net.DynamicPublishResult;
import net.ResultCallback;

import api.ApiService;
import api.UserApi;
import repository.BlogApi;

import app.live.UserProfile;
import app.live.LiveRoomInfo;

import appconfig.LabelConfig;
import analytics.AnalyticsUtil;

/**
 * Also serves as the item-click listener for the picture adapter that bind creates, so media taps
 * arrive in onItemClick below.
 */
public class BlogInfoView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The post on screen. bind sets it, every tap handler reads it, and follow, praise, flower and
     * blacklist results change it in place so later taps see the new state.
     */
    public DynamicModel model;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_praise)
    public TextView tv_praise;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.rv_label)
    public RecyclerView rv_label;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.iv_label)
    public ImageView iv_label;
    /**
     * playFlowerAnimation does not animate this field; it looks up the view with this id inside
     * whichever view it is given.
     */
    @BindView(R.id.iv_flower)
    public View iv_flower;
    @BindView(R.id.tv_follow)
    public TextView tv_follow;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.tv_flower_num)
    public TextView tv_flower_num;
    @BindView(R.id.heart_layout)
    public HeartLayout heart_layout;
    @BindView(R.id.flower_ll)
    public View flower_ll;
    /**
     * Supplied by bind. The comment tap uses it to clear the reply target and open the input.
     */
    public CommentCallback callback;
    /**
     * Holds bind's from value, which is sent back as the "from_tag" extra when a deleted post
     * closes the screen.
     */
    public int fromTag;
    /**
     * Created on the first follow, unfollow or comment and reused by all later ones.
     */
    public loading.LoadingDialog loadingDialog;
    /**
     * Fetched again on each bind. It is compared with the post owner and is also the key for the
     * stored flower-popup preference.
     */
    public UserProfile currentUser;
    /**
     * Row inside the flower popup. Its selected state means "don't ask again" and is saved as the
     * inverse of showPopup.
     */
    public View tipLayout;
    /**
     * The flower popup built most recently. Its cancel and confirm buttons dismiss it through this
     * field.
     */
    public PopupView popup;
    /**
     * A value of 1 turns on the wealth or charm icon in bind. It stays 0 when there is no cached
     * user or no settings.
     */
    public int labelMode;
    /**
     * Host screen, used for dialogs, navigation, loading images and setResult/finish after a
     * delete.
     */
    public Activity activity;

    /**
     * The layout is inflated with this view as root, so its children attach here before
     * ButterKnife binds the fields. labelMode is read only once here, so a later settings change
     * does not reach a view that already exists.
     */
    public BlogInfoView(@NonNull Activity context) {
        super(context);
        this.activity = context;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_blog_info, this));
        LiveRoomInfo liveRoomInfo = UserCacheManager.getInstance().getUser();
        if (liveRoomInfo !=null && liveRoomInfo.getLiveSettings()!=null) labelMode=liveRoomInfo.getLiveSettings().getShowLabel();
    }

    /**
     * A null icon hides the view. Otherwise the view is shown, and applyIconSize sizes it and
     * loads the image.
     */
    public final void bindIcon(IconInfo iconInfo, ImageView mIvVip) {
        if (iconInfo == null) {
            mIvVip.setVisibility(View.GONE);
        } else {
            mIvVip.setVisibility(View.VISIBLE);
            applyIconSize(iconInfo, mIvVip, mIvVip.getLayoutParams());
        }
    }

    /**
     * One handler for every tap on this view. Most branches use model, callback or currentUser,
     * which are only set once bind has run.
     */
    @OnClick({R.id.tv_comment, R.id.tv_praise, R.id.iv_head, R.id.tv_delete, R.id.flower_ll,
            R.id.tv_follow, R.id.ll_face_kiss, R.id.ll_face_tongue, R.id.ll_face_tears})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (model != null) {
                    ActivityResultHelper.openUserDetail(activity, model.getUserId());
                }
                // The analytics event is logged even when no model is bound and no navigation
                // happens.
                AnalyticsUtil.onEvent(activity, "ForumDetails_Head_Click");
                break;
            case R.id.tv_praise://点赞
                if (model != null) {
                    praise(model.getBlogId(), 0);
                }
                break;
            case R.id.tv_follow: //关注
                // An isFollow of 0 means not yet followed; any other value is treated as followed,
                // so the tap unfollows.
                if (model == null) return;
                if (model.getIsFollow() == 0) {
                    followUser();
                } else {
                    unfollowUser();
                }
                break;

            case R.id.tv_delete: //删除
                if (model != null) {
                    // The confirmation text warns that a deleted post can't be restored. Only OK
                    // reaches deleteBlog.
                    EasyAlertDialogHelper.createOkCancelDiolag(activity, null, "该条内容删除后不可恢复，确定删除吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doOkAction() {
                            deleteBlog(model.getBlogId());
                        }

                        @Override
                        public void doCancelAction() {

                        }
                    }).show();
                }
                break;
            case R.id.flower_ll:
                // Chooses between asking first and sending at once. With no saved preference the
                // popup opens. With a saved one, the popup opens only if showPopup is true and the
                // saved time is on a different day from now. So a user who confirmed today without
                // ticking the tip sends directly until tomorrow. A user who ticked it always sends
                // directly.
                UserFlower userFlower = FlowerPopInfo.getUserFlower(currentUser.getUserId());
                if (userFlower == null) {
                    showSendFlowerPopup(model,view,0);
                } else {
                    //未关闭提示且不是同一天时弹窗，否则直接送花
                    if (userFlower.isShowPopup() && !FlowerPopInfo.isSameDay(userFlower.getTime(), new Date())) {
                        showSendFlowerPopup(model,view,0);
                    } else {
                        playFlowerAnimation(model,view,0);
                    }
                }
                break;
            case R.id.tv_comment:
                // Passing a null target means the new comment answers the post itself, not another
                // comment.
                callback.setReplyTarget(null, null);
                callback.showCommentInput();
                break;
            case R.id.ll_face_tongue://调皮
                // These quick reactions post a fixed emoji token as the comment body, with no
                // reply user.
                sendComment(model.getBlogId(), null, "[调皮捣蛋]");
                break;
            case R.id.ll_face_kiss: //亲嘴
                sendComment(model.getBlogId(), null, "[亲嘴]");
                break;

            case R.id.ll_face_tears://笑哭
                sendComment(model.getBlogId(), null, "[笑哭]");
                break;
        }
    }

    /**
     * On success isFollow becomes 1 and the button now reads unfollow, so the next tap takes the
     * other branch. On error only a toast shows and the model is left as it was.
     */
    public final void followUser() {
        if (loadingDialog == null) {
            loadingDialog = new loading.LoadingDialog(getContext());
        }
        loadingDialog.show();
        UserApi.follow(model.getUserId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(DynamicPublishResult model) {
                ToastUtil.showToast(R.string.follow_success);
                // The qualified name is needed because the callback parameter is also called model
                // and hides the field.
                BlogInfoView.this.model.setIsFollow(1);
                tv_follow.setText(R.string.unfollow);
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    /**
     * Mirrors followUser: on success isFollow returns to 0 and the button label goes back to the
     * follow text.
     */
    public final void unfollowUser() {
        if (loadingDialog == null) {
            loadingDialog = new loading.LoadingDialog(getContext());
        }
        loadingDialog.show();
        UserApi.unfollow(model.getUserId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(DynamicPublishResult model) {
                ToastUtil.showToast(R.string.del_follow_success);
                BlogInfoView.this.model.setIsFollow(0);
                tv_follow.setText("关注TA");
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    /**
     * The send request starts first and the animation runs alongside it, so the animation plays
     * before the server answers. Scale keyframes 1, 0.1, 1, 0.6, 1 run over 1200 ms with a
     * decelerating curve. Each call replaces flowerAnimator, so a failed send can only cancel the
     * most recent animation.
     */
    public void playFlowerAnimation(DynamicModel model,View view,int position) {
        loadFlowerCount(model.getBlogId(), position);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.1f, 1f, 0.6f, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.1f, 1f, 0.6f, 1f);
        flowerAnimator = ObjectAnimator.ofPropertyValuesHolder(view.findViewById(R.id.iv_flower), scaleXHolder, scaleYHolder).setDuration(1200);
        flowerAnimator.setInterpolator(new DecelerateInterpolator(1));
        flowerAnimator.start();
    }

    public final void applyIconSize(IconInfo iconInfo, ImageView mIvVip, ViewGroup.LayoutParams layoutParams) {
        // Width and height give the aspect ratio. Float division means a zero height throws no
        // exception; the ternary below then uses 40 dp.
        float size = (float) iconInfo.getWidth() / iconInfo.getHeight();
        layoutParams.height = DimenUtil.dp2px(16);
        // Height is fixed at 16 dp and width keeps the ratio. For a 60×20 icon, size is 3 and
        // width is 48 dp.
        layoutParams.width = DimenUtil.dp2px(iconInfo.getHeight() == 0 ? 40 : (16 * size));
        ImageLoader.load(iconInfo.getIconUrl(), mIvVip);
    }

    /**
     * Kept so that a failed flower send can stop the running animation.
     */
    public ObjectAnimator flowerAnimator;
    /**
     * The grid spacing decoration, created once and reused across binds.
     */
    public GridNotOutDecoration decoration;

    public void updateFlowerNum(Object response,int pos) {
        // The success value must be a String holding the new count. It is shown before the model
        // null check, so the label updates even with no bound model.
        String flowerNum = (String) response;
        tv_flower_num.setText(flowerNum);
        if (model == null) return;
        model.setFlowerNum(flowerNum);
        if (heart_layout != null) {
            // The heart burst only plays after the server confirms the flower.
            heart_layout.addHeart();
        }
    }

    /**
     * A failure is ignored, and the UI only changes after success. Repeat taps are not blocked, but
     * only the first success adds one to the local count.
     */
    public void praise(String id, int pos) {
        BlogApi.praiseBlog(id).applySchedulers().subscribeWith(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSafeNext(DynamicPublishResult result) {
                // The superclass handler runs first, then the local praise state is updated.
                super.onSafeNext(result);
                onPraiseSuccess(pos);
            }
        });
    }

    public void loadFlowerCount(String blogId, int pos) {
        // An error is shown and stops the flower animation; the count and the heart effect don't
        // update. The Disposable is not kept, so the request can't be cancelled when the view goes
        // away.
        BlogApi.sendFlower(blogId).subscribe(new io.reactivex.SingleObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ApiError.messageOf(e));
                if (flowerAnimator != null) flowerAnimator.cancel();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object response) {
                // The raw response is passed on; updateFlowerNum casts it to the count text.
                updateFlowerNum(response, pos);
            }
        })
        ;
    }

    /**
     * Call once per post before any tap. Views keep no state from the previous post except the
     * kept grid decoration, the label spacing decoration and the iv_label icon when labelMode
     * isn't 1.
     */
    public void bind(DynamicModel model, int from, CommentCallback commentCallback) {
        this.callback = commentCallback;
        this.fromTag = from;
        this.model = model;
        currentUser = ApiService.getUserProfile();

        // The owner sees delete and no follow button; everyone else sees the opposite (see the end
        // of this method).
        boolean isMyself = currentUser.getUserId().equals(model.getUserId());
        tv_delete.setVisibility(isMyself ? VISIBLE : GONE);
        ImageLoader.load(model.getAvatar(), iv_head);
        tv_nick.setText(model.getNickname());
        tv_time.setText(model.getTime());
        tv_praise.setText(String.valueOf(model.getPraiseCount()));
        tv_age.setText(model.getAge());
        // When the description is empty it is hidden, but its text is still set.
        tv_desc.setVisibility(TextUtils.isEmpty(model.getDescription()) ? GONE : VISIBLE);
        tv_desc.setText(model.getDescription());
        tv_comment.setText(model.getCommentNum());//评论
        tv_flower_num.setText(model.getFlowerNum());
        tv_age.setBackgroundResource(R.drawable.bg_age);
        Drawable maleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_male);
        if (maleDrawable != null) {
            // Bounds must be set by hand because setCompoundDrawables uses each drawable's
            // existing bounds. Both icons are sized to 11 dp squares.
            maleDrawable.setBounds(0, 0, DisplayUtil.dp2px(getContext(), 11), DisplayUtil.dp2px(getContext(), 11));
        }
        Drawable femaleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_female);
        if (femaleDrawable != null) {
            femaleDrawable.setBounds(0, 0, DisplayUtil.dp2px(getContext(), 11), DisplayUtil.dp2px(getContext(), 11));
        }
        // A gender of 1 picks the male icon; any other value picks the female one.
        tv_age.setCompoundDrawables(model.getGender() == 1 ? maleDrawable : femaleDrawable, null, null, null);
        // An isPraise of 1 shows the filled icon in pink; anything else shows the outline in grey,
        // as onPraiseSuccess later sets.
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(1==model.getIsPraise()? R.drawable.ic_prise_p: R.drawable.ic_prise_n, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(activity, 1==model.getIsPraise()? R.color.pink:R.color.black_999999));

        //icon  财富和魅力值标签
        if (labelMode==1) {
            String labelKey="";
            if (model.getGender()==1 && model.getWealth()!=null) labelKey=String.format("wealth_%s", model.getWealth().getLevel());
            else if (model.getCharm()!=null) labelKey=String.format("charm_%s", model.getCharm().getLevel());
            bindIcon(LabelConfig.getInstance().getIcon(labelKey), iv_label);
        }
        //vipIcon
        bindIcon(LabelConfig.getInstance().getIcon(String.format("vip_%s",model.getVip())), iv_vip);

        // Cleared first so rebinding the same view never stacks old tag icons. A non-null list
        // shows the row even when it is empty or all its entries are null.
        ll_tags.removeAllViews();
        if (model.getTags() != null) {
            for (int i = 0; i < model.getTags().size(); i++) {
                IconInfo tag = model.getTags().get(i);
                if (tag != null) {
                    ImageView view = new ImageView(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin=DimenUtil.dp2px(5);
                    view.setLayoutParams(lp);
                    bindIcon(tag, view);
                    ImageLoader.load(tag.getIconUrl(), view);
                    ll_tags.addView(view);
                }
            }
            ll_tags.setVisibility(VISIBLE);
        } else {
            ll_tags.setVisibility(GONE);
        }
        BaseQuickAdapter blogPicAdapter;
        // One decoration is kept across binds and taken off first, so a rebind of the same view
        // never holds two.
        if (decoration == null) decoration = new GridNotOutDecoration(3, DimenUtil.dp2px(5));
        rv_list.removeItemDecoration(decoration);
        // && binds tighter than ||, so a single column is used when there is a video or exactly
        // one picture. One picture and no video gives one column. Four pictures give a 3-column
        // grid with spacing.
        if (!TextUtils.isEmpty(model.getVideo()) || model.getPictures() != null && model.getPictures().size() == 1) {
            if (!TextUtils.isEmpty(model.getVideo())) {
                if (model.getPictures() == null) {
                    model.setPictures(new RealmList<>());
                }
                // A video post with no pictures gets the video URL added as its only picture, so
                // the adapter has one item to show. This changes the model's own list.
                if (model.getPictures().isEmpty()) model.getPictures().add(model.getVideo());
            }
            rv_list.setLayoutManager(new LinearLayoutManager(activity));//有视频或只有一张图时单列显示
            // Original pictures are given to the adapter only in the single-column case.
            blogPicAdapter = new BlogPicAdapter(model.getVideo(), 1, model.getPictures());
            ((BlogPicAdapter) blogPicAdapter).setOriginalPictures(model.getOriginalPictures());
        } else {
            // The grid branch is the only place the spacing decoration is added, which matches its
            // removal above.
            rv_list.addItemDecoration(decoration);
            rv_list.setLayoutManager(new GridLayoutManager(activity, 3));
            blogPicAdapter = new BlogPicAdapter(model.getVideo(), 3, model.getPictures());
        }
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(blogPicAdapter);
        // Picture and video taps are sent to this view's onItemClick.
        blogPicAdapter.setOnItemClickListener(this);

        if (this.rv_label != null) {
            this.rv_label.setFocusable(false);
            ((SimpleItemAnimator) rv_label.getItemAnimator()).setSupportsChangeAnimations(false);
            rv_list.setNestedScrollingEnabled(false);
            // The spacing decoration is added on the first bind only.
            if (rv_label.getItemDecorationCount() == 0) rv_label.addItemDecoration(new SpacingDecoration(DimenUtil.dp2px(5), 0, true));
            rv_label.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // A new adapter is made on each bind. It gets data only when the post has a topic, so
            // a post without one shows an empty list.
            BaseQuickAdapter<CustomInfo, BaseViewHolder> adapter = new BlogLabelAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    if (adapter1.getItem(position) != null) {
                        CustomInfo topic = (CustomInfo) adapter1.getItem(position);
                        // Opening the topic page needs an Activity context; otherwise the tap is
                        // ignored.
                        if (topic != null && getContext() instanceof Activity) {
                            ActivityResultHelper.openTopic((Activity) getContext(),topic.getId(),topic.getName());
                        }
                    }
                }
            });
            rv_label.setAdapter(adapter);
            if (model.getTopic() != null) {
                ArrayList<CustomInfo> tags = new ArrayList<>();
                tags.add(model.getTopic());
                adapter.setNewData(tags);
            }

        }
        tv_follow.setVisibility(isMyself ? GONE : VISIBLE);
        // The label follows isFollow: 0 shows the follow text, any other value the unfollow text.
        tv_follow.setText(model.getIsFollow()==0? "关注TA" :"取消关注");

    }

    /**
     * No sheet opens for an empty user id or when context or current user is missing. blackUser 1
     * means already blacklisted, so the second item offers removal. The sheet also offers a report
     * item.
     */
    public final void showActionDialog(int blackUser, String guanliUid, int pos) {
        if (TextUtils.isEmpty(guanliUid)) {
            return;
        }
        boolean isBlackuser = blackUser == 1;
        if (getContext()==null || currentUser==null) return;
        new ActionSheetDialog(getContext())
                .builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openReport(guanliUid);
                    }
                })
                .addSheetItem(isBlackuser ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        toggleBlacklist(guanliUid, pos, isBlackuser);
                    }
                })
                .show();
    }

    /**
     * Only adding to the blacklist asks for confirmation; toggleBlacklist removes without asking.
     */
    public final void showBlacklistConfirm(String guanliUid, int pos) {
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    addToBlacklist(guanliUid, pos);
                    dialog.dismiss();
                })
                .show();
    }

    public final void openReport(String uid) {
        if(TextUtils.isEmpty(uid)) return;
        ActivityResultHelper.openReport(getContext(), uid);
    }

    public final void toggleBlacklist(String guanliUid, int pos, boolean blackUser) {
        if(blackUser){
            removeFromBlacklist(guanliUid, pos);
        }else{
            showBlacklistConfirm(guanliUid, pos);
        }
    }

    /**
     * On success the model's blacklist flag is set to 1. On error a failure toast shows and the
     * model is left as it was.
     */
    public final void addToBlacklist(String guanliUid, int pos) {
        BlogApi.addBlacklist(guanliUid)
                .subscribe(new ApiCallback<DynamicPublishResult>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast("加入黑名单失败");
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult result) {
                        ToastUtil.showToast("加入黑名单成功");
                        updateFollowState(true, pos);
                    }
                });
    }

    /**
     * Mirror of addToBlacklist: on success the flag returns to 0.
     */
    public final void removeFromBlacklist(String guanliUid, int pos) {
        BlogApi.removeBlacklist(guanliUid)
                .subscribe(new ApiCallback<DynamicPublishResult>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast("移除黑名单失败");
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult result) {
                        ToastUtil.showToast("移除黑名单成功");
                        updateFollowState(false, pos);
                    }
                });
    }

    /**
     * Changes only the model's blacklist flag (1 joined, 0 removed). No view is touched, and pos
     * is not read.
     */
    public final void updateFollowState(boolean isJoin, int pos) {
        if (model == null) return;
        model.setIsBlack(isJoin ? 1 : 0);
    }

    /**
     * A new popup is built on every call. Confirming saves a UserFlower with showPopup set to the
     * inverse of the tip row's selection and the current time, then sends and animates. Cancelling
     * dismisses without sending or saving. The saved time is what the same-day check in click
     * compares.
     */
    public void showSendFlowerPopup(DynamicModel model,View view,int position) {
        View root = activity.getLayoutInflater().inflate(R.layout.pop_send_flower, null, false);
        tipLayout = root.findViewById(R.id.tip_ll);
        tipLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setSelected(!tipLayout.isSelected());
            }
        });
        root.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view1) {
                popup.dismiss();
            }
        });
        root.findViewById(R.id.sure_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserFlower flower = new UserFlower();
                flower.setUserId(currentUser.getUserId());
                flower.setShowPopup(!tipLayout.isSelected());//勾选了不弹窗
                flower.setTime(new Date().getTime());
                FlowerPopInfo.save(flower);
                popup.dismiss();
                // Here view is the method's tapped view, because the click parameter is named v.
                // The animation therefore targets the flower icon inside the tapped view.
                playFlowerAnimation(model,view,position);
            }
        });
        popup = new PopupView.Builder(this.activity)
                .setFocusable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(root)
                .setSize(DisplayUtil.getScreenWidth(this.activity)-DisplayUtil.dp2px(activity,30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popup.show();
        // Centred in the window of the tapped view.
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);//设置显示位置
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For a video post every item opens the player, whichever item was tapped. Otherwise a
        // preview of the original pictures opens at the tapped position, so the original list is
        // taken to be in the same order as the shown list.
        if (model == null) return;
        if (!TextUtils.isEmpty(model.getVideo())) {
            //播放视频
            ActivityResultHelper.playVideo(activity, model.getVideo());
        } else {
            //查看原图
            ArrayList<LocalMedia> images = new ArrayList<>();
            // With no original pictures nothing opens.
            if (model.getOriginalPictures() == null) return;
            for (int i = 0; i < model.getOriginalPictures().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(model.getOriginalPictures().get(i));
                images.add(media);
            }
            PictureNavigator.previewPicture(activity, position, images, false);
        }
    }

    /**
     * Only the first success adds one: an unpraised count of 7 becomes 8, and a repeat success
     * leaves it at 8. The icon and colour become the praised style that bind shows when isPraise
     * is 1.
     */
    public void onPraiseSuccess(int pos) {
        if (model.getIsPraise() != 1) model.setPraiseCount(model.getPraiseCount() + 1);
        model.setIsPraise(1);
        tv_praise.setText(String.valueOf(model.getPraiseCount()));
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prise_p, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(activity, R.color.pink));
    }

    //发送评论
    public void sendComment(String blogId, String uid, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new loading.LoadingDialog(getContext());
        }
        loadingDialog.show();
        BlogApi.sendComment(blogId, uid, msg)
                .subscribe(new ApiCallback<DynamicPublishResult>() {
                    @Override
                    public void onError(String msg) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult model) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil.showToast("评论成功，等待后台审核");
                    }
                });
    }

    /**
     * Lets the host set the comment count shown on the comment button.
     */
    public void setCommentSize(int size) {
        tv_comment.setText(String.valueOf(size));
    }


    //删除Blog
    public void deleteBlog(String blogId) {
        // A failure shows the server message. A success closes the host screen through
        // finishWithDeleted.
        BlogApi.deleteBlog(blogId).applySchedulers().subscribeWith(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSafeNext(DynamicPublishResult result) {
                super.onSafeNext(result);
                finishWithDeleted();
            }
        });
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void finishWithDeleted() {
        // The result carries from_tag and a type of "blog_delete" so the caller can tell a delete
        // from other results. The host Activity then finishes.
        Intent intent = new Intent();
        intent.putExtra("from_tag", fromTag);
        intent.putExtra("type", "blog_delete");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Does nothing with its argument.
     */
    public final void ignoreMessage(String msg) {}

}
