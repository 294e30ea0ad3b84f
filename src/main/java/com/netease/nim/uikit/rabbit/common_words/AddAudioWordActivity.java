/*
 * A tap on the record button reads recorder to tell the two states apart. When it is null, the tap
 * asks for the microphone and starts recording; otherwise the tap stops recording. startRecord
 * writes AAC to a timestamped file in the app's music folder and notes the start time. stopRecord
 * measures whole seconds, uploads the file and then adds the greeting with the returned url. The
 * two requests are chained with flatMap because the second needs the first's url. The button stays
 * disabled while they run and is re-enabled on error.
 */
package com.netease.nim.uikit.rabbit.common_words;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;
import com.talderix.swtchat.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import net.ApiClient;
import net.ResultCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.UploadCall;
import service.UserService;
import utils.PermissionUtils;
import utils.ToastUtil;

/**
 * Records a spoken greeting: the first tap starts the recorder, the second stops it, uploads the
 * recording and adds it as an audio greeting with its length in seconds; the screen then closes
 * with the new greeting in "extra_result_audio".
 */
public class AddAudioWordActivity extends BaseActivity {

    /** The extra naming what the recording is for ("auto_set_say_hello": the automatic greetings). */
    public static final String ACTION_ADD_AUDIO = "action_add_audio";

    public TextView btnRecord;
    /**
     * Non-null only between a successful start and the stop; the click handler uses it as the
     * recording flag.
     */
    public MediaRecorder recorder;
    public File audioFile;
    /**
     * Read from elapsedRealtime, so changes to the wall clock do not alter the measured length.
     */
    private long startTime;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_audio_word;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.add_audio_title));
        btnRecord = findViewById(R.id.btn_record);
        btnRecord.setOnClickListener(v -> {
            if (recorder != null) {
                stopRecord();
                return;
            }
            PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                    startRecord();
                }

                @Override
                public void onRequestFail(String text) {
                    ToastUtil.showToast(String.format("请同意%s，用于录制语音", text));
                }
            }, Collections.singletonList(Manifest.permission.RECORD_AUDIO));
        });
    }

    @Override
    public void initDo() {
    }

    private void startRecord() {
        // The millisecond timestamp gives each recording its own file name.
        audioFile = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "say_hello_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFile.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // Releasing and clearing the recorder here keeps it null, so the next tap tries to
            // start again instead of calling stop on an unstarted recorder.
            recorder.release();
            recorder = null;
            ToastUtil.showToast(e.getMessage());
            return;
        }
        recorder.start();
        // Taken right after start, so the preparation time is not counted in the length.
        startTime = SystemClock.elapsedRealtime();
        btnRecord.setText(R.string.add_audio_stop);
    }

    private void stopRecord() {
        recorder.stop();
        recorder.release();
        recorder = null;
        // Disabled here because recorder is already null again, so a tap during the upload would
        // otherwise start a new recording.
        btnRecord.setEnabled(false);
        // Integer division truncates: 2900 ms gives 2 seconds, and anything under 1000 ms gives 0.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        SetSayHelloInfo info = new SetSayHelloInfo();
        info.type = "audio";
        info.status = "0";
        UserService service = ApiClient.service(UserService.class);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", audioFile.getName(), RequestBody.create(MediaType.parse("audio/aac"), audioFile));
        // The upload's "url" becomes the greeting's path before the second request is built.
        UploadCall.data(service.uploadFile(part)).flatMap(upload -> {
            info.path = upload.get("url");
            return UploadCall.data(service.addAutoSayHello(null, info.type, seconds, info.path));
        }).subscribe(new ResultCallback<Map<String, String>>() {
            @Override
            public void onSafeNext(Map<String, String> added) {
                // Only the add response carries the new greeting's id, so the result is built
                // after it.
                info.id = added.get("id");
                setResult(RESULT_OK, new Intent().putExtra("extra_result_audio", info));
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                btnRecord.setEnabled(true);
                // Restores the start label so the user can record again from scratch.
                btnRecord.setText(R.string.add_audio_start);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving mid-recording releases the recorder without stopping it or uploading anything.
        if (recorder != null)
            recorder.release();
    }
}
