/*
 * Runs a two-step guardian-password entry. The user types a four-character code and presses the
 * button, then types it again and presses once more to submit. The first press sets isConfirming,
 * changes the title and empties the field. The text listener stores each complete code into
 * firstPassword or secondPassword, depending on that flag. submitPassword needs both codes to be
 * equal and a logged-in user, then sends the password with a loading dialog shown. On success it
 * marks teenager mode open in preferences, opens TeenagerModeCloseActivity with a refresh flag and
 * finishes.
 */
package com.talderix.swtchat.module.mine;

import utils.ToastUtil;

import loading.LoadingDialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.baseutils.baselibs.widget.CodeEditText;
import com.baseutils.baselibs.widget.TitleLayout;
import com.talderix.swtchat.R;

import java.util.Objects;

import network.ApiCallback;
import net.DynamicPublishResult;

import app.live.LoginInfo;

import api.ApiService;
import api.UserRepository;

public class TeenagerModeSetPasswordActivity extends BaseActivity {

    /**
     * Callers put a string resource id under this key, and it becomes the title bar title.
     */
    public static final String EXTRA_TITLE_CONTENT = "title_content";
    @BindView(R.id.title_teenagermode_set_password)
    public TextView title_teenagermode_set_password;

    @BindView(R.id.code_et_teenagermode_set_password)
    public CodeEditText code_et_teenagermode_set_password;
    @BindView(R.id.btn_teenagermode_set_password)
    public View btn_teenagermode_set_password;

    /**
     * False while the first code is typed, true while confirming. Nothing in this class sets it
     * back to false.
     */
    public boolean isConfirming;
    public String firstPassword;
    public String secondPassword;
    public LoadingDialog loadingDialog;

    /**
     * Stays 0 when the intent lacks the extra.
     */
    @StringRes public int titleResId;

    public final void updateTitleText(boolean isConfirming) {
        title_teenagermode_set_password.setText(isConfirming ? "确认监护密码" : "设置监护密码");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenagermode_set_password;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            titleResId = intent.getIntExtra(EXTRA_TITLE_CONTENT,0);
        }
        TitleLayout titleBar = getTitleBar();
        if (titleBar != null) {

            titleBar.setLeftImage(0, R.mipmap.ic_back_black_1
                    , this);

            titleBar.setTitle(titleResId);
            titleBar.setTitleColor(R.color.black_1A1A1A);
        }
    }

    @Override
    public void initDo() {
        loadingDialog = new LoadingDialog(this);
        code_et_teenagermode_set_password.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence sequence, int length) {
                // Only a code of exactly four characters enables the button and is stored. Any
                // other length disables the button, so a press always follows a complete entry.
                if (length == 4) {
                    btn_teenagermode_set_password.setEnabled(true);
                    // 在输入过程中，先保存第一次输入的密码，如果已经第二次输入的话，就保存第二次输入的密码
                    if (!isConfirming) {
                        firstPassword = sequence.toString();
                    } else {
                        secondPassword = sequence.toString();
                    }
                } else {
                    btn_teenagermode_set_password.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_teenagermode_set_password})
    public void viewClick(View view) {

        if (view.getId() == R.id.btn_teenagermode_set_password) {
            if (!isConfirming) { // 首次设置
                isConfirming = true;
                updateTitleText(true);
                // Empties the field so the confirmation is typed from scratch. The button stays
                // disabled until four characters are entered again.
                code_et_teenagermode_set_password.setText("");
                btn_teenagermode_set_password.setEnabled(false);
            } else {
                // The second press, made during the confirming step, submits.
                submitPassword();
            }
        }
    }

    public final void submitPassword() {
        // Returns silently if either code was never completed.
        if (TextUtils.isEmpty(firstPassword) || TextUtils.isEmpty(secondPassword)) {
            return;
        }

        // On a mismatch the screen stays in the confirming step. Retyping four characters
        // overwrites secondPassword, and the next press compares again.
        if (!Objects.equals(firstPassword, secondPassword)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }

        // Checked before the dialog is shown, so this early return leaves no dialog to dismiss.
        LoginInfo loginInfo = ApiService.getLoginInfo();
        if (loginInfo == null) {
            ToastUtil.showToast(R.string.set_failed);
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // firstPassword is sent; at this point it equals secondPassword.
        UserRepository.setTeenagerMode(loginInfo.getUserId(), firstPassword, "save")
                .subscribe(new ApiCallback<DynamicPublishResult>() {
                    @Override
                    public void onError(String msg) {
                        // On failure the dialog is dismissed and the screen stays in the
                        // confirming step, so another press submits the same codes again.
                        ToastUtil.showToast(R.string.set_failed);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(DynamicPublishResult publishResult) {
                        ToastUtil.showToast(R.string.set_success);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // VipCenterActivity reads this same key and refuses purchases while it is
                        // true.
                        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true);
                        startActivity(new Intent(TeenagerModeSetPasswordActivity.this,TeenagerModeCloseActivity.class)
                                .putExtra(TeenagerModeCloseActivity.EXTRA_IS_REFRESH,true));
                        // Closes this screen so it is not returned to from the next one.
                        finish();
                    }
                });
    }
}
