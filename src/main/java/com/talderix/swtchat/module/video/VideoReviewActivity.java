/*
 * Shows video cards in a ViewPager and fetches them in pages of PAGE_SIZE. initDo requests the
 * first page, and selecting the last card requests the next one, sending the count of cards
 * already held together with PAGE_SIZE. The loading flag allows one request at a time. The end
 * flag stops further requests once a page comes back shorter than PAGE_SIZE. Each page builds a
 * fresh VideoChatItemView when the pager asks for it and removes that view when the pager destroys
 * it.
 */
package com.talderix.swtchat.module.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.UserVideoEntity;
import com.talderix.swtchat.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import net.ApiClient;
import network.ApiCallback;
import rx.UploadCall;
import utils.ToastUtil;

/**
 * The users' video cards (ApiService.getVideoReview), one VideoChatItemView a page; the next page
 * of cards is loaded when the last one is reached.
 */
public class VideoReviewActivity extends BaseActivity {
    /**
     * Both the page length sent with each request and the test for the end: a page of 10 may have
     * more behind it, while 9 or fewer means the list is done.
     */
    static final int PAGE_SIZE = 10;

    public ViewPager pager;
    public final List<UserVideoEntity> videos = new ArrayList<>();
    private boolean loading;
    private boolean end;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The pages are the card views themselves, since instantiateItem returns the view it
            // just added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View card = new VideoChatItemView(VideoReviewActivity.this, videos.get(position));
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_review;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.video_review_title));
        setBack();
        pager = findViewById(R.id.vp_video);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 10 cards held, this fires on position 9 and asks for cards from the
                // eleventh on.
                if (position == videos.size() - 1) loadMore();
            }
        });
    }

    @Override
    public void initDo() {
        loadMore();
    }

    private void loadMore() {
        // Returns without a request while one is still running, or after a short page has set end.
        if (loading || end) return;
        loading = true;
        UploadCall.data(ApiClient.service(ApiService.class).getVideoReview(String.valueOf(videos.size()), String.valueOf(PAGE_SIZE), ""))
                .execute(new ApiCallback<List<UserVideoEntity>>() {
                    @Override
                    public void onSuccess(List<UserVideoEntity> page) {
                        loading = false;
                        // For example, 3 cards back sets end, so later selections of the last card
                        // request nothing.
                        end = page.size() < PAGE_SIZE;
                        videos.addAll(page);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        // Clearing the flag without setting end lets the next selection of the
                        // last card try again.
                        loading = false;
                        ToastUtil.showToast(message);
                    }
                });
    }
}
