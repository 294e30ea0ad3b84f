/*
 * Shows a user's home for the "userid" extra: the title and signature come from the server, and
 * the user's dynamics appear in a three-column grid that loads 20 at a time. initDo fetches the
 * profile, empties the grid and loads from offset 0. loadDynamics uses the loaded count as the
 * next offset, so each page follows the last. Tapping a cell sends the whole loaded list and the
 * index to the detail screen, and a successful result from it removes that index. On the user's
 * own home, a picked video opens the post screen, and setNeedRefresh makes the next onResume
 * reload everything.
 */
package com.talderix.swtchat.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baseutils.baselibs.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.dynamic.PostVideoDynamicActivity;

import api.ApiService;
import app.live.UserProfile;
import blog.BlogPage;
import image.ImageLoader;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import util.JsonUtil;
import utils.PictureNavigator;
import utils.ToastUtil;

/**
 * A user's home: the profile of the "userid" extra from the server, the nickname as the title,
 * and the user's dynamics (20 a page), each opening the swipe-through detail of all of them;
 * one deleted there leaves the list. On your own home a picked video opens the post screen; a
 * post that went out asks for a reload.
 */
public class FriendDetailsActivity extends BaseActivity {

    private static final int REQUEST_VIDEO = 1;
    /**
     * A page shorter than this ends loading more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Set from outside through setNeedRefresh and consumed once by the next onResume.
     */
    private boolean needRefresh;

    public BaseQuickAdapter<DynamicModel, BaseViewHolder> dynamicAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public void initView() {
        setBack();
        RecyclerView dynamics = findViewById(R.id.rv_friend_dynamics);
        dynamics.setLayoutManager(new GridLayoutManager(this, 3));
        dynamicAdapter = new BaseQuickAdapter<DynamicModel, BaseViewHolder>(R.layout.item_blog_pic, null) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicModel item) {
                // Shows the first picture, or null when the dynamic has none.
                ImageLoader.load(item.getPictures() == null || item.getPictures().isEmpty() ? null : item.getPictures().get(0),
                        (ImageView) helper.getView(R.id.iv_pic));
                // The play icon is visible only when the dynamic has a video.
                helper.setGone(R.id.iv_play, !TextUtils.isEmpty(item.getVideo()));
            }
        };
        // The whole loaded list goes along so the detail can swipe through it; the position is the
        // index that onActivityResult later removes.
        dynamicAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityResultHelper.openDynamicDetail(this, JsonUtil.toJson(dynamicAdapter.getData()), position));
        dynamicAdapter.setOnLoadMoreListener(this::loadDynamics, dynamics);
        dynamics.setAdapter(dynamicAdapter);
        String userId = getIntent().getStringExtra("userid");
        // The post button is shown only to a logged-in user viewing their own home; with no login
        // info it stays hidden.
        if (ApiService.getLoginInfo() != null && ApiService.getLoginInfo().getUserId().equals(userId)) {
            View post = findViewById(R.id.friend_post_video);
            post.setVisibility(View.VISIBLE);
            post.setOnClickListener(v -> PictureNavigator.openVideoPicker(this, REQUEST_VIDEO));
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading so that one request causes one reload.
        if (needRefresh) {
            needRefresh = false;
            initDo();
        }
    }

    @Override
    public void initDo() {
        // Passes null as the second argument.
        UploadCall.data(ApiClient.service(UserService.class).getUserInfo(getIntent().getStringExtra("userid"), null))
                .subscribe(new ResultCallback<UserProfile>() {
                    @Override
                    public void onSafeNext(UserProfile profile) {
                        setTitle(profile.getNickname());
                        ((TextView) findViewById(R.id.friend_sign)).setText(profile.getSignature());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
        // Emptying the data resets the offset: with 40 loaded, the next request asks from 0, not
        // from 40.
        dynamicAdapter.setNewData(null);
        loadDynamics();
    }

    private void loadDynamics() {
        // The offset is the number of items loaded so far; with 20 loaded, this asks for 20 more
        // starting at 20.
        UploadCall.data(ApiClient.service(ApiService.class).getUserBlogs("user", getIntent().getStringExtra("userid"),
                dynamicAdapter.getData().size(), PAGE_SIZE)).subscribe(new ResultCallback<BlogPage>() {
            @Override
            public void onSafeNext(BlogPage page) {
                dynamicAdapter.addData(page.list);
                // A page of 13 is shorter than 20 and ends loading; a full page of 20 allows
                // another request, which may return 0 items and end it then.
                if (page.list.size() < PAGE_SIZE) {
                    dynamicAdapter.loadMoreEnd();
                } else {
                    dynamicAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message) {
                // Marks the load as failed so another load can be tried, and shows the message.
                dynamicAdapter.loadMoreFail();
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // Uses the real path of the first selected item as "video_path".
            startActivity(new Intent(this, PostVideoDynamicActivity.class)
                    .putExtra("video_path", PictureSelector.obtainSelectorList(data).get(0).getRealPath()));
        } else if (requestCode == ActivityResultHelper.REQUEST_DYNAMIC_DETAIL && resultCode == RESULT_OK) {
            // Removes the dynamic at the returned "position", or at 0 when the extra is absent.
            dynamicAdapter.remove(data.getIntExtra("position", 0));
        }
    }
}
