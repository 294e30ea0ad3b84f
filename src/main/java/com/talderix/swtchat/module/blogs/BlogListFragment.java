/*
 * Shows a paged list of DynamicModel posts loaded by BlogListPresenter, with pull-to-refresh,
 * load-more, an optional hot-banner header and per-item actions such as follow, praise, flowers,
 * quick emoji comments, delete, report and blacklist. The presenter calls back into the FeedView
 * methods, and those methods update the BlogAdapter in place. dataOffset is the shared paging
 * state: onRefresh resets it to 0, and each non-null page adds 20. showDynamicList and showTitle
 * use it to tell a first page from a later one. initView must run before any refresh or load-more,
 * because it creates the presenter and the adapter that the other methods use.
 */
package com.talderix.swtchat.module.blogs;

import utils.DisplayUtil;

import popup.PopupView;

import util.JsonUtil;
import utils.ToastUtil;
import util.AppStateUtils;

import app.view.FeedView;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baseutils.baselibs.pagerfragment.BasePagerFragment;
import com.baseutils.baselibs.widget.ActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.dalretec.modellib.data.model.FlowerPopInfo;
import com.dalretec.modellib.data.model.UserFlower;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.mvp.presenter.BlogListPresenter;
import com.talderix.swtchat.ui.animor.HeartLayout;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.List;

import network.ApiCallback;
import net.DynamicPublishResult;

import api.DynamicApi;
import api.ApiService;
import api.UserApi;

import app.live.BlogBanner;
import app.live.UserProfile;
import app.live.AdItem;

import blog.BlogDetail;

import loading.LoadingDialog;

import analytics.AnalyticsUtil;

/**
 * 动态列表fragment
 */
public class BlogListFragment extends BasePagerFragment implements FeedView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    // 列表Type
    public String listType;
    // 分页偏移量
    public int dataOffset;

    /**
     * Positions passed to getItem are data indices. View lookups and notify calls add
     * getHeaderLayoutCount, so a banner header shifts rows by one.
     */
    public BlogAdapter adapter;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    /**
     * Created lazily and reused by sendComment, followUser and unfollowUser, so only one loading
     * dialog exists per fragment.
     */
    public LoadingDialog loadingDialog;

    /**
     * Built anew on every initView call, even when the rest of the view setup is skipped by the
     * isViewInitialized guard.
     */
    public BlogListPresenter presenter;
    // 用户信息
    public UserProfile currentUser;
    //礼物动画
    public ObjectAnimator flowerAnimator;

    // 送花提示
    public View tipLayout;
    // 送花弹窗
    public PopupView sendFlowerPopup;
    // 热点
    public BlogTopHotView topHotView;
    /**
     * Mirrors the last onHiddenChanged value. It starts true, so onResume forwards a visible state
     * only after the fragment has been reported shown.
     */
    public boolean isHiddenState = true;
    /**
     * Makes the adapter, listeners and presenter.initData setup in initView run once per fragment
     * instance.
     */
    public boolean isViewInitialized;

    /**
     * May be null. It receives scroll state changes and a signal when a first page of the "follow"
     * list arrives.
     */
    public BlogListCallback listCallback;

    /**
     * Set this before the list scrolls or loads; events that arrive while it is null are dropped.
     */
    public void setListCallback(BlogListCallback callback) {
        this.listCallback = callback;
    }

    @Override
    public void initDo() {
        // Does nothing until parseBundle has set a non-empty listType, because loadHotBlogs checks
        // it.
        loadHotBlogs();
    }

    @Override
    public void initView() {
        // Assigned before the guard, so repeat calls replace the presenter while the adapter keeps
        // the one it was given on first setup.
        presenter = new BlogListPresenter(this);
        currentUser = ApiService.getUserProfile();
        if (isViewInitialized) {
            return;
        }
        isViewInitialized = true;
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BlogAdapter(presenter, true);
        rv_list.setAdapter(adapter);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        // The empty view is shown by the adapter whenever setNewData gives it no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_hint, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("好像有点冷清，你来热个场吧");
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Load-more is tied to rv_list, which calls onLoadMoreRequested when the end of the list
        // is reached.
        adapter.setOnLoadMoreListener(this, rv_list);
        // 添加滚动监听器
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 状态变化时回调
                if (listCallback != null) {
                    // Passes this fragment along so one callback can serve several list pages.
                    listCallback.onScrollStateChanged(BlogListFragment.this, newState);
                }
            }
        });
        // Runs only on first setup, after the adapter exists, because the presenter's replies
        // write into it.
        presenter.initData();
        rv_list.setNestedScrollingEnabled(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_blog_list;
    }

    @Override
    public void onRealVisible(boolean isVisible, boolean isVisiblePager) {
        // Each time the page becomes visible both as a fragment and as the current pager page, the
        // list reloads from offset 0.
        if (isVisiblePager && isVisible) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the fragment was last shown, onHiddenChanged(false) is replayed on resume. This keeps
        // isHiddenState and any subclass handling in step.
        if (!isHiddenState) {
            onHiddenChanged(false);
        }
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // listType is sent with every requestList call. An empty value also turns off the
        // hot-banner request.
        listType = bundle.getString("type");
    }

    /**
     * 服务器数据加载完成
     *
     * @param list 动态列表
     */
    @Override
    public void showDynamicList(OrderedRealmCollection<DynamicModel> list) {
        // A list hidden earlier is shown again whenever any page arrives.
        if (rv_list != null && rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            // Offset 0 means a refresh reply, so the data is replaced and the spinner stopped.
            // Otherwise a null list marks load-more failed, a non-empty list is appended, and an
            // empty list ends paging.
            if (dataOffset == 0) {
                // Only the "follow" list type reports its first page to listCallback.
                if ("follow".equals(listType)) {
                    if (listCallback != null) {
                        listCallback.onFollowListLoaded();
                    }
                }
                adapter.setNewData(list);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            } else {
                if (list == null)
                    adapter.loadMoreFail();
                else if (list.size() > 0) {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
        // The offset advances by 20 for each non-null reply, including an empty one. For example,
        // a refresh then two more pages gives offsets 0, 20 and 40 for the three requests, so the
        // server is assumed to return at most 20 per page.
        if (list != null) {
            dataOffset += 20;
        }
    }

    /**
     * 热点数据加载完成
     *
     * @param rbanners 热点列表
     */
    @Override
    public void showBannerList(List<AdItem> rbanners) {
        // Empty or missing banner data leaves any existing header in place and changes nothing.
        if (rbanners == null || rbanners.size() == 0 || adapter == null || rv_list == null) {
            return;
        }
        // The header view is built once and reused across refreshes.
        if (topHotView == null) {
            topHotView = new BlogTopHotView(getContext());
        }
        // Old headers are removed before adding, so repeated refreshes never stack more than one
        // banner.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(topHotView);
        topHotView.setBlogHotData(rbanners);
        // Scrolls back to the top so the newly set header is visible.
        rv_list.scrollToPosition(0);
    }

    @Override
    public void showFeedList(List<BlogBanner> banners) {

    }

    @Override
    public void showTitle(String title) {
        // Treated as a load failure: it re-shows the list, then stops the refresh spinner on a
        // first page or marks load-more failed on a later one.
        if (rv_list != null && rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        if (dataOffset == 0) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void setPageCount(int count) {
        // Removes the data item at index count when that index exists. For example, count 3 with
        // five items removes the fourth. A negative or out-of-range count changes nothing.
        if (count >= 0 && adapter != null && adapter.getData().size() > count) {
            adapter.getData().remove(count);
            // A full rebind is used, so header and row positions are recomputed after the removal.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCurrentPage(int position) {
        // The given position is a data index. It marks the item as praised and redraws only its
        // row, shifted past any header.
        if (adapter == null) {
            return;
        }
        DynamicModel item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the first like of the item counts one more.
        if (item.getIsPraise() != 1) item.setPraiseCount(item.getPraiseCount() + 1);
        item.setIsPraise(1);
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    /**
     * The comment is posted without changing the list item. Both outcomes dismiss the loading
     * dialog and show a toast, and success reports that the comment awaits review.
     */
    public void sendComment(String dynamicId, String parentId, String commentContent) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        DynamicApi.comment(dynamicId, parentId, commentContent)
                .execute(new ApiCallback<DynamicPublishResult>() {

                    @Override
                    public void onError(String message) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult data) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showToast("评论成功，等待后台审核");
                    }
                });
    }

    /**
     * 刷新列表项数据并播放心形动画
     *
     * @param count    新的数量
     * @param position 数据位置（不含头部）
     */
    @Override
    public void onItemChanged(Object count, int position) {
        // Called by the presenter after a flower is sent. It stores the new count and moves the
        // heart animation to this row.
        if (adapter == null) {
            return;
        }
        // The position given here is the data index that the item click handed to the presenter,
        // which is what getItem expects.
        int adapterPosition = position;
        DynamicModel dynamicModel = adapter.getItem(adapterPosition);
        if (dynamicModel == null) {
            return;
        }
        // The count arrives as Object and is cast to String, so callers must pass the flower count
        // as a String.
        dynamicModel.setFlowerNum((String) count);
        //停止上一个位置的动画
        if (adapter.lastHeartPosition != -1 && adapter.lastHeartPosition != adapterPosition) {
            // getViewByPosition returns null when the row is not on screen, so off-screen rows are
            // simply not stopped.
            HeartLayout myLayout = (HeartLayout) adapter.getViewByPosition(adapter.lastHeartPosition + adapter.getHeaderLayoutCount(), R.id.heart_layout);
            if (myLayout != null) {
                myLayout.stopHeartAnim();
            }
        }
        //赋值新的
        adapter.lastHeartPosition = adapterPosition;

        // Looks up the row again using the updated lastHeartPosition. If the row is off screen,
        // the animation is skipped, but notifyItemChanged below still rebinds the count.
        HeartLayout myLayout = (HeartLayout) adapter.getViewByPosition(adapter.lastHeartPosition + adapter.getHeaderLayoutCount(), R.id.heart_layout);
        if (myLayout != null) {
            myLayout.startHeartAnim();
        }
        adapter.notifyItemChanged(adapterPosition + adapter.getHeaderLayoutCount());

    }

    // ================= OnRefreshListener ==================

    @Override
    public void onRefresh() {
        // The offset is reset before the request, so showDynamicList treats the reply as a first
        // page and replaces the data.
        dataOffset = 0;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        AnalyticsUtil.onEvent(getActivity(), "ForumLitst_Count");
        // Sends a list request and a hot-banner request together on every refresh.
        presenter.requestList(listType, dataOffset);
        loadHotBlogs();
    }

    // ================= RequestLoadMoreListener ==================

    @Override
    public void onLoadMoreRequested() {
        // Skipped while a refresh is running, so a load-more cannot reuse the offset that the
        // refresh reply is about to reset.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            return;
        }
        AnalyticsUtil.onEvent(getActivity(), "ForumLitst_Count");
        presenter.requestList(listType, dataOffset);
    }

    // ================= OnItemChildClickListener ==================

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This parameter hides the adapter field. Row data comes from the parameter, and expand
        // states come from this.adapter.
        if (adapter == null) {
            return;
        }
        DynamicModel dynamicModel = (DynamicModel) adapter.getItem(position);
        if (dynamicModel == null) {
            return;
        }
        // A rapid repeat click skips every action below.
        if (!AppStateUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_follow://关注取关
                    // The current state is passed along, and the success callbacks flip it: 0
                    // becomes 1 after follow, and 1 becomes 0 after unfollow.
                    if (dynamicModel.getIsFollow() == 0) { //状态:0=未关注 1=已关注
                        followUser(dynamicModel.getUserId(), dynamicModel.getIsFollow(), position);
                    } else {
                        unfollowUser(dynamicModel.getUserId(), dynamicModel.getIsFollow(), position);
                    }
                    break;
                case R.id.tv_delete: //删除动态
                    // Deletion happens only after the user confirms. The presenter receives the id
                    // and the data position.
                    EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, "该条内容删除后不可恢复，确定删除吗？", true,
                            new EasyAlertDialogHelper.OnDialogActionListener() {

                                @Override
                                public void doOkAction() {
                                    presenter.deleteDynamic(dynamicModel.getId(), position);
                                }

                                @Override
                                public void doCancelAction() {
                                }
                            }).show();

                    break;
                case R.id.tv_praise:
                    // An already praised item returns at once, so no second praise request is
                    // sent.
                    if (1 == dynamicModel.getIsPraise()) {//已鼓掌则不再处理
                        return;
                    }

                    presenter.praise(dynamicModel.getId(), position);
                    break;
                case R.id.flower_ll:
                    // With no saved record, the confirm popup is shown. If the popup was turned
                    // off, or the record was saved today, the animation plays directly. Otherwise
                    // the popup appears again; for example, a record saved yesterday with
                    // showPopup true brings the popup back.
                    UserFlower flower = FlowerPopInfo.getUserFlower(currentUser.getUserId());
                    if (flower == null) {
                        showSendFlowerPopup(dynamicModel, view, position);
                    } else if (!flower.isShowPopup() || FlowerPopInfo.isSameDay(flower.getTime(), new Date())) {
                        playFlowerAnimation(dynamicModel, view, position);
                    } else {
                        showSendFlowerPopup(dynamicModel, view, position);
                    }
                    break;
                case R.id.tv_more:
                    // The isBlack flag decides whether the sheet offers to blacklist or to remove
                    // the user from the blacklist.
                    showMoreActions(dynamicModel.getIsBlack(), dynamicModel.getUserId(), position);
                    break;
                case R.id.iv_head:
                    AnalyticsUtil.onEvent(getActivity(), "ForumLitst_Head_Click");//用户头像点击
                    ActivityResultHelper.openUserDetail(getActivity(), dynamicModel.getUserId());
                    break;
                case R.id.ll_face_tears:
                    // The three face buttons post fixed bracketed emoji texts as top-level
                    // comments, with a null parent.
                    sendComment(dynamicModel.getId(), null, "[笑哭]");
                    break;
                case R.id.ll_face_kiss:
                    sendComment(dynamicModel.getId(), null, "[亲嘴]");
                    break;
                case R.id.ll_face_tongue:
                    sendComment(dynamicModel.getId(), null, "[调皮捣蛋]");
                    break;
                case R.id.open_close_tv://展开 收起
                    // Expand states are indexed by adapter position, header included. A tap
                    // toggles the description between unlimited lines and 6 lines and swaps the
                    // button label.
                    if (!(boolean) this.adapter.getExpandStates().get(position + adapter.getHeaderLayoutCount())) {
                        //未展开
                        this.adapter.getExpandStates().set(position + adapter.getHeaderLayoutCount(), true);
                        // A null view means the row is off screen. The state is still stored, so
                        // the next bind can use it.
                        TextView content_tv = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.tv_desc);
                        if (content_tv != null) {
                            content_tv.setMaxLines(Integer.MAX_VALUE);
                        }
                        TextView openText = (TextView) view;
                        openText.setText("收起");
                    } else {
                        //展开状态
                        this.adapter.getExpandStates().set(position + adapter.getHeaderLayoutCount(), false);
                        TextView content_tv = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.tv_desc);
                        if (content_tv != null) {
                            content_tv.setMaxLines(6);
                        }
                        TextView openText = (TextView) view;
                        openText.setText("展开");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //关注接口
    public final void followUser(String dynamicId, final int state, final int position) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        UserApi.follow(dynamicId).execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                // The loading dialog is dismissed before the list is updated, so the user sees the
                // result at once.
                loadingDialog.dismiss();
                ToastUtil.showToast(R.string.follow_success);

                if (adapter == null) {
                    return;
                }
                // The item is found by the position captured when the request was sent.
                DynamicModel dynamicModel = adapter.getItem(position);
                if (dynamicModel == null) {
                    return;
                }
                dynamicModel.setIsFollow(state == 0 ? 1 : 0);
                // A full rebind is used rather than a single-row change, so every row showing this
                // data is refreshed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //取消关注接口
    public final void unfollowUser(String dynamicId, final int state, final int position) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        UserApi.unfollow(dynamicId).execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                // Only the item at the captured position has its follow flag flipped back to 0.
                // The list is then fully rebound.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast(R.string.del_follow_success);

                if (adapter == null) {
                    return;
                }
                DynamicModel dynamicModel = adapter.getItem(position);
                if (dynamicModel == null) {
                    return;
                }
                dynamicModel.setIsFollow(state == 0 ? 1 : 0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    // 获取热点数据
    public final void loadHotBlogs() {
        // The banner request is sent only when listType is set and the presenter exists, so initDo
        // can run safely before initView.
        if (!TextUtils.isEmpty(listType)) {
            if (presenter != null) {
                // The fixed arguments 0, 5 and "blogs" are passed on to the presenter as they
                // stand.
                presenter.requestHotBlogs(0, 5, "blogs");
            }
        }
    }

    /**
     * 送花动画
     *
     * @param model    动态
     * @param view     被点击的视图
     * @param position 适配器位置
     */
    public void playFlowerAnimation(DynamicModel model, View view, int position) {
        // The flower request is sent first. The animation plays whatever the result, and the reply
        // arrives later through onItemChanged.
        presenter.sendFlower(model.getId(), position);
        // Keyframes shrink the icon to 10%, restore it, dip to 60% and end at full size, over 1200
        // ms with a decelerating curve.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.1f, 1.0f, 0.6f, 1.0f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.1f, 1.0f, 0.6f, 1.0f);
        View iv_flower = view.findViewById(R.id.iv_flower);
        // The flower icon is looked up inside the clicked view. Each call replaces flowerAnimator
        // with a new animator.
        flowerAnimator = ObjectAnimator.ofPropertyValuesHolder(iv_flower, scaleXHolder, scaleYHolder).setDuration(1200);

        flowerAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
        flowerAnimator.start();

    }

    /**
     * 送花确认弹窗
     *
     * @param dynamicModel 动态
     * @param view         弹窗锚点视图
     * @param position     适配器位置
     */
    public void showSendFlowerPopup(final DynamicModel dynamicModel, final View view, final int position) {
        // A new popup is built on every call. The tip row's selected state is the "don't show
        // again" choice.
        View popOutView = getLayoutInflater().inflate(R.layout.pop_send_flower, null, false);
        tipLayout = popOutView.findViewById(R.id.tip_ll);
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setSelected(!tipLayout.isSelected());
            }
        });
        popOutView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFlowerPopup.dismiss();
            }
        });
        popOutView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the record is saved with showPopup set to the opposite of the tip
                // selection and the current time. A later click the same day then goes straight to
                // the animation.
                UserFlower userFlower = new UserFlower();
                userFlower.setUserId(currentUser.getUserId());
                userFlower.setShowPopup(!tipLayout.isSelected());
                userFlower.setTime(new Date().getTime());
                FlowerPopInfo.save(userFlower);
                sendFlowerPopup.dismiss();
                playFlowerAnimation(dynamicModel, view, position);
            }
        });
        // The popup spans the screen width minus 30 dp and wraps its content height. It dims the
        // background to half opacity.
        sendFlowerPopup = new PopupView.Builder(getActivity())
                .setFocusable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(popOutView)
                .setSize(DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dp2px(getActivity(), 30),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        sendFlowerPopup.show();
        // The popup is centred on screen, using the clicked view only as the window anchor.
        sendFlowerPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before any lookup.
        if (AppStateUtils.isFastClick()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        DynamicModel dynamicModel = (DynamicModel) adapter.getItem(position);
        if (dynamicModel == null) {
            return;
        }

        // Opening the detail takes two steps: the presenter loads the detail, then calls
        // onItemClick2 with the result.
        presenter.requestDetail(dynamicModel.getId(), position);


    }

    @Override
    public void onItemClick2(BlogDetail detail, int adapterPos) {
        // The model is passed as JSON together with the adapter position. onActivityResult later
        // reads that index back from "from_tag".
        ActivityResultHelper.openBlogDetail(this, JsonUtil.toJson(detail.model), adapterPos);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the state that onResume checks.
        isHiddenState = hidden;
    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int resId) {

    }

    /**
     * 举报
     *
     * @param manageId 被举报的用户id
     */
    public final void startReport(String manageId) {
        // An empty id or a detached fragment does nothing.
        if (TextUtils.isEmpty(manageId) || getContext() == null) {
            return;
        }
        ActivityResultHelper.openReport(getContext(), manageId);
    }

    /**
     * 加入黑名单
     *
     * @param dmClieId 用户id
     */
    public final void addToBlacklist(String dmClieId, int position) {
        // On success the item is marked blacklisted. On failure only a toast is shown and the list
        // stays unchanged.
        DynamicApi.addBlacklist(dmClieId).execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("加入黑名单成功");
                updateFollowState(true, position);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast("加入黑名单失败");
            }
        });
    }

    /**
     * @param dmClieId 用户id
     * @param isMove   为true时移除黑名单，否则确认后加入黑名单
     */
    public final void blacklistUser(String dmClieId, int position, boolean isMove) {
        // Removing from the blacklist happens at once, while adding needs the confirmation dialog
        // first.
        if (isMove) {
            removeFromBlacklist(dmClieId, position);
        } else {
            showBlacklistConfirm(dmClieId, position);
        }
    }

    /**
     * 移除黑名单
     *
     * @param dmClieId 用户id
     */
    public final void removeFromBlacklist(String dmClieId, int position) {
        // On success the item is marked not blacklisted. On failure only a toast is shown.
        DynamicApi.removeBlacklist(dmClieId).execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("移除黑名单成功");
                updateFollowState(false, position);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast("移除黑名单失败");
            }


        });

    }

    /**
     * 加入到黑名单需要二次确认
     *
     * @param dmClieId 用户id
     */
    public final void showBlacklistConfirm(String dmClieId, int position) {
        // A detached fragment shows no dialog.
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is sent before the dialog closes. Cancel only dismisses the
                        // dialog.
                        addToBlacklist(dmClieId, position);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public final void ignoreText(String dmClieId) {
    }


    /**
     * Sets the item's isBlack flag to 1 or 0 by data position. showMoreActions reads this flag
     * next time to label its sheet item.
     */
    public final void updateFollowState(boolean flag, int position) {
        if (adapter == null) {
            return;
        }
        DynamicModel item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setIsBlack(flag ? 1 : 0);

        adapter.notifyDataSetChanged();
    }


    /**
     * @param type     是否拉黑
     * @param dmClieId userId
     */
    public final void showMoreActions(int type, String dmClieId, int adapterPosition) {
        // Needs a user id, a context and a loaded currentUser. Otherwise no sheet is shown.
        if (TextUtils.isEmpty(dmClieId) || getContext() == null || currentUser == null) {
            return;
        }
        // A type of 1 means the user is already blacklisted. The second item then offers removal,
        // and blacklistUser takes the remove path.
        boolean isIgnore = type == 1;
        new ActionSheetDialog(getContext())
                .builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startReport(dmClieId);
                    }
                })
                .addSheetItem(isIgnore ? "取消拉黑" : "拉黑",
                        ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                blacklistUser(dmClieId, adapterPosition, isIgnore);

                            }
                        })
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result's "from_tag" index must be within the current data. For example, an index of
        // 2 with five items is accepted, while an index of 5 with five items, or a missing index
        // (-1), is ignored.
        if (requestCode == 101) {
            if (data == null) {
                return;
            }
            int adapterTag = data.getIntExtra("from_tag", -1);
            String type = data.getStringExtra("type");
            if (adapterTag < 0 || adapter == null || adapter.getData().size() <= adapterTag) {
                return;
            }
            // A "blog_delete" result removes the row. Any other type replaces the row with the
            // model decoded from the "data" JSON, and a decode that returns null changes nothing.
            if ("blog_delete".equals(type)) {
                adapter.getData().remove(adapterTag);
                adapter.notifyDataSetChanged();
            } else {
                DynamicModel userDetail = JsonUtil.fromJson(data.getStringExtra("data"), DynamicModel.class);
                if (userDetail != null) {
                    adapter.setData(adapterTag, userDetail);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the fragment is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
