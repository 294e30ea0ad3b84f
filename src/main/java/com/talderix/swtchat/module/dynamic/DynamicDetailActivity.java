/*
 * Shows a full-screen, vertically paged list of posts, read from the JSON in the "data" extra and
 * opened at the "position" extra. Each time a different item becomes fully visible, it becomes the
 * current one: the single shared video player moves into that item's frame, and the item's details
 * are fetched again. Gestures and row taps act on that current item, which is held in the shared
 * fields position, currentDynamic and currentItemView. A single tap unlocks a locked post or
 * toggles video playback, a double tap likes the post, and a row tap can follow, like, send a gift
 * or start a video call. The title bar's action sheet reports, blacklists or deletes the post; a
 * delete hands back the deleted index as the result. Gifts sent from the gift dialog play on the
 * global animation view, and a countdown finishing sends the combo-end message.
 */
package com.talderix.swtchat.module.dynamic;

import pay.RechargeManager;

import helper.ComboGiftManager;
import helper.DiceAnimHelper;
import utils.ToastUtil;

import countdown.CountDownListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.baseutils.baselibs.widget.ActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.net.ApiError;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.gift.GiftShopDialog;
import com.talderix.swtchat.module.dynamic.adapter.DynamicDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import api.DynamicApi;
import api.UserApi;
import repository.BlogApi;

import call.AVChatLauncher;

import app.db.UserCacheManager;

import app.live.LiveRoomInfo;

import network.ApiCallback;
import net.DynamicPublishResult;

import blog.BlogDetail;

import com.google.gson.reflect.TypeToken;

/**
 * Description: 动态详情
 */
public class DynamicDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, CountDownListener, ComboGiftManager.ComboListener, DynamicDetailAdapter.DetailCallback {
    @BindView(R.id.tv_title_back)
    public TextView tv_title_back;
    @BindView(R.id.tv_title_name)
    public TextView tv_title_name;
    @BindView(R.id.tv_report)
    public TextView tv_report;
    @BindView(R.id.recyclerView)
    public VerticalRecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the list parsed from the "data" extra; when that extra is
     * missing, the adapter gets no data and nothing is shown.
     */
    public List<DynamicModel> dynamicList;
    public DynamicModel currentDynamic;
    public DynamicDetailAdapter adapter;
    /**
     * Index of the current item. It comes from the intent, is then overwritten by every new fully
     * visible item, and is read by the fetch, unlock and delete callbacks.
     */
    public int position;
    /**
     * Index of the last fully visible item already handled; -1 means none yet, so the first item
     * shown is never skipped.
     */
    public int scrollPosition = -1;
    /**
     * Row view of the current item, taken from the layout manager. The header, praise and video
     * updates write straight into it.
     */
    public View currentItemView;
    /**
     * Set by refreshVideoView to whether the current post has a video URL. It decides whether a
     * single tap toggles playback and whether onResume resumes the player.
     */
    public boolean isVideoItem = false;
    /**
     * Frame that last received the shared player. It is emptied before the player moves, so the
     * player never sits in two rows.
     */
    public FrameLayout videoContainer = null;
    /**
     * One player shared by every row. refreshVideoView detaches it from the old row's frame and
     * adds it to the current row's frame.
     */
    public DynamicVideoLayout videoLayout;

    @Override
    public int getContentViewId() {
        // The full-screen flag is set while the layout id is being supplied, so the status bar is
        // hidden for the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The snap helper makes each swipe settle on exactly one whole page. That is why the first
        // completely visible position in the scroll listener is the page being shown.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        //关闭动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Defaults to 0 when no user is cached. The adapter gets true only when the cached value
        // is exactly 1.
        int isGoDiamondsRecord = 0;
        LiveRoomInfo roomInfo = UserCacheManager.getInstance().getUser();
        if (roomInfo != null) {
            isGoDiamondsRecord = roomInfo.getUserInfo().getIsGoDiamondsRecord();
        }
        adapter = new DynamicDetailAdapter(this, isGoDiamondsRecord == 1);
        recyclerView.setAdapter(adapter);

        videoLayout = new DynamicVideoLayout(this);
        // The adapter must already be set, because setupListeners loads data into it and registers
        // this activity as its callbacks.
        setupListeners(manager);
    }

    @Override
    public void initDo() {

    }

    public GestureDetector gestureDetector;

    public final void setupListeners(LinearLayoutManager manager) {
        dynamicList = new ArrayList<>();
        PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_COMBO_GIFT, "");

        String data = getIntent().getStringExtra("data");
        if (data != null) {
            Gson gson = new Gson();
            dynamicList = gson.fromJson(data, new TypeToken<List<DynamicModel>>() {
            }.getType());
        }
        // Defaults to 0. After scrollToPosition, RecyclerView calls onScrolled with zero deltas
        // once layout finishes, and that call makes the starting item current.
        position = getIntent().getIntExtra("position", 0);
        if (null != dynamicList && !dynamicList.isEmpty()) {
            adapter.setNewData(dynamicList);
            recyclerView.scrollToPosition(position);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Back and report respond only while the list is idle, so they never act on an
                // item that is in the middle of being swapped.
                tv_title_back.setClickable(newState == RecyclerView.SCROLL_STATE_IDLE);
                tv_report.setClickable(newState == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = manager.findFirstCompletelyVisibleItemPosition();
                // Skip repeated callbacks while the same item stays fully visible, and skip when
                // nothing is fully visible (-1) mid-swipe. scrollPosition starts at -1, so the
                // first item shown, item 0 too, is handled once.
                if (scrollPosition == first
                        || first < 0) {
                    return;
                }
                // position is shared with fetchDynamicDetail, unlockDynamic and deleteDynamic.
                // Those keep the item or slot they asked for, so a swipe before the reply does not
                // change which slot gets written.
                position = first;
                // Example: a swipe from page 2 to 3 gives first = 3 against scrollPosition 2, so
                // page 3 is handled. Then scrollPosition becomes 3 and later callbacks for page 3
                // return early.
                currentItemView = manager.findViewByPosition(first);
                if (first >= 0 && adapter != null) {
                    currentDynamic = adapter.getItem(first);
                    if (currentDynamic == null) return;
                    // currentDynamic must be set before refreshVideoView, which reads its video
                    // URL, lock status and pictures.
                    refreshVideoView();
                    fetchDynamicDetail(currentDynamic.getBlogId(), false);
                    // scrollPosition is recorded only after a non-null item, so a position whose
                    // item was missing is tried again on the next callback.
                    scrollPosition = first;
                }
            }
        });

        adapter.setOnItemChildClickListener(this);
        adapter.setDetailCallback(this);

        // The base listener does nothing. All behaviour sits in the double-tap listener, which
        // receives events through handleTouchEvent.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (currentDynamic == null) return false;
                // On a locked post the unlock prompt opens; only a shown video toggles play.
                if (currentDynamic.getLockStatus() == 1) {
                    confirmUnlock();
                } else if (videoLayout != null && isVideoItem) {
                    videoLayout.togglePlay();
                }
                // Returning false leaves the event unconsumed, so it also reaches other handlers.
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //双击点赞
                praiseDynamic();
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Needs currentItemView and currentDynamic to already describe the same item, as the scroll
     * listener arranges. It returns early when the row has no fl_video frame.
     */
    public final void refreshVideoView() {
        FrameLayout layout = null;
        if (currentItemView != null) {
            layout = currentItemView.findViewById(R.id.fl_video);
        }
        if (layout == null) return;
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }

        // A post counts as a video post whenever its video URL is non-empty, whether it is locked
        // or not.
        isVideoItem = (!TextUtils.isEmpty(currentDynamic.getVideo()));
        if (videoLayout != null) {
            videoLayout.pause();
        }

        if (isVideoItem) {
            setTitleText(null);
            // For a locked video the player stays detached and paused; the previous frame was
            // already emptied above.
            if (currentDynamic.getLockStatus() == 1) {
                return;
            }
            layout.removeAllViews();
            layout.addView(videoLayout);
            // Plays the video URL and also passes the first picture of the post.
            videoLayout.play(currentDynamic.getPictures().get(0), currentDynamic.getVideo());
            videoContainer = layout;
        } else {
            ViewPager viewPager = currentItemView.findViewById(R.id.picPager);
            if (viewPager != null)
                setTitleText(String.format("%s/%s", (viewPager.getCurrentItem() + 1), currentDynamic.getPictures() == null ? 0 : currentDynamic.getPictures().size()));
        }
    }

    /**
     * 请求接口更新当前动态
     */
    public final void fetchDynamicDetail(String dynamicId, boolean forceNotify) {
        // forceNotify is true only from onResume; scrolling passes false.
        BlogApi.getBlogDetail(dynamicId).subscribe(new ApiCallback<BlogDetail>() {
            @Override
            public void onSuccess(BlogDetail data) {
                super.onSuccess(data);
                if (data == null || data.model == null || adapter == null) return;
                // A reply for an item the user has swiped away from is dropped.
                if (currentDynamic == null || !dynamicId.equals(currentDynamic.getBlogId())) return;
                DynamicModel update = data.model;
                boolean hasLockChanged = currentDynamic.getLockStatus() != update.getLockStatus();
                // Replacing and rebinding the row happens only when forced or when the lock status
                // differs, such as a post now unlocked.
                if (forceNotify || hasLockChanged) {
                    // The item asked for is still the current one, at position.
                    adapter.getData().set(position, update);
                    adapter.notifyItemChanged(position);
                    currentDynamic = update;
                    if (hasLockChanged) {
                        refreshVideoView();
                    }
                } else {
                    // Otherwise currentDynamic is kept, and only the counts, follow icon and
                    // praise icon of the visible row are rewritten. Because the row is not
                    // rebound, a playing video is left alone.
                    updateHeaderViews(update);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Writes the model's counts and flags straight into the views of currentItemView. The
     * adapter's data list is not touched.
     */
    public final void updateHeaderViews(DynamicModel update) {
        if (currentItemView == null || update == null) return;
        TextView tv_praises = currentItemView.findViewById(R.id.tv_praises);
        TextView tv_browse = currentItemView.findViewById(R.id.tv_browse);
        ImageView iv_focus = currentItemView.findViewById(R.id.iv_focus);
        ImageView iv_praise = currentItemView.findViewById(R.id.iv_praise);
        tv_praises.setText(String.valueOf(update.getPraiseCount()));
        tv_browse.setText(String.valueOf(update.getBrowseCount()));
        // The follow icon is hidden on the user's own post or when isFollow is 1, and shown in
        // every other case.
        iv_focus.setVisibility(update.getUserId().equals(ApiService.getUserProfile().getUserId()) ? View.GONE
                : (update.getIsFollow() == 1 ? View.GONE : View.VISIBLE));
        // The filled praise icon is used only when isPraise is 1.
        iv_praise.setImageResource(update.getIsPraise() == 1 ?
                R.mipmap.ic_praises_d_p : R.mipmap.ic_praises_d_n);
    }

    /**
     * 关注用户
     */
    public final void followUser(DynamicModel dynamic) {
        // The tapped item's model is passed in, so a follow still applies to that post even if the
        // user has swiped away.
        UserApi.follow(dynamic.getUserId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                super.onSuccess(data);
                ToastUtil.showToast(getString(R.string.follow_success));
                if (adapter == null) return;
                // Mutates the tapped item in place. currentItemView is updated only while it
                // still shows that item.
                dynamic.setIsFollow(1);
                if (currentDynamic != null && dynamic.getBlogId().equals(currentDynamic.getBlogId())) updateHeaderViews(dynamic);
            }

            @Override
            public void onError(String errorMsg) {
                // An empty server message is replaced with a fixed failure text.
                errorMsg = TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg;
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
        // The adapter calls this through DetailCallback with row touches, so taps and double taps
        // on the page reach the gesture detector created in setupListeners.
        gestureDetector.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.tv_report, R.id.tv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.tv_report:
                report();
                break;
        }
    }

    @Override
    public void setTitleText(String title) {
        // A null or empty title hides the title view; refreshVideoView passes null for video
        // posts.
        if (TextUtils.isEmpty(title)) {
            tv_title_name.setVisibility(View.GONE);
        } else {
            tv_title_name.setText(title);
            tv_title_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean showTitleBar() {
        // Returns false because this screen uses its own tv_title views and no base title bar.
        return false;
    }

    public final void report() {
        if (currentDynamic == null) return;
        // Compares the post owner with the logged-in user id: the user's own posts get only
        // Delete, while others get Report and Blacklist.
        boolean isMyDynamic = currentDynamic.getUserId().equals(ApiService.getUserProfile().getUserId());
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                .builder();
        //举报/拉黑/删除
        if (!isMyDynamic) {
            actionSheetDialog
                    .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    startReport();
                                }
                            })
                    .addSheetItem("拉黑", ActionSheetDialog.SheetItemColor.Black,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    confirmBlacklist();
                                }
                            });
        } else {
            actionSheetDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    confirmDelete();
                }
            });
        }

        actionSheetDialog.show();
    }

    /**
     * 点赞动画
     */
    public final void playPraiseAnim() {
        // Each like adds a fresh icon to the iv_praise_anim overlay and removes it when its
        // animation ends, so quick repeated likes show overlapping icons.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_praises_d_p);
        iv_praise_anim.addView(imageView);
        ObjectAnimator animator = DiceAnimHelper.createAnimator(imageView, 1000, 1f, 1f, 0f, 2.5f, 1.8f, 2.0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                iv_praise_anim.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public final void showReportDialog() {
    }

    /**
     * 弹出删除提示
     */
    public final void confirmDelete() {
        // The positive action starts the delete request and closes the dialog. The result arrives
        // later in deleteDynamic's callback.
        showConfirmDialog("删除后不可恢复，确认删除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDynamic();
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认是否拉黑
     */
    public final void confirmBlacklist() {
        showConfirmDialog(getString(R.string.black_list_tip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addToBlack();
                dialog.dismiss();
            }
        });
    }

    /**
     * 解锁动态
     */
    public void unlockDynamic() {
        // Does nothing when no item is current. The request is made for the post that is current
        // when the user confirms.
        if (currentDynamic != null) {
            // The slot of the item asked for, kept in case the user swipes before the reply.
            final int index = position;
            DynamicApi.unlockDynamic(currentDynamic.getBlogId())
                    .subscribe(new ApiCallback<BlogDetail>() {
                        @Override
                        public void onSuccess(BlogDetail data) {
                            super.onSuccess(data);
                            ToastUtil.showToast("解锁成功");
                            if (data != null && data.model != null &&
                                    adapter != null && adapter.getData() != null) {
                                // notifyDataSetChanged rebinds every row, including the one
                                // holding the unlocked post.
                                adapter.getData().set(index, data.model);
                                adapter.notifyDataSetChanged();
                                // Example: unlocking post 4 and swiping to 5 before the reply
                                // replaces slot 4, but currentDynamic stays post 5 and its video
                                // view is not refreshed.
                                if (index == position) {
                                    currentDynamic = data.model;
                                    refreshVideoView();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.showToast(errorMsg);
                        }

                        // Both onError overloads are overridden. On this one, an ApiError with
                        // code 501 opens the recharge dialog with the gold_not_enough text.
                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            if (error instanceof ApiError) {
                                ApiError apiError = (ApiError) error;
                                int code = apiError.getCode();
                                if (code == 501) {
                                    RechargeManager.getInstance()
                                            .showRechargeDialog(getString(R.string.gold_not_enough),
                                                    "sendgift", "user");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the current post has a video URL; onPause pauses the player in every
        // case.
        if (videoLayout != null && isVideoItem) {
            videoLayout.resume();
        }

        if (currentDynamic == null
                || TextUtils.isEmpty(currentDynamic.getBlogId()))
            return;
        // Passing true makes every return to this screen replace and rebind the current row with
        // fresh server data.
        fetchDynamicDetail(currentDynamic.getBlogId(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoLayout != null) {
            videoLayout.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player. The animation view is destroyed, and the combo state is
        // cleared so no combo-end message is tied to a finished screen.
        if (videoLayout != null) {
            videoLayout.release();
        }

        if (globalAnimView != null) {
            globalAnimView.destroy();
            globalAnimView = null;
        }
        comboGiftMsg = null;

        //清理下监听
        ComboGiftManager.getInstance().removeListener(this);
    }

    /**
     * 添加黑名单
     */
    public final void addToBlack() {
        // Blacklists the owner of the post that is current when the action-sheet item is
        // confirmed.
        DynamicApi.addBlacklist(currentDynamic.getUserId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("加入黑名单成功");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast("加入黑名单失败");
            }
        });
    }

    /**
     * 删除动态
     */
    public final void deleteDynamic() {
        // The index is captured when the request starts, so a later swipe cannot change the index
        // that is returned.
        final int index = position;
        BlogApi.deleteBlog(currentDynamic.getBlogId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("删除成功");
                Intent intent = new Intent();
                // Returns the deleted item's index, as it was when the delete was asked for, so
                // the caller can remove it from its own list.
                intent.putExtra("position", index);
                setResult(RESULT_OK, intent);
                DynamicDetailActivity.this.finish();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast("删除失败，请稍后重试~");
            }
        });
    }

    /**
     * 点赞
     */
    public final void praiseDynamic() {
        // Always likes currentDynamic, even when called from a row tap.
        if (currentDynamic == null) return;
        BlogApi.praiseBlog(currentDynamic.getBlogId()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                super.onSuccess(data);
                playPraiseAnim();
                if (currentItemView != null) {
                    ImageView iv_praise = currentItemView.findViewById(R.id.iv_praise);
                    TextView tv_praises = currentItemView.findViewById(R.id.tv_praises);
                    iv_praise.setImageResource(R.mipmap.ic_praises_d_p);
                    // The shown count is the model's count plus one; the model itself is not
                    // updated. Example: 10 shows 11, and a second like still shows 11 until
                    // updateHeaderViews rewrites it with server data.
                    tv_praises.setText(String.valueOf(currentDynamic.getPraiseCount() + 1));
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The animation plays even when the request fails; only the icon and count are
                // left unchanged.
                playPraiseAnim();
            }
        });
    }

    @BindView(R.id.iv_praise_anim)
    public RelativeLayout iv_praise_anim;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null) return;
        DynamicModel item = (DynamicModel) adapter.getItem(position);
        if (item == null) return;
        switch (view.getId()) {
            case R.id.iv_face:
                ActivityResultHelper.openUserDetail(this, item.getUserId());
                break;
            case R.id.iv_focus:
                followUser(item);
                break;
            case R.id.rl_praise:
                praiseDynamic();
                break;
            case R.id.iv_gift:
                showGiftDialog(item);
                break;
            case R.id.rl_option:
                // An empty user id does nothing. A call to the user's own id shows a toast instead
                // of calling.
                if (!TextUtils.isEmpty(item.getUserId())) {
                    if (item.getUserId().equals(ApiService.getUserProfile().getUserId())) {
                        ToastUtil.showToast("亲，不可以呼叫自己哦~");
                        return;
                    }
                    AVChatLauncher.startCall(this, item.getUserId(), AVChatType.VIDEO);
                }
                break;
        }

    }

    /**
     * 显示礼物面板
     */
    public final void showGiftDialog(DynamicModel dynamic) {
        MsgUserInfo toUser = new MsgUserInfo();
        toUser.userid = dynamic.getUserId();
        toUser.nickname = dynamic.getNickname();
        toUser.avatar = dynamic.getAvatar();
        // While the gift dialog is open, this activity is not a combo listener; onGiftDismiss adds
        // it back.
        ComboGiftManager.getInstance().removeListener(this);
        GiftShopDialog giftShopDialog = new GiftShopDialog()
                .setSource("user")
                .setUserId(dynamic.getUserId())
                .setToUserInfo(toUser)
                .setComboMsg(comboGiftMsg)
                .setGiftShopListener(new GiftShopListener() {
                    @Override
                    public void onSendGiftMsg(GiftChatMsg giftChatMsg) {
                        if (giftChatMsg == null) return;
                        comboGiftMsg = giftChatMsg;
                        // An animated gift with no recipient gets a recipient that holds only the
                        // post author's avatar before the animation is shown.
                        if (!TextUtils.isEmpty(giftChatMsg.info.gift.getAnimUrl())
                                && giftChatMsg.info.toUserInfo == null) {
                            MsgUserInfo msgUser = new MsgUserInfo();
                            msgUser.avatar = dynamic.getAvatar();
                            giftChatMsg.info.toUserInfo = msgUser;
                        }
                        //显示礼物动画
                        globalAnimView.showGiftAnim(giftChatMsg);
                    }

                    @Override
                    public int getSpend() {
                        // Always reports a spend of 0 to the gift dialog.
                        return 0;
                    }

                    @Override
                    public void onGiftDismiss(GiftChatMsg giftChatMsg) {
                        //缓存保留
                        comboGiftMsg = giftChatMsg;
                        // Registering again means the combo countdown can call onCountDownFinish
                        // on this activity.
                        ComboGiftManager.getInstance().addListener(DynamicDetailActivity.this);
                    }
                });
        giftShopDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 跳转举报
     */
    public final void startReport() {
        // Opens the report screen for the owner of the current post; it returns when there is no
        // post or the owner id is empty.
        if (currentDynamic == null) return;
        if (TextUtils.isEmpty(currentDynamic.getUserId())) return;
        ActivityResultHelper.openReport(this,
                currentDynamic.getUserId());
    }

    /**
     * 解锁弹窗
     */
    public final void confirmUnlock() {
        // Confirming closes the dialog before calling unlockDynamic; cancelling only closes it.
        new AlertDialog.Builder(this)
                .setMessage("确定花费20金币，解锁该动态吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        unlockDynamic();
                    }
                })
                .show();
    }

    /**
     * 确认弹窗
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // The cancel button dismisses the dialog by itself. The given listener runs on confirm and
        // must dismiss the dialog itself, as both callers do.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", onClickListener)
                .show();
    }

    // ---- region {连击礼物逻辑}
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView globalAnimView;
    @BindView(R.id.rl_gift_parent)
    public RelativeLayout parent;
    /**
     * Last gift message sent from the gift dialog. It is set on send and on dismiss, and cleared
     * when the combo countdown finishes or the screen is destroyed.
     */
    public GiftChatMsg comboGiftMsg;

    @Override
    public void onCountDownTicks(long value) {

    }

    @Override
    public void onCountDownFinish() {
        //发送连击结束消息
        NimCustomMsgManager.sendComboEndMsg(comboGiftMsg);
        // Cleared after the end message so the next gift dialog opens without a pending combo.
        comboGiftMsg = null;
    }
    //endregion
}
