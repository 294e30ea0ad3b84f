/*
 * Plays a recorded video on a loop beside a caption field and, on send, publishes it through a
 * callback chain: a frame is saved as a cover, the video and cover are uploaded, and their URLs
 * are published with the caption. Each step starts the next from its success callback, and the
 * cancelled flag set by a confirmed exit makes later steps return early. Failed uploads open a
 * retry dialog. With needClip set, send clips the video instead, and a main-thread Handler
 * finishes the screen when the clipper reports completion. The source video is deleted only when
 * from_tag is 0 or absent.
 */
package com.talderix.swtchat.module.dynamic;

import manager.ActivityStackManager;

import utils.DimenUtil;
import utils.ToastUtil;
import utils.ImageUploader;
import utils.FileSizeUtil;
import utils.StorageUtil;

import clipper.VideoClipper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

import com.baseutils.baselibs.widget.ResizeLayout;
import com.talderix.record.activity.RecordBaseActivity;
import com.talderix.record.gpufilter.helper.MagicFilterType;
import com.talderix.swtchat.R;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.module.home.FriendDetailsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.ApiService;
import network.ApiCallback;
import net.DynamicPublishResult;
import rx.UploadCall;

/**
 * 预览小视频
 */
public class PostVideoDynamicActivity extends RecordBaseActivity implements View.OnClickListener {

    public VideoView videoView;
    public String videoPath;
    public MagicFilterType filterType = MagicFilterType.WARM;
    public String clipPath;
    public Handler handler;
    /**
     * Message codes for MessageHandler. STATUS_IDLE and STATUS_NONE share 0, and STATUS_CLIPPING
     * and STATUS_READY share 1, so either name in a pair selects the same handler case.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CLIPPING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_DONE = 4;
    public static final int STATUS_READY = 1;
    public static final int STATUS_PROCESSING = 2;
    public TextView backButton;
    public TextView sendButton;
    public ImageView checkIcon;
    /**
     * Set and cleared only by MessageHandler and read by pollRunnable on its worker thread to
     * decide whether to post STATUS_PROCESSING.
     */
    public boolean clipping = false;
    public boolean needClip = false;
    public RelativeLayout loadingLayout;
    public TextView loadingTips;
    /**
     * Set once publishDynamic sends the publish request; from then on confirmExit leaves without
     * asking.
     */
    public boolean uploading = false;
    public String coverPath;//视频封面本地地址
    public String coverUrl;//视频封面网络地址
    /**
     * Checked at the start of uploadVideo, uploadCoverImage and publishDynamic, so an upload
     * already in flight when the user confirms exit still completes but starts no further step.
     */
    public boolean cancelled = false;
    public EditText editText;
    public ResizeLayout rootLayout;
    public LinearLayout editLayout;
    public String uploadedVideoUrl;
    public boolean wasPaused;
    /**
     * Read from the from_tag extra with default 0; only 0 lets the source video be deleted after
     * upload or on exit.
     */
    public int fromTag;
    public boolean isPublic;
    public static final int STATUS_NONE = 0;
    /**
     * Ends the pollRunnable loop on its next pass; set in onDestroy.
     */
    public boolean isDestroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //满屏的代码，这一句一定要在setContentView()之前
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_video);
        // initView must run first, because initData wires listeners onto the views it looks up.
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // isActionBlocked comes from RecordBaseActivity; back is ignored while it returns true.
        if (!isActionBlocked()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化界面数据
     */
    public final void initData() {
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");
        fromTag = intent.getIntExtra("from_tag", 0);
        // Cleared on each init so a previous confirmed exit cannot stop the new upload chain.
        cancelled = false;
        if (TextUtils.isEmpty(videoPath)) {
            // Returns before the handler is created, so handler stays null for this activity,
            // which onDestroy tolerates.
            finish();
            return;
        }
        // Created on the main thread with the no-argument constructor, so messages sent from the
        // clipper or the polling thread are handled on the main thread.
        handler = new MessageHandler();
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set in the prepared callback because the MediaPlayer exists only once
                // the view has prepared the source.
                mp.setLooping(true);
                mp.start();
            }
        });
        videoView.start();
        rootLayout.setOnInputMethodShowListener(new ResizeLayout.OnInputMethodShowListener() {
            @Override
            public void onInputMethodShow(boolean isShowing) {
                // When the keyboard hides, the margin that editTouchListener added is removed so
                // the caption bar drops back to the bottom.
                if (!isShowing) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    editLayout.setLayoutParams(lp);
                }
            }
        });
        editText.setOnTouchListener(editTouchListener);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.requestFocus();
    }

    public View.OnTouchListener editTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the initial press moves the layout; later move and up events pass through
            // untouched.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rootLayout.setInputMethodShowing(false);
                // The 10 ms delay lets the setInputMethodShowing(false) call take effect before
                // the margin changes. The bottom margin is screenHeight / 1.3, so with
                // screenHeight 1920 the caption bar sits 1476 px above the bottom.
                rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
                        lp.setMargins(0, 0, 0, (int) (DimenUtil.screenHeight / 1.3));
                        editLayout.setLayoutParams(lp);
                    }
                }, 10);
            }
            // Returning false leaves the event to the EditText, so it still takes focus and places
            // the cursor.
            return false;
        }
    };

    /**
     * 初始化界面布局
     */
    @SuppressLint("StringFormatMatches")
    public final void initView() {
        videoView = findViewById(R.id.video_view);
        rootLayout = findViewById(R.id.layout_root);
        editLayout = findViewById(R.id.layout_edit);
        editText = findViewById(R.id.edit_text);
        backButton = findViewById(R.id.back);
        sendButton = findViewById(R.id.btn_send);
        checkIcon = findViewById(R.id.iv_check);
        loadingLayout = findViewById(R.id.rl_loading);
        loadingTips = findViewById(R.id.tipsLoading);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initData finished early because no video_path was passed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the polling thread; messages already queued were removed just above.
        isDestroyed = true;
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // wasPaused is false on the first resume, right after initData started playback, so only
        // later resumes restart the video that onPause paused.
        if (wasPaused) {
            videoView.start();
        }
        wasPaused = true;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                confirmExit();
                break;
            case R.id.btn_send:
                // A blocked send does nothing and leaves the video playing.
                if (isActionBlocked()) {
                    return;
                }
                // Playback pauses before either path starts and is not resumed here if the chain
                // fails.
                videoView.pause();
                if (!needClip) {
                    uploadCover();
                } else {
                    clipVideo();
                }
                break;
        }
    }

    /**
     * Builds the cover from a video frame first. The video is uploaded next, then the cover through
     * ApiService, then the post is published. If ImageUploader fails, the saved frame is uploaded.
     */
    public final void uploadCover() {
        Bitmap bitmap = extractFrame();
        if (bitmap != null) {
            coverPath = saveBitmap(bitmap);
        }
        if (TextUtils.isEmpty(coverPath)) {
            hideLoading();
            ToastUtil.showToast("上传文件出错，请重新选择");
            return;
        }
        ImageUploader.upload(this, coverPath, new ImageUploader.Callback() {
            @Override
            public void onSuccess(String sourcePath, String resultPath) {
                coverPath = resultPath;
                beginVideoUpload(videoPath);
            }

            @Override
            public void onError(String sourcePath, Throwable e) {
                beginVideoUpload(videoPath);
            }
        });
    }

    /**
     * Second upload in the chain, reached from uploadVideo's success. On success it stores the
     * returned URL as coverUrl, deletes whichever file coverPath names at that moment and
     * publishes; on failure it hides the overlay and offers a retry keyed by coverPath.
     */
    public final void uploadCoverImage() {
        if (cancelled) {
            return;
        }
        UploadCall<String> call = ApiService.uploadFile(coverPath);
        if (call != null) {
            call.subscribe(new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    coverUrl = data;
                    File file = new File(coverPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    publishDynamic();
                }

                @Override
                public void onError(String errorMessage) {
                    hideLoading();
                    // Passing coverPath makes promptRetryVideo's path comparison route the retry
                    // back to this method rather than to uploadVideo.
                    promptRetryVideo(coverPath);
                }
            });
        } else {
            // uploadFile returned no call, so nothing was sent and the user is told to pick the
            // file again.
            hideLoading();
            ToastUtil.showToast("上传失败，请重新选择文件上传");
        }
    }

    /**
     * 界面返回事件处理
     *
     * @param keyCode 按键码
     * @param event   按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // Consuming the back key here makes every hardware back press go through confirmExit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void clipVideo() {
        VideoClipper clipper = new VideoClipper();
        clipper.setSource(videoPath);
        // Each clip goes to a new file under video/clip/ named by the current time in
        // milliseconds.
        clipPath = StorageUtil.getFilePath("video/clip/", System.currentTimeMillis() + ".mp4");
        clipper.setFilterType(filterType);
        clipper.setOutputPath(clipPath);
        clipper.setOnFinishListener(new VideoClipper.OnFinishListener() {
            @Override
            public void onFinish() {
                // The clipper's finish callback only posts a message, so the toast, overlay and
                // finish() run on the main thread through MessageHandler.
                handler.sendEmptyMessage(STATUS_DONE);
            }
        });
        try {
            Log.e("hero", "-----VideoPreviewActivity---clipVideo");
            clipper.clip(0, 2000);
        } catch (IOException e) {
            // A failure to start the clip is only logged; no message is sent, so the screen stays
            // as it was.
            e.printStackTrace();
        }
    }

    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // STATUS_PROCESSING (2), which pollRunnable posts, has no case here and is dropped.
            switch (msg.what) {
                case STATUS_IDLE:
                    // Each STATUS_IDLE message starts a new single-thread executor running
                    // pollRunnable, which loops until the activity is destroyed.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    service.execute(pollRunnable);
                    break;
                case STATUS_READY:
                    clipping = true;
                    break;
                case STATUS_FAILED:
                    clipping = false;
                    break;
                case STATUS_DONE:
                    Toast.makeText(PostVideoDynamicActivity.this, "视频保存地址   " + clipPath, Toast.LENGTH_SHORT).show();
                    hideLoading();
                    // After a clip the screen closes without uploading anything.
                    finish();
                    break;
            }
        }
    }

    /**
     * 执行轮询，裁剪中时定时发送处理消息
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks every 200 ms; while clipping it posts STATUS_PROCESSING each pass. An
            // interrupt is only logged and the loop goes on, so only isDestroyed stops it.
            while (true) {
                if (!isDestroyed) {
                    if (clipping) {
                        handler.sendEmptyMessage(STATUS_PROCESSING);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    break;
                }
            }
        }
    };

    /**
     * Returns a frame near the start of videoPath, or null when setDataSource rejects the path.
     * The time argument is in microseconds, and OPTION_CLOSEST_SYNC picks the nearest key frame to
     * it.
     */
    public Bitmap extractFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime(1,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed whether or not the frame was read.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 文件上传逻辑
     */
    public final void beginVideoUpload(String videoPath) {
        // Shows the overlay that hides again on any failure or on publish, and keeps send disabled
        // meanwhile.
        showLoading("文件上传中，请耐心等待~");
        // Both branches end in uploadVideo, since uploadVideoDirect only forwards to it, so the
        // size changes nothing about the upload.
        double size = FileSizeUtil.getFileSize(videoPath, 3);
        if (size > 2) {
            uploadVideoDirect(videoPath);
        } else {
            uploadVideo(videoPath);
        }
    }

    public final void uploadVideoDirect(String videoPath) {
        uploadVideo(videoPath);
    }

    /**
     * 将視頻進行上傳
     */
    public final void uploadVideo(final String videoPath) {
        if (videoPath == null || TextUtils.isEmpty(videoPath)) {
            hideLoading();
            ToastUtil.showToast("上传视频文件出错，请重新选择视频上传");
            return;
        }
        // Returns without hiding the overlay, since a confirmed exit is already finishing the
        // activity.
        if (cancelled) {
            return;
        }
        UploadCall<String> call = ApiService.uploadFile(videoPath);
        if (call != null) {
            call.subscribe(new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    uploadedVideoUrl = data;
                    // The local video is deleted once the server holds it, so a later retry cannot
                    // reuse this path. As in finishWithResult, callers with a from_tag keep it.
                    File file = new File(videoPath);
                    if (fromTag == 0 && file.exists()) {
                        file.delete();
                    }
                    // The cover goes up only after the video succeeds, so a cover failure never
                    // re-sends the video.
                    uploadCoverImage();
                }

                @Override
                public void onError(String errorMessage) {
                    hideLoading();
                    // The retry dialog uploads the same path that failed again.
                    promptRetryVideo(videoPath);
                }
            });
        } else {
            hideLoading();
            ToastUtil.showToast("上传视频文件出错，请重新选择视频上传");
        }
    }

    public String saveBitmap(Bitmap bitmap) {
        // mkdir creates only the last directory, so the base directory must already exist for the
        // write to succeed.
        String dir = StorageUtil.getBaseDir() + "pic/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The written file's path; a failed write returned null above, which the caller's empty
        // check catches.
        return dir + fileName;
    }

    //发表动态
    public final void publishDynamic() {
        // Guards a chain that reached here without a video URL; coverUrl is not checked and may
        // still be null.
        if (TextUtils.isEmpty(uploadedVideoUrl)) {
            hideLoading();
            ToastUtil.showToast("视频上传异常，请重新选择视频上传");
            return;
        }
        if (cancelled) {
            return;
        }
        uploading = true;
        // The caption is read at publish time, and isPublic is sent as 1 or 0.
        ApiService.publish(editText.getText().toString(), coverUrl, uploadedVideoUrl, isPublic ? 1 : 0).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtil.showToast(errorMessage);
                hideLoading();
            }

            @Override
            public void onSuccess(DynamicPublishResult data) {
                super.onSuccess(data);
                ToastUtil.showToast("发布成功，等待后台审核");
                hideLoading();
                // Marks an open FriendDetailsActivity, if it is on the stack, to refresh its posts
                // before this screen closes.
                Activity friendDetailsActivity = ActivityStackManager.getInstance().getActivity(FriendDetailsActivity.class);
                if (friendDetailsActivity != null) {
                    ((FriendDetailsActivity) friendDetailsActivity).setNeedRefresh(true);
                }
                finish();
            }
        });
    }

    /**
     * Shown by beginVideoUpload and hidden on every failure path, on publish and on clip
     * completion; send and caption stay unclickable in between.
     */
    public final void showLoading(String tips) {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingTips.setText(tips);
        sendButton.setClickable(false);
        editText.setClickable(false);
    }

    public final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        sendButton.setClickable(true);
        editText.setClickable(true);
    }


    public final void confirmExit() {
        // With no video, or once the publish request is out, leaving needs no confirmation.
        if (videoPath == null || videoPath.isEmpty() || uploading) {
            finishWithResult();
        } else {
            new AlertDialog.Builder(PostVideoDynamicActivity.this)
                    .setTitle("提示")
                    .setMessage("取消后，内容将不会被保留。确定取消发布吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Set before finishing so that any pending callback stops at its
                            // cancelled check.
                            cancelled = true;
                            dialog.dismiss();
                            finishWithResult();
                        }
                    }).show();
        }
    }

    /**
     * Deletes the source video when from_tag is 0, passes 200 and 2 to
     * ActivityResultHelper.setResult, then finishes.
     */
    public final void finishWithResult() {
        if (!TextUtils.isEmpty(videoPath) && fromTag == 0) {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        ActivityResultHelper.setResult(this, 200, 2);
        finish();
    }

    /**
     * The parameter shadows the videoPath field. A path equal to coverPath retries the cover
     * upload; any other path retries the video upload. Cancel only closes the dialog and leaves
     * the overlay hidden.
     */
    public final void promptRetryVideo(final String videoPath) {
        new AlertDialog.Builder(this).setMessage("文件上传失败，是否重试？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (videoPath.equals(coverPath)) {
                    uploadCoverImage();
                } else {
                    uploadVideo(videoPath);
                }
            }
        }).show();
    }

}
