/*
 * Comment list callbacks: a list of BlogCommentInfo, an empty state, or an error message string.
 */
package app.view;

import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;

import java.util.List;

public interface CommentView extends base.BaseView {
    void onCommentsEmpty();

    void showComments(List<BlogCommentInfo> items);
    void showCommentError(String msg);
}
