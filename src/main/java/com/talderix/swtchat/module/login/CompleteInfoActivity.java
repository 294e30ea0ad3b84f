/*
 * Collects a newly logged-in user's nickname, avatar, birthday, height and weight, then submits
 * them and moves to the next page. initDo reads the sex and any third-party account info from the
 * intent, fills the nickname and avatar, and seeds the height and weight choices; initView builds
 * the date picker and the underage dialog. The start button runs updateUserInfo, which validates
 * the input and shows the underage dialog, and only that dialog's OK action calls submitUserInfo.
 * submitUserInfo chains a profile update into a profile fetch, stores the update response in
 * updateResp, then either shows the anti-fraud dialog or opens the next page. Height and weight
 * are chosen in a wheel popup, and each confirmed pair is sent to the server on its own request.
 */
package com.talderix.swtchat.module.login;

import manager.ActivityStackManager;

import popup.PopupView;

import util.AppStateUtils;
import utils.StatusBarUtil;
import utils.ToastUtil;
import utils.DisplayUtil;

import image.ImageLoader;

import loading.LoadingDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import network.ApiCallback;

import io.reactivex.functions.Function;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.UnderageDialog;
import com.talderix.swtchat.dialog.gift.AntiFraudDialog;

import datelistener.OnDatePickedListener;

import java.util.Arrays;
import java.util.Map;

import pickers.DatePickers;

import io.reactivex.Observable;

import app.live.LoginInfo;
import app.live.UserProfile;

import api.ApiService;

import analytics.AnalyticsUtil;

import wheellistener.OnWheelChangedListener;

public class CompleteInfoActivity extends BaseActivity {
    /**
     * Intent extra keys: EXTRA_USER_INFO carries a serializable TPUserInfo, and
     * EXTRA_USER_INFO_HEAD_URL is read only when that extra is absent.
     */
    public static final String EXTRA_USER_INFO = "userInfo";
    public static final String EXTRA_SEX = "userInfoSex";
    public static final String EXTRA_USER_INFO_HEAD_URL = "userInfoHeadUrl";
    @BindView(R.id.nick_name_et)
    public EditText nick_name_et;
    @BindView(R.id.ll_height_weight)
    public View ll_height_weight;
    @BindView(R.id.et_invite)
    public EditText etInvite;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.height_tv)
    public TextView height_tv;
    @BindView(R.id.weight_tv)
    public TextView weight_tv;
    @BindView(R.id.birth_tv)
    public TextView birth_tv;
    public String nickname = "";
    /**
     * 1 and 2 pick the default avatar in initDo; 0 blocks submission in updateUserInfo and is sent
     * as "1" when fetching a nickname.
     */
    public int sex = 1;
    public String headUrl;
    public String inviteCode;
    /**
     * Filled once in initDo and passed as the wheel data in showWheelPicker.
     */
    public String[] heightValues;
    public String[] weightValues;

    public String selectedHeight;
    public String selectedWeight;
    /**
     * Either the text birth_tv held at initView time or the value built by the date picker
     * listener.
     */
    public String birthday;

    /**
     * Set inside submitUserInfo's flatMap and read later by showAntiFraudDialog and
     * onAntiFraudConfirmed.
     */
    public UserUpdateResp updateResp;
    /**
     * Read from preferences with "" as the default; sent as-is in the profile update.
     */
    public String loginToken;
    public LoginInfo loginInfo;
    public UserProfile userProfile;
    public LoadingDialog loadingDialog;


    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // Status bar styling runs here as a side effect, at the point the base class asks for the
        // layout id.
        isStatusBarTextBlack = false;
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setLightStatusBar(true, this);
        return R.layout.activity_complete_info;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initDo() {
        // Falls back to 1 when the extra is missing.
        sex = getIntent().getIntExtra(EXTRA_SEX, 1);
        // For a TPUserInfo that is neither subtype, nickname stays "" and headUrl stays null, so
        // the fallback avatar logic below applies.
        TPUserInfo tpUserInfo = (TPUserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (tpUserInfo != null) {
            if (tpUserInfo instanceof WXUserInfo) {
                WXUserInfo wxUserInfo = (WXUserInfo) tpUserInfo;
                nickname = wxUserInfo.nickname;
                headUrl = wxUserInfo.headUrl;
            } else if (tpUserInfo instanceof QQUserInfo) {
                QQUserInfo qq = (QQUserInfo) tpUserInfo;
                nickname = qq.nickname;
                headUrl = qq.headUrl;
            }
            nick_name_et.setText(nickname);
            if (!TextUtils.isEmpty(nickname)) {
                // Places the cursor after the prefilled name.
                nick_name_et.setSelection(nickname.length());
            }
        } else {
            // With no third-party info, a nickname is requested from the server and the avatar URL
            // comes from its own extra.
            fillNickname();
            headUrl = getIntent().getStringExtra(EXTRA_USER_INFO_HEAD_URL);
        }
        // A default avatar is used only for an empty URL with sex 1 or 2; any other case loads
        // headUrl as it is.
        if (TextUtils.isEmpty(headUrl) && sex == 1) {
            ImageLoader.load(R.drawable.ic_complete_man, iv_icon);
        } else if (TextUtils.isEmpty(headUrl) && sex == 2) {
            ImageLoader.load(R.drawable.ic_complete_woman, iv_icon);
        } else {
            ImageLoader.load(headUrl, iv_icon);
        }
        loginToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_LOGIN_TOKEN, "");
        // loginInfo being null later makes updateUserInfo send the user back to login.
        loginInfo = ApiService.getLoginInfo();
        userProfile = ApiService.getUserProfile();
        initPickerData();
        // Height choices 150-190, weight choices 40-100
        heightValues = new String[41];
        for (int i = 150; i <= 190; i++) {
            heightValues[i - 150] = String.valueOf(i);
        }
        weightValues = new String[61];
        for (int i = 40; i <= 100; i++) {
            weightValues[i - 40] = String.valueOf(i);
        }

        // Both arrays have odd length, so length / 2 is the exact middle:
        // heightValues (41) gives index 20, "170", and weightValues (61) gives index 30, "70".
        selectedHeight = heightValues[heightValues.length / 2];
        selectedWeight = weightValues[weightValues.length / 2];
        if (height_tv != null)
            height_tv.setText(selectedHeight);
        if (weight_tv != null)
            weight_tv.setText(selectedWeight);
    }

    @Override
    public void initView() {
        AnalyticsUtil.onEvent(getMContext(), "COMPLETE_INFO_Click");
        // Created here, so fillNickname's error path and submitUserInfo depend on initView having
        // run.
        loadingDialog = new LoadingDialog(this);
        datePicker = DatePickers.create(this);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {

            @Override
            public void onDatePicked(int year, int month, int day) {
                // %s adds no zero padding: year 2001, month 3, day 9 gives "2001-3-9".
                CompleteInfoActivity.this.birthday = String.format("%s-%s-%s", year, month, day);
                birth_tv.setText(birthday);
            }
        });
        // Seeds birthday from whatever text the layout gives birth_tv, so non-empty initial text
        // already passes the birthday check.
        birthday = birth_tv.getText().toString();

        underageDialog = new UnderageDialog();
        underageDialog.setActionListener(new UnderageDialog.ActionListener() {
            @Override
            public void doCancelAction() {
                underageDialog.dismiss();
                ActivityStackManager.getInstance().finishAllActivities();
                System.exit(0);
            }

            @Override
            public void doOkAction() {
                underageDialog.dismiss();
                submitUserInfo();
            }
        });
    }

    public final void initPickerData() {

    }

    public void updateHeightWeight(String selectedHeight, String selectedWeight) {
        // The labels change only after the server accepts the values; on error the toast shows and
        // the labels keep their old text while the selected fields keep the picked values.
        ApiService.updateHeightWeight(null, selectedHeight, selectedWeight)
                .subscribe(new ApiCallback<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp updateResp) {
                        if (height_tv != null)
                            height_tv.setText(selectedHeight);
                        if (weight_tv != null)
                            weight_tv.setText(selectedWeight);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_start, R.id.change_tv, R.id.height_tv, R.id.weight_tv, R.id.birth_ll, R.id.birth_tv, R.id.ic_back})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped for every button here.
        if (AppStateUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.birth_ll:
            case R.id.birth_tv:
                datePicker.show();
                break;
            case R.id.btn_start:
                updateUserInfo();
                break;
            case R.id.change_tv:
                fillNickname();
                break;
            case R.id.height_tv:
                // The second argument picks which field the wheel edits: 0 for height, 1 for
                // weight.
                showWheelPicker(heightValues, 0);
                break;
            case R.id.weight_tv:
                showWheelPicker(weightValues, 1);
                break;
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    public void fillNickname() {
        // Sex 0 is requested as "1"; otherwise the number is sent as text, e.g. 2 becomes "2".
        ApiService.fetchNickname(sex == 0 ? "1" : sex + "").subscribe(new ApiCallback<Map<String, String>>() {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // The field is left untouched when the response has no "nickname" key.
                if (data != null && data.containsKey("nickname")) {
                    nick_name_et.setText(data.get("nickname"));
                    if (!TextUtils.isEmpty(nick_name_et.getText())) {
                        nick_name_et.setSelection(nick_name_et.getText().length());
                    }
                }
            }
        });
    }

    public PopupView pickerPopup;

    public UnderageDialog underageDialog;


    /**
     * Arguments are attached only when the update response carries anti-fraud data; otherwise the
     * dialog is shown without them.
     */
    public final void showAntiFraudDialog() {
        AntiFraudDialog antiFraudDialog = new AntiFraudDialog();
        Bundle bundle = new Bundle();
        if (updateResp != null && updateResp.antiFraud != null) {
            bundle.putString("title", updateResp.antiFraud.title);
            bundle.putString("icon_url", updateResp.antiFraud.iconUrl);
            bundle.putString("content", updateResp.antiFraud.content);
            bundle.putString("tip", updateResp.antiFraud.tip);
            bundle.putString("tip_color", updateResp.antiFraud.tipColor);
            bundle.putInt("time", updateResp.antiFraud.time);
            antiFraudDialog.setArguments(bundle);
        }
        // Confirming leads to onAntiFraudConfirmed, which opens the next page and finishes.
        antiFraudDialog.setOnConfirmListener(() -> onAntiFraudConfirmed(antiFraudDialog));
        showDialogSafely(this, antiFraudDialog);
    }

    public DatePicker datePicker;

    /**
     * Checks run in order (login info, sex, nickname, birthday), and the first failure shows a
     * toast and returns. The nickname read here is the value submitUserInfo later sends. Passing
     * all checks only shows the underage dialog; nothing is submitted yet.
     */
    public final void updateUserInfo() {
        if (loginInfo == null) {
            ToastUtil.showToast(R.string.login_invalid);
            // Without login info, the user is sent to the login screen and this page closes.
            ActivityResultHelper.openLogin(this);
            finish();
            return;
        }
        if (sex == 0) {
            ToastUtil.showToast(getString(R.string.complete_sex_hint));
            return;
        }
        nickname = nick_name_et.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择生日");
            return;
        }
        AnalyticsUtil.onEvent(getMContext(), "COMPLETE_INFO_FINISH");
        showDialogSafely(CompleteInfoActivity.this, underageDialog);

    }

    public void showWheelPicker(String[] values, int type) {
        // A new view and popup are built on each call, replacing the previous pickerPopup
        // reference.
        View popView = getLayoutInflater().inflate(R.layout.pop_edit_data, null, false);
        WheelView wheelView = popView.findViewById(R.id.wheelview_single);
        // setDefaultValue positions the wheel on the current selection, which starts at "170" or
        // "70".
        wheelView.setData(Arrays.asList(values));
        if (type == 0) {
            wheelView.setDefaultValue(selectedHeight);
        } else if (type == 1) {
            wheelView.setDefaultValue(selectedWeight);
        }
        wheelView.setTextColor(0xFF333333);
        wheelView.setTextSize(16);
        wheelView.setIndicatorEnabled(true);
        wheelView.setIndicatorColor(0xFFCCCCCC);
        wheelView.setIndicatorSize(DisplayUtil.dp2px(this, 1));
        wheelView.setItemSpace(3);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // type is captured from the enclosing call, so one listener edits only one of the
                // two fields.
                if (type == 0) {
                    // Writes straight to the field; the close handler below puts it back when the
                    // popup is closed without confirming.
                    selectedHeight = values[position];
                } else if (type == 1) {
                    selectedWeight = values[position];
                }
            }
        });
        popView.findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are sent even when only one wheel was moved, using the other's
                // current field value.
                updateHeightWeight(selectedHeight, selectedWeight);
                pickerPopup.dismiss();
            }
        });
        popView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerPopup.dismiss();
                // Without a loaded profile detail, closing goes back to the value shown.
                if (userProfile != null && userProfile.getDetail() != null) {
                    if (type == 0) {
                        selectedHeight = userProfile.getDetail().getHeight();
                    } else if (type == 1) {
                        selectedWeight = userProfile.getDetail().getWeight();
                    }
                } else if (type == 0) {
                    selectedHeight = height_tv.getText().toString();
                } else if (type == 1) {
                    selectedWeight = weight_tv.getText().toString();
                }
            }
        });
        pickerPopup = new PopupView.Builder(this)
                .setCancelable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(popView)
                .setSize(DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        pickerPopup.show();
        // Anchored at the bottom, with ll_height_weight as the anchor view.
        pickerPopup.showAtLocation(ll_height_weight, Gravity.BOTTOM, 0, 0);
    }


    private void onAntiFraudConfirmed(AntiFraudDialog dialog) {
        dialog.dismiss();
        // Passes updateResp.result to the next page, or null when there is no response.
        ActivityResultHelper.openNextPage(this, updateResp == null ? null : updateResp.result);
        finish();
    }

    public final void submitUserInfo() {
        // Shown before the request; dismissed in both the error and success callbacks.
        loadingDialog.show();
        inviteCode = etInvite.getText().toString();
        // The final "0" is passed through unchanged as the last update argument.
        ApiService.updateUserProfile(nickname, birthday, sex, headUrl, loginToken, inviteCode, "0")
                .flatMap(new Function<UserUpdateResp, Observable<UserProfile>>() {
                    @Override
                    public Observable<UserProfile> apply(UserUpdateResp resp) throws Exception {
                        // Stored before the second request so onSuccess and the anti-fraud dialog
                        // can read it after the profile fetch.
                        updateResp = resp;
                        // The profile fetch uses loginInfo's token, not the loginToken sent in the
                        // update.
                        return ApiService.fetchUserProfile(loginInfo.getToken());
                    }
                })
                .subscribe(new ApiCallback<UserProfile>() {
                    @Override
                    public void onError(final String message) {
                        ToastUtil.showToast(message);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserProfile profile) {
                        loadingDialog.dismiss();
                        // The anti-fraud dialog appears only when its status is exactly "1"; any
                        // other status goes straight to the next page.
                        if (updateResp != null && updateResp.antiFraud != null && "1".equals(updateResp.antiFraud.status)) {
                            showAntiFraudDialog();
                        } else {
                            ActivityResultHelper.openNextPage(CompleteInfoActivity.this, updateResp == null ? null : updateResp.result);
                            finish();
                        }
                    }
                });
    }

    /**
     * Does nothing if either argument is null.
     */
    public void showDialogSafely(FragmentActivity activity, DialogFragment fragment) {
        if (activity != null && fragment != null) {
            // Remove a previously added instance before showing it again
            if (fragment.isAdded()) {
                // Removing an already added instance lets the same dialog object be shown again,
                // as happens when the start button is pressed twice.
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            // Skips showing while the activity is finishing or destroyed; the tag is the dialog's
            // simple class name.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
            }
        }
    }
}
