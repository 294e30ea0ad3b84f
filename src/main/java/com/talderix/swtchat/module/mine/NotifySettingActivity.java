/*
 * Shows and edits two kinds of notification preference: server-side accept flags for messages and
 * calls, and local ring, vibrate and floating-message switches. initDo fetches the accept flags
 * from the server and loads the local switches from per-account JSON in PropertiesUtil, drawing
 * each row with the check or uncheck drawable. In onClick, a local switch updates its drawable,
 * the in-memory NotifyPrefs and storage at once. An accept flag instead goes through
 * updateNotifyStatus and is redrawn only after the server reports success. acceptState and
 * notifySettings are the shared state each toggle reads to compute its new value.
 */
package com.talderix.swtchat.module.mine;

import util.AppStateUtils;
import util.JsonUtil;
import utils.ToastUtil;

import bus.EventBus;

import loading.LoadingDialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.base.BaseDialogFragment;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.netease.nim.demo.DemoCache;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.BeautyTipsConfirmDialog;

import model.NotifyPrefs;
import model.OnlineEvent;
import app.live.UserInfo2;
import app.live.UserProfile;

import network.ApiCallback;
import net.DynamicPublishResult;
import net.ResultCallback;

import api.ApiService;
import api.ApiRequest;

import settings.SettingsManager;

/**
 * 免打扰模式
 */

public class NotifySettingActivity extends BaseActivity {
  /**
   * This class only ever changes the right-hand compound drawable of these rows, never their text.
   */
  @BindView(R.id.checkbox_ring_msg)
  public TextView ring_msg;
   @BindView(R.id.checkbox_vibrate_msg)
    public TextView vibrate_msg;
    @BindView(R.id.checkbox_ring_call)
    public TextView ring_call;
    @BindView(R.id.checkbox_vibrate_call)
    public TextView vibrate_call;



  @BindView(R.id.checkbox_accept_msg)
  public TextView checkboxAcceptMsg;

    @BindView(R.id.checkbox_msg_float)
    public TextView msg_float;

    @BindView(R.id.ll_msg_float)
    public LinearLayout ll_msg_float;


  @BindView(R.id.checkbox_accept_video)
  public TextView checkboxAcceptVideo;
  /**
   * The meaning of the two drawables depends on the group. For local switches, check means on. For
   * accept flags, a value of 1 is drawn as uncheck.
   */
  @BindDrawable(R.mipmap.ic_check)
  public Drawable check;
  @BindDrawable(R.mipmap.ic_uncheck)
  public Drawable uncheck;

  /**
   * Created in initView, shown for each server update, and dismissed in either callback of that
   * request.
   */
  public LoadingDialog progressDialog;
  /**
   * Storage key for the local switches, built from USER_NOTIFY plus the current account so each
   * account keeps its own switches; saveNotifySettings writes under it.
   */
  public String notifyKey;
  /**
   * In-memory copy of the local switches; each toggle flips one field and writes the whole object
   * back as JSON.
   */
  public NotifyPrefs notifySettings;
  @Override
  public void initDo() {
    // These defaults go on the field's initial object before the request. If the response arrives,
    // onSafeNext replaces the whole object, so later toggles read the server's values.
    acceptState.setCallAccept(1);
    acceptState.setMsgAccept(1);
    ApiRequest.getUserInfo(
        PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
        .subscribeSafe(new ResultCallback<UserInfo2>() {
          @Override
          public void onSafeNext(UserInfo2 userInfo2) {
            acceptState = userInfo2;
            // A flag of 1 is drawn as uncheck and any other value as check; e.g. msgAccept 2 shows
            // check.
            checkboxAcceptMsg
                .setCompoundDrawablesWithIntrinsicBounds(null, null, userInfo2.getMsgAccept() == 1 ? uncheck :
                    check, null);
            checkboxAcceptVideo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                userInfo2.getCallAccept() == 1 ? uncheck : check, null);
          }

          @Override
          public void onError(String msg) {
            // Without the server's flags a toggle could send an unchanged value, so both rows stay
            // off.
            ToastUtil.showToast(msg);
            checkboxAcceptMsg.setEnabled(false);
            checkboxAcceptVideo.setEnabled(false);
          }
        });
      // The prefix and the account are joined with no separator in between.
      notifyKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, DemoCache.getAccount());
      notifySettings = JsonUtil.fromJson(
          PropertiesUtil.getInstance().getString(notifyKey, ""), NotifyPrefs.class);
      // When parsing yields null, a fresh NotifyPrefs with its default values is used. It is not
      // written to storage until the first toggle.
      if (notifySettings == null) {
          notifySettings = new NotifyPrefs();
      }
      ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
          notifySettings.ringMsg ? check : uncheck , null);
      vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
          notifySettings.vibrateMsg ? check : uncheck, null);
      ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
          notifySettings.ringCall ? check : uncheck, null);
      vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
          notifySettings.vibrateCall ? check : uncheck, null);

      msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgFloat ? check : uncheck, null);
      // When SettingsManager reports the feature unsupported, the floating-message row is hidden.
      // Its stored value is still loaded and drawn above.
      ll_msg_float.setVisibility(SettingsManager.getInstance().isFloatSupported() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void initView() {
    // The back arrow only finishes the activity; every change has already been applied when its
    // row was tapped.
    getTitleBar().setTitle("免打扰设置")
        .setLeftClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    progressDialog = new LoadingDialog(this);

  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_notify_setting;
  }
    /**
     * Last known accept flags. Toggles compute the new value from it, and updateNotifyStatus
     * changes it only on success, so a failed request leaves it and the drawables as they were.
     */
    public UserInfo2 acceptState = new UserInfo2();

  @OnClick({R.id.checkbox_accept_msg, R.id.checkbox_accept_video, R.id.checkbox_ring_msg,
          R.id.checkbox_vibrate_msg,R.id.checkbox_ring_call,R.id.checkbox_vibrate_call,R.id.checkbox_msg_float})
  @Override
    public void onClick(View view) {
        // Taps that AppStateUtils reports as too fast are dropped before any state or request
        // changes.
        if (AppStateUtils.isFastClick())
            return;
        boolean enabled;
        switch (view.getId()) {
            case R.id.checkbox_accept_msg:
                // Flips between 1 and 2 and sends only the message flag, with the call flag null.
                // For example, 1 sends 2, and any value other than 1, such as 2 or 0, sends 1.
                updateNotifyStatus(acceptState.getMsgAccept() == 1 ? 2 : 1, null);
                break;
            case R.id.checkbox_accept_video:
                // Only confirmBeautyTips sets this flag, so once the dialog is confirmed it is not
                // shown again.
                boolean tipsShown = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING,false);
                UserProfile userProfile = ApiService.getUserProfile();
                // With user type 2 and no prior confirmation, the tap only shows the tips dialog
                // and does not change the setting; the user must tap again after confirming.
                if (!tipsShown && userProfile != null && userProfile.getUserType() == 2) {
                    BeautyTipsConfirmDialog dialog = new BeautyTipsConfirmDialog();
                    dialog.setOnConfirmListener(()->confirmBeautyTips(dialog));
                    BaseDialogFragment.showDialogFragment(this, dialog);
                    return;
                }
                updateNotifyStatus(null, acceptState.getCallAccept() == 1 ? 2 :
                    1);
                break;
            case R.id.checkbox_ring_msg://响铃
                // Each local switch follows one pattern: compute the flipped value, redraw, store
                // it in notifySettings, then save the whole object. No server call is made.
                enabled=!notifySettings.ringMsg;
                ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, enabled? check : uncheck, null);
                notifySettings.ringMsg=enabled;
                saveNotifySettings();
                 break;
            case R.id.checkbox_vibrate_msg://震动
                enabled=!notifySettings.vibrateMsg;
                vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,  enabled? check : uncheck, null);
                notifySettings.vibrateMsg=enabled;
                saveNotifySettings();
                 break;
            case R.id.checkbox_ring_call://响铃
                enabled=!notifySettings.ringCall;
                ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null,  enabled? check : uncheck, null);
                notifySettings.ringCall=enabled;
                saveNotifySettings();
                 break;
            case R.id.checkbox_vibrate_call://震动
                enabled=!notifySettings.vibrateCall;
                vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null, enabled?check : uncheck, null);
                notifySettings.vibrateCall=enabled;
                saveNotifySettings();
                 break;
            case R.id.checkbox_msg_float:
                // Unlike the other local switches, this one is also passed to SettingsManager, so
                // the new state is applied there as well as saved.
                enabled=!notifySettings.msgFloat;
                notifySettings.msgFloat=enabled;
                SettingsManager.getInstance().setMsgFloatEnabled(enabled);
                msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null,  enabled? check : uncheck, null);
                saveNotifySettings();
                break;
        }

  }

  /**
   * Because it is static, the lambda that calls it captures only the dialog, not the activity. It
   * records the confirmation and closes the dialog, and the tap that opened the dialog stays
   * unapplied.
   */
  public static void confirmBeautyTips(BeautyTipsConfirmDialog dialog) {
    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING, true);
    dialog.dismiss();
  }

  /**
   * Writes the whole NotifyPrefs as JSON under notifyKey. The null guard covers a call made before
   * initDo has loaded the settings.
   */
  public final void saveNotifySettings() {
     if (notifySettings == null) {
        return;
     }
     PropertiesUtil.getInstance().putString(notifyKey, JsonUtil.toJson(notifySettings));
  }

  /**
   * Either argument may be null to leave that flag unchanged on the server; the last two
   * setCallSetting arguments are always null here. UI and acceptState change only in onSuccess, so
   * after a failure the row keeps showing the old value.
   */
  public void updateNotifyStatus(Integer msgAccept, Integer callAccept) {
    progressDialog.show();
    ApiRequest.setCallSetting(msgAccept, callAccept, null, null).subscribe(new ApiCallback<DynamicPublishResult>() {
      @Override
      public void onError(String msg) {
        ToastUtil.showToast(R.string.set_failed);
        progressDialog.dismiss();
      }

      @Override
      public void onSuccess(DynamicPublishResult result) {
        ToastUtil.showToast(R.string.set_success);
        // e.g. msgAccept 2: acceptState stores 2 and the row shows check.
        if (msgAccept != null) {
          acceptState.setMsgAccept(msgAccept);
          checkboxAcceptMsg
              .setCompoundDrawablesWithIntrinsicBounds(null, null, msgAccept == 1 ? uncheck :
                  check, null);
        }
        if (callAccept != null) {
          acceptState.setCallAccept(callAccept);
          checkboxAcceptVideo.setCompoundDrawablesWithIntrinsicBounds(null, null,
              callAccept == 1 ? uncheck : check, null);
        }
        progressDialog.dismiss();
          // An online event is posted only when the call flag changed; online is true when
          // the new value is 1.
          if (callAccept != null) {
            OnlineEvent event = new OnlineEvent();
              event.online = callAccept == 1;
            EventBus.getDefault().post(event);
          }
      }
    });
  }

}
