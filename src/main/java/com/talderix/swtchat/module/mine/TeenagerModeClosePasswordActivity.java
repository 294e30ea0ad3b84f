/*
 * Takes a four-digit guardian password from a CodeEditText and enables the submit button only when
 * the entry reaches four characters. On submit, it sends the password with the logged-in user's id
 * through UserRepository.setTeenagerMode, with a loading dialog shown meanwhile. On success it
 * clears the stored TEENAGER_MODE_OPEN flag and chooses the next screen from the type extra, then
 * finishes. Failures only show a toast.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;

import utils.ToastUtil;

import loading.LoadingDialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.live.LoginInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.baseutils.baselibs.widget.CodeEditText;
import com.baseutils.baselibs.widget.TitleLayout;
import com.netease.nim.demo.session.SessionHelper;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import manager.ActivityStackManager;

import net.DynamicPublishResult;

import network.ApiCallback;

import api.ApiService;
import api.UserRepository;

/**
 * @目的: 青少年模式-输入监护密码关闭青少年模式
 */
public class TeenagerModeClosePasswordActivity extends BaseActivity {
    public TPUserInfo userInfo;
    public int type;
    /**
     * Holds the last complete four-character entry. A later, shorter entry disables the button but
     * leaves this value as it was.
     */
    public String password;
    /**
     * Created in initDo. The null checks guard any call made before that.
     */
    public LoadingDialog loadingDialog;

    @BindView(R.id.btn_teenagermode_set_password)
    public View btn_teenagermode_set_password;

    @BindView(R.id.title_teenagermode_set_password)
    public TextView title_teenagermode_set_password;

    @BindView(R.id.code_et_teenagermode_set_password)
    public CodeEditText code_et_teenagermode_set_password;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenagermode_set_password;
    }

    @Override
    public void initView() {
        TitleLayout titleLayout = getTitleBar();
        if (titleLayout != null) {
            titleLayout.setLeftImage(0, R.mipmap.ic_back_black_1, this);  //设置返回按钮图标
            titleLayout.setTitle(R.string.teenagermode_close_title);  //设置中间标题
            titleLayout.setTitleColor(R.color.black_1A1A1A);  //标题样式
            titleLayout.setRightText("联系客服", new ClickCallback() {
                @Override
                public void doClick(View view) {
                    //点击联系客服
                    SessionHelper.startP2PSession(TeenagerModeClosePasswordActivity.this, "10000");
                }
            });
            titleLayout.setRightTextColor(R.color.green_17BF86);  //联系客服文字颜色
        }
        title_teenagermode_set_password.setText("输入监护密码");
    }

    @OnClick({R.id.btn_teenagermode_set_password})
    public void viewClick(View view) {
        if (view.getId() == R.id.btn_teenagermode_set_password) {
            closeTeenagerMode();
        }
    }

    @Override
    public void initDo() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same keys as TeenagerModeCloseActivity. Missing extras give type 0 and a null
            // userInfo.
            type = intent.getIntExtra(TeenagerModeCloseActivity.EXTRA_TYPE, 0);
            userInfo = (TPUserInfo) getIntent().getSerializableExtra("userInfo");
        }
        loadingDialog = new LoadingDialog(this);
        code_et_teenagermode_set_password.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int length) {
                // For example, when the listener reports length 3 the button stays disabled. At
                // length 4 it is enabled and the text, such as "1234", is stored in password.
                if (length == 4) {
                    btn_teenagermode_set_password.setEnabled(true);
                    password = text.toString();
                } else {
                    btn_teenagermode_set_password.setEnabled(false);
                }
            }
        });
    }

    public final void closeTeenagerMode() {
        // Nothing is sent until a four-character entry has been recorded.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        LoginInfo loginInfo = ApiService.getLoginInfo();
        // Without login info the method returns before showing the dialog, so the tap has no
        // visible effect.
        if (loginInfo == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The callbacks dismiss the dialog on both success and error, so it never stays open after
        // a response.
        UserRepository.setTeenagerMode(loginInfo.getUserId(), password, "get").execute(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String errorMsg) {
                // errorMsg is not shown. The user sees only a fixed failure text.
                ToastUtil.showToast("关闭失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("关闭成功");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The local flag is cleared only after the server accepts the password.
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN,false);
                // With type 1 the user detail screen opens; the main screen opens for the others.
                if (type==1){
                    ActivityResultHelper.toUserDetailActivity(TeenagerModeClosePasswordActivity.this,userInfo);
                } else if (type==2) {
                    // Type 2 opens the main screen without clearing the stack. Type 0, the value
                    // when the flow starts from SettingsActivity, falls through to the branch
                    // below.
                    ActivityResultHelper.toMainActivity(TeenagerModeClosePasswordActivity.this);
                } else {
                    // For every type except 1 and 2, the whole stack is cleared before returning to
                    // the main screen.
                    ActivityStackManager.getInstance().finishAllActivities();
                    ActivityResultHelper.toMainActivity(TeenagerModeClosePasswordActivity.this);
                }
                // Every branch finishes this screen after starting the next one.
                finish();
            }
        });
    }
}
