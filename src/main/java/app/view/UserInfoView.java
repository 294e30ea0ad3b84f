/*
 * Shows a TPUserInfo tagged with a source code, or an empty state.
 */
package app.view;

import com.dalretec.modellib.data.model.TPUserInfo;

public interface UserInfoView extends base.BaseView {
    void showUserInfo(int source, TPUserInfo info);
    void onUserInfoEmpty();
}
