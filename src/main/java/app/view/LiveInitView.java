/*
 * Live setup callbacks: an init result, the start result once live begins, share info with
 * content, and failures as message text or as an ApiError.
 */
package app.view;

import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.net.ApiError;
import com.talderix.swtchat.thirdparty.wx.ShareInfo;

public interface LiveInitView extends base.BaseView {
    void onInitResult(LiveInitResult result);

    void onLiveStarted(StartLiveResult result);
    void showInitShare(ShareInfo shareInfo, String content);

    void showInitError(String msg);
    void onInitFailed(ApiError apiError);
}
