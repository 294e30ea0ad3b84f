/*
 * Lets a blog list fragment report scroll-state changes and follow-list loading to its host.
 */
package com.talderix.swtchat.module.blogs;

/**
 * 动态列表页的宿主（动态tab）实现
 */
public interface BlogListCallback {
    void onScrollStateChanged(BlogListFragment fragment, int newState);

    // "follow" 列表刷新完成
    void onFollowListLoaded();
}
