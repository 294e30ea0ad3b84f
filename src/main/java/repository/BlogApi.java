package repository;

import java.util.List;

import api.ApiService;
import app.live.AdItem;
import blog.BlogDetail;
import blog.BlogPage;
import net.ApiClient;
import net.DynamicPublishResult;
import rx.UploadCall;

/**
 * The blog requests: the list by tab (20 a page), the hot users, detail, praise, flowers,
 * comments, delete and the author's blacklisting.
 */
public class BlogApi {

    /**
     * The page size is fixed at 20; offset goes to the server as given.
     */
    public static UploadCall<BlogPage> getBlogs(String tab, int offset) {
        return UploadCall.data(service().getBlogsByTab(tab, offset, 20));
    }

    /** The blogs of one topic ("custom" tab). */
    public static UploadCall<BlogPage> getTopicBlogs(String topicId, int offset) {
        return UploadCall.data(service().getBlogs("custom", offset, 20, topicId));
    }

    /**
     * The service takes offset, tab and limit in that order, unlike this method's parameters.
     */
    public static UploadCall<List<AdItem>> getHotBlogs(int offset, int limit, String tab) {
        return UploadCall.data(service().getTopSearch(offset, tab, limit));
    }

    public static UploadCall<BlogDetail> getBlogDetail(String blogId) {
        return UploadCall.data(service().getBlogDetail(blogId));
    }

    public static UploadCall<DynamicPublishResult> praiseBlog(String blogId) {
        return UploadCall.data(service().praiseBlog(blogId));
    }

    /** Answers the blog's new flower count. */
    public static UploadCall<Object> sendFlower(String blogId) {
        return UploadCall.data(service().sendFlowers(blogId));
    }

    /** A null replyUid comments on the blog itself. */
    public static UploadCall<DynamicPublishResult> sendComment(String blogId, String replyUid, String content) {
        return UploadCall.data(service().addComment(blogId, replyUid, content));
    }

    public static UploadCall<DynamicPublishResult> deleteBlog(String blogId) {
        return UploadCall.data(service().deleteBlog(blogId));
    }

    public static UploadCall<DynamicPublishResult> addBlacklist(String userId) {
        return UploadCall.data(service().getBlockedUsers(userId));
    }

    public static UploadCall<DynamicPublishResult> removeBlacklist(String userId) {
        return UploadCall.data(service().unblockUser(userId));
    }

    /**
     * Every request here asks ApiClient for the service, and each call's answer is unwrapped from
     * the server's envelope through UploadCall.data, so callers get the data or an error.
     */
    static ApiService service() {
        return ApiClient.service(ApiService.class);
    }
}
