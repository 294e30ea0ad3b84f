package api;

import net.DynamicPublishResult;
import repository.BlogApi;
import rx.UploadCall;

/**
 * The dynamics' requests (a dynamic is a blog post).
 */
public class DynamicApi {

    public static UploadCall<DynamicPublishResult> comment(String dynamicId, String parentId, String content) {
        return BlogApi.sendComment(dynamicId, parentId, content);
    }

    public static UploadCall<DynamicPublishResult> addBlacklist(String userId) {
        return BlogApi.addBlacklist(userId);
    }

    public static UploadCall<DynamicPublishResult> removeBlacklist(String userId) {
        return BlogApi.removeBlacklist(userId);
    }
}
