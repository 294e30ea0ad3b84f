/*
 * Both methods send the user id through the UserService Retrofit interface from ApiClient and
 * unwrap the answer with UploadCall.data into a DynamicPublishResult; nothing is kept between
 * calls.
 */
package api;

import net.ApiClient;
import net.DynamicPublishResult;
import rx.UploadCall;
import service.UserService;

/**
 * Requests about other users: follow and unfollow.
 */
public class UserApi {

    public static UploadCall<DynamicPublishResult> follow(String userId) {
        return UploadCall.data(ApiClient.service(UserService.class).addFollow(userId));
    }

    public static UploadCall<DynamicPublishResult> unfollow(String userId) {
        return UploadCall.data(ApiClient.service(UserService.class).removeFollow(userId));
    }
}
