/*
 * Collects a real-name identity submission: the user types a name and an ID number and picks front
 * and back ID-card photos, then the form is checked and sent as a multipart upload. Tapping a
 * photo slot records the slot in picIndex and opens a chooser. The camera or album choice first
 * requests permissions, then hands off to the ImagePicker, whose result arrives through
 * onActivityResult and its callback, which stores the path for the recorded slot. initDo must have
 * built the picker and the dialog before any click or activity result reaches them.
 */
package com.talderix.swtchat.module.live.activity;

import picker.ImagePicker;

import utils.PermissionUtils;
import utils.ToastUtil;

import image.ImageLoader;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import dialog.ChooserDialog;

import api.IdentityAuthApi;

import java.io.File;
import java.util.List;

import network.ApiCallback;
import net.DynamicPublishResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NameAuthActivity extends BaseActivity {
    @BindView(R.id.iv_pic1)
    public ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    public ImageView ivPic2;
    @BindView(R.id.et_id)
    public EditText etId;
    @BindView(R.id.et_name)
    public EditText etName;

    /**
     * Each path stays null until a photo is picked for its slot; the submit check treats null and
     * empty alike.
     */
    public String positiveImagePath;
    public String backImagePath;
    /**
     * Which slot the next picked image belongs to: 0 is the front slot (ivPic1), any other value
     * the back slot. It is set on tap and read later, in the pick callback.
     */
    public int picIndex;
    public ImagePicker picker;

    public ChooserDialog chooserDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_name_auth;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("实名验证").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initDo() {
        picker = new ImagePicker(this, false);
        picker.setCallback(new ImagePicker.PickCallback() {
            @Override
            public void onImagePicked(String imagePath) {
                // picIndex is read when the result arrives, so one value picks both the preview
                // view and the path field that is set.
                ImageLoader.load(imagePath, picIndex == 0 ? ivPic1 : ivPic2);
                if (picIndex == 0) {
                    positiveImagePath = imagePath;
                } else {
                    backImagePath = imagePath;
                }
            }
        });
        chooserDialog = new ChooserDialog(this);
        chooserDialog.setTitle("请选择照片");
        chooserDialog.setListener(new ChooserDialog.ChooserListener() {
            @Override
            public void onCameraClick() {
                requestCameraPermission();
            }

            @Override
            public void onAlbumClick() {
                requestStoragePermission();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the picker unfiltered; this is the only route by
        // which a taken or chosen photo reaches the callback set in initDo.
        picker.handleResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                picIndex = 0;
                chooserDialog.show();
                break;
            case R.id.iv_pic2:
                picIndex = 1;
                chooserDialog.show();
                break;
            // Checks run in a fixed order (name, ID number, front photo, back photo), and only the
            // first missing item is reported. For example, an empty name with no photos shows only
            // the name prompt. Nothing is trimmed, so a field of spaces passes.
            case R.id.btn_commit:
                String name = etName.getText().toString();
                String idNum = etId.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请填写姓名！");
                    return;
                }
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtil.showToast("请填写身份证号码！");
                    return;
                }
                if (TextUtils.isEmpty(positiveImagePath)) {
                    ToastUtil.showToast("请选择身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    ToastUtil.showToast("请选择身份证反面图片！");
                    return;
                }
                submitAuth(name, idNum);
                break;
        }
    }
    /**
     * Both paths were confirmed non-empty in onClick. On success the screen closes; on error the
     * server message is shown and the form stays open for a retry.
     */
    public final void submitAuth(String realname, String cardno) {
        MultipartBody.Part positivePart = buildImagePart("positive", positiveImagePath);
        MultipartBody.Part backPart = buildImagePart("back", backImagePath);
        IdentityAuthApi.upload(realname, cardno, positivePart, backPart).enqueue(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String errmsg) {
                ToastUtil.showToast(errmsg);
            }

            @Override
            public void onSuccess(DynamicPublishResult data) {
                ToastUtil.showToast("实名认证资料提交成功, 请耐心等待审核");
                finish();
            }
        });
    }

    // 构建文件域
    public final MultipartBody.Part buildImagePart(String key, String filePath) {
        // The part carries the file's own name and a generic binary type. For example, key "back"
        // with path "/sdcard/b.jpg" gives form field "back" with filename "b.jpg".
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    public final void requestStoragePermission() {
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                picker.pickFromAlbum();
            }

            @Override
            public void onRequestFail(String permissions) {
                ToastUtil.showToast(String.format("请同意%s，用于访问本地相册，上传图片功能", permissions));
            }
        }, PermissionUtils.createPermissionList());
    }

    public final void requestCameraPermission() {
        // Adds CAMERA to the base list, so taking a photo asks for everything the album path asks
        // for, plus the camera.
        List<String> permissionList = PermissionUtils.createPermissionList();
        permissionList.add(Manifest.permission.CAMERA);
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                picker.takePhoto();
            }

            @Override
            public void onRequestFail(String permissions) {
                ToastUtil.showToast(String.format("请同意%s，用于拍摄照片上传头像功能", permissions));
            }
        }, permissionList);
    }
}
