/*
 * Screen shown while teenager mode is on. It reads type, userInfo and a refresh flag from its
 * intent, then passes type and userInfo on to TeenagerModeClosePasswordActivity when the close
 * button is tapped. Both the system back and the title back button lead to the main screen, and
 * the activity stack is cleared first when refresh is set. A third button opens a chat session.
 */
package com.talderix.swtchat.module.mine;

import manager.ActivityStackManager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.widget.TitleLayout;
import com.netease.nim.demo.session.SessionHelper;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

/**
 * @目的: 青少年模式-已开启-关闭青少年模式
 */
public class TeenagerModeCloseActivity extends BaseActivity {
    public TPUserInfo userInfo;

    public int type;
    public boolean refresh;

    /**
     * The same key is read by TeenagerModeClosePasswordActivity, so the type survives both
     * screens.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IS_REFRESH = "isRefresh";
    @BindView(R.id.btn_teenagermode)
    public TextView btn_teenagermode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenagermode_close;
    }

    @Override
    public void initDo() {
        // Missing extras leave type 0, refresh false and userInfo null. The "userInfo" key is a
        // bare literal that must match the one used when forwarding and in the password screen.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(EXTRA_TYPE, 0);
            userInfo = (TPUserInfo) getIntent().getSerializableExtra("userInfo");
            refresh = intent.getBooleanExtra(EXTRA_IS_REFRESH, false);
        }
    }

    @Override
    public void initView() {
        TitleLayout titleLayout = getTitleBar();
        if (titleLayout != null) {
            titleLayout.setLeftImage(0, R.mipmap.ic_back_black_1, this);  //设置返回按钮图标
            titleLayout.setTitle(R.string.teenagermode_title_ing);  //设置中间标题
            titleLayout.setTitleColor(R.color.black_1A1A1A);  //标题样式
        }
    }

    /**
     * The super method is not called. Back always opens the main screen and finishes. When refresh
     * is set, the stack is cleared before the main screen starts, so the new main screen is not
     * removed.
     */
    @Override
    public void onBackPressed() {
        if(refresh){
            ActivityStackManager.getInstance().finishAllActivities();
        }
        ActivityResultHelper.toMainActivity(this);
        finish();
    }


    @OnClick({R.id.btn_teenagermode, R.id.tv_title_back, R.id.btn_online_service})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_teenagermode:
                // type and userInfo are forwarded as read, including the defaults when they were
                // absent.
                Intent intent = new Intent(TeenagerModeCloseActivity.this, TeenagerModeClosePasswordActivity.class);
                intent.putExtra(EXTRA_TYPE, type);
                intent.putExtra("userInfo",userInfo);
                startActivity(intent);
                break;
            case R.id.tv_title_back:
                onBackPressed();
                break;
            case R.id.btn_online_service:
                SessionHelper.startP2PSession(this, "10000");
                break;
            default:
                break;
        }
    }
}
