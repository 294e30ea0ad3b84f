/*
 * Collects one screenshot and a text description, then sends them with the reported user's id and
 * the reason type as a multipart report. initDo reads both values from the intent and connects a
 * GridImageAdapter to selectList, which is capped at one picture. Tapping the add cell asks for
 * permissions and then opens the picker with request code 1. onActivityResult replaces selectList
 * with the picked items and refreshes the adapter. The send button checks both inputs before
 * startReport, which shows a loading dialog, builds the attachment part and enqueues
 * ReportApi.report.
 */
package com.talderix.apppublicmodule.module.report;

import manager.ActivityStackManager;

import utils.PictureNavigator;
import utils.StatusBarUtil;
import utils.ToastUtil;
import util.AppStateUtils;
import utils.PermissionUtils;
import utils.DisplayUtil;

import loading.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ReportApi;

import base.App;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.talderix.apppublicmodule.R;
import com.talderix.apppublicmodule.R2;

import java.io.File;
import java.util.ArrayList;

import network.ApiCallback;
import net.DynamicPublishResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:举报页面
 */
public class ReportActivity extends BaseActivity implements GridImageAdapter.OnAddPicClickListener, GridImageAdapter.OnItemClickListener
{
    /**
     * Intent extra keys. ReportReasonActivity fills them with the user id and the chosen reason's
     * code.
     */
    public static String EXTRA_USER_ID = "userid";
    public static String EXTRA_TYPE = "type";

    @BindView(R2.id.rv_pic)
    public RecyclerView rv_pic;
    @BindView(R2.id.et_content)
    public TextView     et_content;

    /**
     * type stays -1 when the launching intent has no EXTRA_TYPE extra.
     */
    public int                   type;
    public String                userId;
    public LoadingDialog         progressDialog;
    /**
     * The adapter displays this list, the picker receives it as the current selection, and
     * startReport uploads its first entry.
     */
    public ArrayList<LocalMedia> selectList = new ArrayList<>();
    public GridImageAdapter      adapter;

    @Override
    public boolean showTitleBar()
    {
        return false;
    }

    @Override
    public int getContentViewId()
    {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightStatusBar(true, this);
        isStatusBarTextBlack = false;
        return R.layout.activity_report;
    }

    @Override
    public void initDo()
    {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        
        if(selectList == null)
            selectList = new ArrayList<>();
        adapter = new GridImageAdapter(this, this);
        adapter.setOnAddPicClickListener(this);
        // One picture at most, so startReport only ever reads index 0.
        adapter.setSelectMax(1);
        adapter.setList(selectList);
        rv_pic.setAdapter(adapter);
    }

    @Override
    public void initView()
    {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Eight dp between columns and rows, including outer edges, for the three-column grid set
        // just below.
        rv_pic.addItemDecoration(new SpacingDecoration(DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 8), true));
        rv_pic.setLayoutManager(manager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1 is used when opening the picture picker
        if(resultCode == RESULT_OK && data != null && requestCode == 1)
        {
            // The field now points at a new list, so the adapter must be handed it again through
            // setList, since it still holds the previous list.
            selectList = PictureSelector.obtainSelectorList(data);
        
            // A null result returns before the adapter is touched.
            if(selectList == null)
                return;
        
            if(adapter != null)
            {
                adapter.setList(selectList);
                adapter.setSelectMax(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({ R2.id.tv_cancel, R2.id.tv_send, R2.id.rlRoot })
    @Override
    public void onClick(View view)
    {
        // Applies to all three views: when AppStateUtils.isFastClick reports a rapid repeat, the
        // click is dropped before any branch runs.
        if(AppStateUtils.isFastClick())return;
    
        int id = view.getId();
        if(id == R.id.tv_cancel)
        {
            this.finish();
        }
        else if (id == R.id.tv_send)
        {
            hideKeyboard();
            // The screenshot is checked first and the text second. Each failure shows a toast and
            // returns without sending a request.
            if(selectList == null || selectList.isEmpty())
            {
                ToastUtil.showToast("请上传截图");
                return;
            }
        
            if(TextUtils.isEmpty(et_content.getText().toString()))
            {
                ToastUtil.showToast("请输入内容");
                return;
            }
            startReport();
        }
        else if(id == R.id.rlRoot)
        {
            // Tapping the root background only dismisses the keyboard.
            hideKeyboard();
        }
    }

    /** 隐藏键盘 */
    public final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        et_content.clearFocus();
    }

    @Override
    public void onItemClick(int position, View v)
    {
        // Only image items whose position lies inside the list open a preview. Any other tap is
        // ignored, for example on a position past the last picture.
        if(selectList != null && !selectList.isEmpty())
        {
            if(position < selectList.size())
            {
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                // 1: image
                if(mimeType == SelectMimeType.TYPE_IMAGE)
                {
                    PictureNavigator.previewPicture(this, position, selectList, false);
                }
            }
        }
    }

    public final void startReport()
    {
        if(progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.show();
    
        // part stays null when no picture is selected. onClick already refuses to send in that
        // case.
        MultipartBody.Part part = null;
    
        if(selectList != null && !selectList.isEmpty())
        {
            String filePath = selectList.get(0).getPath();
            // A content URI path is resolved to a file path before the call. buildPart performs
            // the same resolution again for content paths.
            part = buildPart("attachment", PictureMimeType.isContent(selectList.get(0).getPath()) ? PictureFileUtils.getPath(this, Uri.parse(filePath)) : filePath);
        }
    
        ReportApi.report(userId, type, et_content.getText().toString(), part).enqueue(new ApiCallback<DynamicPublishResult>()
        {
            @Override
            public void onSuccess(DynamicPublishResult result)
            {
                ToastUtil.showToast(R.string.tip_off_success);
                if(progressDialog!=null)
                    progressDialog.dismiss();
                // On success the dialog is closed, ActivityStackManager is asked to return to
                // ReportReasonActivity, and this screen finishes.
                ActivityStackManager.getInstance().backTo(ReportReasonActivity.class);
                ReportActivity.this.finish();
            }
        
            @Override
            public void onError(String message)
            {
                // On failure only the dialog is closed, so the picture and text stay in place for
                // another attempt.
                ToastUtil.showToast(R.string.tip_off_failed);
                if(progressDialog!=null)
                    progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onAddPicClick(final ArrayList<LocalMedia> selectList)
    {
        // The selectList parameter is unused. The picker is given the activity's field instead.
        if(AppStateUtils.isFastClick())return;
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback()
        {
            @Override
            public void onRequestSuccess()
            {
                PictureNavigator.openPicker(ReportActivity.this, 1, false, ReportActivity.this.selectList);
            }
            
            @Override
            public void onRequestFail(String permissionText)
            {
                ToastUtil.showToast(String.format("请同意%s，用于拍摄图片进行存储，发布动态功能", permissionText));
            }
        }, PermissionUtils.createPermissionList());
    }

    /**
     * @param partName 表单field
     * @param filePath 文件地址
     * @return 上传用的Part
     */
    public final MultipartBody.Part buildPart(String partName, String filePath)
    {
        // A content URI is turned into a file path. An empty path, or a path that is not an
        // existing regular file, returns null, and startReport then sends the report with a null
        // part.
        if(PictureMimeType.isContent(filePath))
            filePath = PictureFileUtils.getPath(App.getContext(), Uri.parse(filePath));
    
        if(TextUtils.isEmpty(filePath))
            return null;
    
        File file = new File(filePath);
        if(!file.exists() || !file.isFile())
            return null;
    
        // The file is sent as application/octet-stream whatever its image type, and the file's own
        // name becomes the form-data filename.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
