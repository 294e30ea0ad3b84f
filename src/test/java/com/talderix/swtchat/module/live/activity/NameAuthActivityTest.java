/*
 * Robolectric test of the real-name form: the commit button is pressed once per missing field to
 * check each toast in order, then the filled form's record is read back from the app server. One
 * server serves the whole class, and newProcess nulls UserCacheManager.instance before each test
 * so the cached user is rebuilt as after a fresh start. pick drives the picture chooser dialog and
 * answers with a result shaped like the camera's or the album's, so both kinds of result reach the
 * activity.
 */
package com.talderix.swtchat.module.live.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.talderix.swtchat.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NameAuthActivityTest {

    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newProcess() {
        UserCacheManager.instance = null;
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, such as toasts and
     * dialogs, before the caller asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a picture slot, chooses the camera or the album, and answers as that app would. */
    private static void pick(NameAuthActivity activity, int slot, int choice, byte[] picture) throws Exception {
        tap(activity, slot);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        // A camera request carries an EXTRA_OUTPUT uri and the camera returns no data, so the
        // bytes are written into that uri and the answer intent stays empty.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                out.write(picture);
            }
        } else {
            // An album answer instead carries the picture's uri as its data, so the bytes go into
            // a temp file whose uri is returned.
            File file = File.createTempFile("album", ".jpg");
            Files.write(file.toPath(), picture);
            answer.setData(Uri.fromFile(file));
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private static void commitFails(NameAuthActivity activity, String message) {
        tap(activity, R.id.btn_commit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mistakesAreToldInOrderThenTheUploadIsStored() throws Exception {
        // The stored record's userid is later checked against this account, 10002.
        TestServer.signIn("13800000002", "654321");
        // Both permissions are granted up front so neither the camera nor the album choice stops
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        byte[] front = {1, 2, 3};
        byte[] back = {4, 5, 6, 7};

        // Each failed commit adds one more field, so the toasts must appear in this order: name,
        // id number, front picture, back picture.
        commitFails(activity, "请填写姓名！");
        activity.etName.setText("王小明");
        commitFails(activity, "请填写身份证号码！");
        activity.etId.setText("110101199003071234");
        commitFails(activity, "请选择身份证正面图片！");
        // The front comes from the album and the back from the camera, so each answer shape in
        // pick is used once.
        pick(activity, R.id.iv_pic1, R.id.tv_chooser_album, front);
        assertNotNull(activity.ivPic1.getDrawable());
        commitFails(activity, "请选择身份证反面图片！");
        pick(activity, R.id.iv_pic2, R.id.tv_chooser_camera, back);

        tap(activity, R.id.btn_commit);
        // The commit finishes asynchronously, so the success toast and the record are read only
        // once the activity is finishing.
        TestServer.await(activity::isFinishing);
        assertEquals("实名认证资料提交成功, 请耐心等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.table("realname_auths").get(0).getAsJsonObject();
        assertEquals("10002", record.get("userid").getAsString());
        assertEquals("王小明", record.get("truename").getAsString());
        assertEquals("110101199003071234", record.get("idnumber").getAsString());
        // The stored positive and back values are file paths; comparing their bytes with {1,2,3}
        // and {4,5,6,7} also proves the two pictures were not swapped.
        assertArrayEquals(front, Files.readAllBytes(Paths.get(record.get("positive").getAsString())));
        assertArrayEquals(back, Files.readAllBytes(Paths.get(record.get("back").getAsString())));
    }
}
