/*
 * Opens a comment input, optionally aimed at a reply target.
 */
package com.talderix.swtchat.module.blogs;

/**
 * 动态详情页实现：评论输入框
 */
public interface CommentCallback {
    // 回复对象，null 表示直接评论动态
    void setReplyTarget(String uid, String nickname);

    void showCommentInput();
}
