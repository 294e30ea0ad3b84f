/*
 * Callbacks that AvNertcCallPresenter invokes with request results, plus two getters it reads:
 * getCallConfig supplies the call time that drives screenshot timing, and getVideoCall places the
 * call and provides the cid sent with snapshots.
 */
package com.netease.nim.nertc.mvp;

import base.BaseView;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.dalretec.modellib.data.model.JoinInfo;

import model.FacePopInfo;
import app.live.UserProfile;

public interface AvNertcView extends BaseView {
    void callOutSuccess(String roomId);
    void callOutFaceSuccess();
    void getOtherUserSuccess(UserProfile userProfile);
    void getOtherUserFailed(String tip);
    void getSessionSuccess(JoinInfo joinInfo);
    void getSessionFailed(String tip);
    void sessionVerifySuccess(JoinInfo joinInfo);

    AvCallConfig getCallConfig();
    void showTipForNoFace();
    void sendTipToMan();
    void getDiceSuccess(String diceInfo);
    void focusSuccess();
    void sendSessionAction(boolean last);
    void facePopCall(FacePopInfo info);


    void finishOnCallFailed();

    NERTCVideoCall getVideoCall();
}
