/*
 * Verifies a real person from a camera photo. The start button opens the camera with
 * ACTION_IMAGE_CAPTURE. onActivityResult takes the returned bitmap, compresses it to JPEG at
 * quality 90, Base64-encodes it and sends it to detectFace. When that succeeds, the profile is
 * fetched again with the login token, a success toast is shown and the screen closes. A failure at
 * either step shows its message as a toast.
 */
package com.talderix.swtchat.module.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import java.io.ByteArrayOutputStream;

import api.ApiService;
import app.live.UserProfile;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import utils.ToastUtil;

/**
 * Real-person verification: a photo from the camera goes to the server's face check; once it
 * passes, the cached profile is read again from the server and the screen closes.
 */
public class RealVerifyAct extends BaseActivity {

    /**
     * Matches the camera's result in onActivityResult to this request.
     */
    public static final int REQUEST_PHOTO = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_real_verify;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.mine_authentication));
        findViewById(R.id.verify_start).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO));
    }

    @Override
    public void initDo() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled capture and a result without an intent.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null) return;
        // Without EXTRA_OUTPUT, the camera intent returns a small bitmap in the "data" extra.
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) return;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // NO_WRAP keeps the Base64 text on one line. flatMap starts the profile fetch only after
        // detectFace emits, so an error from either call reaches onError and skips the success
        // path.
        UploadCall.data(ApiClient.service(UserService.class).detectFace(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)))
                .flatMap(result -> ApiService.fetchUserProfile(ApiService.getLoginInfo().getToken()))
                .subscribe(new ResultCallback<UserProfile>() {
                    @Override
                    public void onSafeNext(UserProfile profile) {
                        ToastUtil.showToast(R.string.verify_passed);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
