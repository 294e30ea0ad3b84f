package api;

import blog.BlogDetail;
import net.ApiClient;
import net.DynamicPublishResult;
import repository.BlogApi;
import rx.UploadCall;

/**
 * The dynamics' requests (a dynamic is a blog post).
 */
public class DynamicApi {

    /**
     * comment, addBlacklist and removeBlacklist hand the call on to BlogApi unchanged; only
     * unlockDynamic builds its own request here.
     */
    public static UploadCall<DynamicPublishResult> comment(String dynamicId, String parentId, String content) {
        return BlogApi.sendComment(dynamicId, parentId, content);
    }

    public static UploadCall<DynamicPublishResult> addBlacklist(String userId) {
        return BlogApi.addBlacklist(userId);
    }

    public static UploadCall<DynamicPublishResult> removeBlacklist(String userId) {
        return BlogApi.removeBlacklist(userId);
    }

    /** Unlocks the dynamic with the viewer's coins (code 501 when they are too few); answers it unlocked. */
    public static UploadCall<BlogDetail> unlockDynamic(String dynamicId) {
        return UploadCall.data(ApiClient.service(ApiService.class).unlockBlog(dynamicId));
    }
}
