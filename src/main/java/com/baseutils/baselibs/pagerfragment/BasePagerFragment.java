package com.baseutils.baselibs.pagerfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page built from a layout. When its view is made it binds the views, reads its arguments, then
 * runs {@link #initView()}, {@link #initEvent()} and {@link #initDo()}. Being shown or hidden, and
 * its pager page being shown or left, are told through {@link #onRealVisible}, as is the state it
 * is in when its view is made (the first page of a pager is shown before that).
 */
public abstract class BasePagerFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initDo();

    public void initEvent() {
    }

    public void parseBundle(Bundle bundle) {
    }

    /**
     * @param visible      the fragment is not hidden
     * @param pagerVisible its page is the one the user sees
     */
    public void onRealVisible(boolean visible, boolean pagerVisible) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            parseBundle(getArguments());
        }
        initView();
        initEvent();
        initDo();
        onRealVisible(!isHidden(), getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onRealVisible(!isHidden(), isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            onRealVisible(!hidden, getUserVisibleHint());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
