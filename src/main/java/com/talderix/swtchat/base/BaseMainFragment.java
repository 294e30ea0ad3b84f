package com.talderix.swtchat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import utils.ToastUtil;

/**
 * A tab of MainActivity: its view (getContentView, or else the layout getContentViewId) is bound
 * with ButterKnife, then initView runs; initDo runs at once, or on the first resume when the tab
 * loads lazily. A presenter's tips show as toasts.
 */
public abstract class BaseMainFragment extends Fragment {

    private Unbinder unbinder;
    private boolean initDone;

    public abstract View getContentView();

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initDo();

    public abstract boolean isLazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getContentView();
        // A view from getContentView wins. The layout id is read only when that returns null.
        if (view == null) view = inflater.inflate(getContentViewId(), container, false);
        // Bound before initView, so the injected views are ready there.
        unbinder = ButterKnife.bind(this, view);
        initView();
        if (!isLazyLoad()) runInitDo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab waits, and loads when it resumes while shown.
        if (isLazyLoad() && !isHidden()) runInitDo();
    }

    private void runInitDo() {
        // initDo runs once per fragment instance, even when the view is made again.
        if (initDone) return;
        initDone = true;
        initDo();
    }

    public void onTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    public void onTipMsg(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only when onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
    }
}
