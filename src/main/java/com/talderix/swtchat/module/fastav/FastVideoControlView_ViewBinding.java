/*
 * Connects a FastVideoControlView to the views in its layout. The constructor looks up each view
 * by resource ID under a source view, stores it on the target, and gives the clickable ones a
 * ClickCallback that forwards every click to target.click(view), so one handler in the view works
 * out which control was pressed. unbind reverses this: it nulls the target's view fields, detaches
 * every listener and drops the references held here. It can run only once per binding, and a
 * second call throws.
 */
package com.talderix.swtchat.module.fastav;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.talderix.swtchat.R;

public class FastVideoControlView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    public FastVideoControlView target;
    /**
     * Each clickable view is also kept here, not only on the target, so unbind can remove its
     * listener. The last four (switch camera, message, send, gift) have no field on the target and
     * can be reached only through these.
     */
    public View comboView;
    public View muteView;
    public View speakerView;
    public View closeCameraView;
    public View switchCameraView;
    public View msgView;
    public View sendView;
    public View giftView;

    @UiThread
    public FastVideoControlView_ViewBinding(FastVideoControlView target) {
        // Uses the control view itself as the root to search, so the IDs below must be found among
        // its own descendants.
        this(target, target);
    }

    @UiThread
    public FastVideoControlView_ViewBinding(final FastVideoControlView target, View source) {
        this.target = target;

        target.tv_nickname = ViewFinder.findViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.chronometer = ViewFinder.findViewAsType(source, R.id.avchat_video_time, "field 'chronometer'", Chronometer.class);
        target.functionBar = ViewFinder.findRequiredView(source, R.id.functionBar, "field 'functionBar'");
        target.inputBar = ViewFinder.findRequiredView(source, R.id.inputBar, "field 'inputBar'");
        target.et_input = ViewFinder.findViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.rv_msg, "field 'recyclerView'", RecyclerView.class);
        target.globalAnimView = ViewFinder.findViewAsType(source, R.id.v_glob_anim, "field 'globalAnimView'", GlobalAnimView.class);
        // btn_combo is stored on the target as a plain View. comboView points to the same object,
        // so its listener can still be removed after unbind has nulled the target field.
        target.btn_combo = ViewFinder.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'click'");
        comboView = target.btn_combo;
        comboView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view1) {

                target.click(view1);

            }
        });

        target.giftIv = ViewFinder.findViewAsType(source, R.id.iv_gift_select, "field 'giftIv'", ImageView.class);
        target.timeTv = ViewFinder.findViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        View view;
        // For the buttons typed as ImageView, the view is first found as a plain View and then
        // cast. The listener goes on the found view and the target gets the typed reference. Mute,
        // speaker and close camera all follow this pattern.
        view = ViewFinder.findRequiredView(source,R.id.btn_mute, "field 'btn_mute' and method 'click'");
        target.btn_mute = ViewFinder.castView(view, R.id.btn_mute, "field 'btn_mute'", ImageView.class );
        muteView = view;
        muteView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view1) {

                target.click(view1);

            }
        });

        View view2;
        view2 = ViewFinder.findRequiredView(source, R.id.btn_speaker, "field 'btn_speaker' and method 'click'");
        target.btn_speaker = ViewFinder.castView(view2,R.id.btn_speaker, "field 'btn_speaker'", ImageView.class );
        speakerView = view2;
        speakerView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view2) {

                target.click(view2);

            }
        });

        View view3;
        view3 = ViewFinder.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'click'");
        target.btnCloseCamera = ViewFinder.castView(view3,R.id.btn_close_camera, "field 'btnCloseCamera'", ImageView.class );
        closeCameraView = view3;
        closeCameraView.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view3) {

                target.click(view3);

            }
        });

        View view4;
        // From here on, the views only carry the click handler. The target has no field for them,
        // so nothing is cast or assigned on it.
        view4 = ViewFinder.findRequiredView(source, R.id.btn_switch_camera, "method 'click'");
        switchCameraView = view4;
        view4.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view4) {

                target.click(view4);

            }
        });

        View view5;
        view5 = ViewFinder.findRequiredView(source, R.id.btn_msg, "method 'click'");
        msgView = view5;
        view5.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view5) {
                target.click(view5);

            }
        });

        View view6;
        view6 = ViewFinder.findRequiredView(source, R.id.btn_send, "method 'click'");
        sendView = view6;
        view6.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View view6) {
               target.click(view6);

            }
        });

        View view7;
        view7 = ViewFinder.findRequiredView(source, R.id.btn_gift, "method 'click'");
        giftView = view7;
        view7.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing anything, so a
        // repeated call fails the null check instead of touching the views again.
        FastVideoControlView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_nickname = null;
        target.chronometer = null;
        target.functionBar = null;
        target.inputBar = null;
        target.et_input = null;
        target.recyclerView = null;
        target.globalAnimView = null;
        target.btn_combo = null;
        target.giftIv = null;
        target.timeTv = null;
        target.btn_mute = null;
        target.btn_speaker = null;
        target.btnCloseCamera = null;
        // Listeners are removed only after the target's fields are cleared. The alias fields keep
        // each view reachable for this step, and each alias is then dropped so the binding holds
        // no views.
        comboView.setOnClickListener(null);
        comboView = null;
        muteView.setOnClickListener(null);
        muteView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        closeCameraView.setOnClickListener(null);
        closeCameraView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        giftView.setOnClickListener(null);
        giftView = null;
    }
}
