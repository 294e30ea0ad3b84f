/*
 * Shows a MsgUserInfo list of contributors, or an error message instead.
 */
package app.view;

import com.dalretec.modellib.data.model.MsgUserInfo;

import java.util.List;

public interface ContributorView extends base.BaseView {
    void showContributors(List<MsgUserInfo> items);
    void showContributorError(String msg);
}
