package com.baseutils.baselibs.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import utils.ToastUtil;

/**
 * A dialog built from a layout: it binds the layout's views, then runs {@link #init()}. Its size,
 * place, style and whether a touch outside closes it come from the methods a dialog overrides.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** True once the dialog has been closed. */
    public boolean dismissed;

    private Unbinder unbinder;

    public abstract int getLayoutID();

    public abstract void init();

    public boolean cancelOutside() {
        return true;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDiaLogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The dialog's style resource, 0 for the default. */
    public int getDialogStyle() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Shows the dialog on this activity; one already added is removed first. */
    public static void showDialogFragment(FragmentActivity activity, DialogFragment fragment) {
        if (fragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        dismissed = false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(cancelOutside());
        Window window = getDialog().getWindow();
        window.setLayout(getDialogWidth(), getDiaLogHeight());
        window.setGravity(getGravity());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        dismissed = true;
        super.onDismiss(dialog);
    }

    /** The tips of a presenter whose view the dialog is. */
    public void onTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    public void onTipMsg(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
