/*
 * Shows the screen that turns teenager mode on. initView puts a back icon and title in the base
 * title bar. The main button opens TeenagerModeSetPasswordActivity with an int extra holding the
 * string resource for the open-mode title. That screen reads the extra with getIntExtra and passes
 * it to its title bar's setTitle. Clicks on this button and on the title back view both arrive in
 * onClick.
 */
package com.talderix.swtchat.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.widget.TitleLayout;
import com.talderix.swtchat.R;

public class TeenagerModeOpenActivity extends BaseActivity {

    @BindView(R.id.content_1)
    public TextView content_1;
    @BindView(R.id.content_2)
    public TextView content_2;

    @BindView(R.id.btn_teenagermode)
    public TextView btn_teenagermode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenagermode_open;
    }

    @Override
    public void initView() {
        TitleLayout titleBar = getTitleBar();
        if (titleBar != null) {

            titleBar.setLeftImage(0, R.mipmap.ic_back_black_1
                    , this);

            titleBar.setTitle(R.string.teenagermode_title);
            titleBar.setTitleColor(R.color.black_1A1A1A);
        }
    }

    @Override
    public void initDo() {

    }

    @OnClick({R.id.btn_teenagermode, R.id.tv_title_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_teenagermode:
                Intent intent = new Intent(TeenagerModeOpenActivity.this, TeenagerModeSetPasswordActivity.class);
                // A resource id is passed, not the text itself.
                intent.putExtra(TeenagerModeSetPasswordActivity.EXTRA_TITLE_CONTENT,R.string.teenagermode_open_title);
                startActivity(intent);
                break;
            case R.id.tv_title_back:
                onBackPressed();
                break;
            // Any other id is ignored.
            default:
        }
    }
}
