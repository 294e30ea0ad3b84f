/*
 * Runs the feed's server calls through BlogApi and hands each result to the FeedView. Every
 * request is registered with addSubscribe and answers through a ResultCallback: onSafeNext passes
 * the data on, and onError shows the message. The list uses showTitle for errors, and the
 * single-blog calls use onTipMsg. The calls on one blog pass the caller's list position on to the
 * view unchanged.
 */
package com.talderix.swtchat.mvp.presenter;

import java.util.List;

import app.live.AdItem;
import app.view.FeedView;
import base.CenterPopup;
import blog.BlogDetail;
import blog.BlogPage;
import net.DynamicPublishResult;
import net.ResultCallback;
import repository.BlogApi;

/**
 * 动态列表：分页、热门、详情、点赞、删除、送花
 */
public class BlogListPresenter extends CenterPopup<FeedView> {

    public BlogListPresenter(FeedView view) {
        super(view);
    }

    // 列表在页面可见时刷新（onRealVisible），这里没有要先取的数据
    public void initData() {
    }

    /**
     * type and offset go to BlogApi.getBlogs as given. Only page.list reaches the view, not the
     * rest of the BlogPage.
     */
    public void requestList(String type, int offset) {
        addSubscribe(BlogApi.getBlogs(type, offset).subscribeWith(new ResultCallback<BlogPage>() {
            @Override
            public void onSafeNext(BlogPage page) {
                mView.showDynamicList(page.list);
            }

            @Override
            public void onError(String message) {
                mView.showTitle(message);
            }
        }));
    }

    /**
     * Only onSafeNext is overridden here, so errors are left to ResultCallback's own onError and
     * nothing reaches the view.
     */
    public void requestHotBlogs(int offset, int limit, String tab) {
        addSubscribe(BlogApi.getHotBlogs(offset, limit, tab).subscribeWith(new ResultCallback<List<AdItem>>() {
            @Override
            public void onSafeNext(List<AdItem> items) {
                mView.showBannerList(items);
            }
        }));
    }

    /**
     * Returns the fetched detail paired with the caller's position through onItemClick2.
     */
    public void requestDetail(String blogId, final int position) {
        addSubscribe(BlogApi.getBlogDetail(blogId).subscribeWith(new ResultCallback<BlogDetail>() {
            @Override
            public void onSafeNext(BlogDetail detail) {
                mView.onItemClick2(detail, position);
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * The response body is not used. Only the position is passed on, to setCurrentPage.
     */
    public void praise(String blogId, final int position) {
        addSubscribe(BlogApi.praiseBlog(blogId).subscribeWith(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onSafeNext(DynamicPublishResult result) {
                mView.setCurrentPage(position);
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * As with praise, the result is ignored and the position goes to setPageCount.
     */
    public void deleteDynamic(String blogId, final int position) {
        addSubscribe(BlogApi.deleteBlog(blogId).subscribeWith(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onSafeNext(DynamicPublishResult result) {
                mView.setPageCount(position);
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    // 送花成功后服务器返回新的花数
    public void sendFlower(String blogId, final int position) {
        addSubscribe(BlogApi.sendFlower(blogId).subscribeWith(new ResultCallback<Object>() {
            @Override
            public void onSafeNext(Object count) {
                // The untyped count is passed on as received, together with the position.
                mView.onItemChanged(count, position);
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }
}
