/*
 * Tests the report flow. ActivityResultHelper.openReport opens ReportReasonActivity for user
 * 10002. A reason tap starts ReportActivity with the user id and reason code as extras. Send
 * requires a screenshot first, then text, and then uploads the report with the picture attached.
 * pickScreenshot taps the add cell, answers the picker started for result with a small file
 * written to the cache, and returns the file's bytes. The last-tap memory is forgotten before and
 * after each test so no tap carries from one test into the next.
 */
package com.talderix.apppublicmodule.module.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static util.Taps.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talderix.apppublicmodule.R;
import com.talderix.swtchat.ActivityResultHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import app.live.ReportReason;
import appserver.AppServer;
import net.TestServer;
import util.Taps;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Kept so the upload test can read the stored report row.
     */
    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The reason list about user 10002 as openReport opens it. */
    private static ReportReasonActivity openReasons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultHelper.openReport(host, "10002");
        // The reason screen is built from the intent openReport started, so it gets the user id
        // 10002 set there.
        return Robolectric.buildActivity(ReportReasonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Before
    @After
    public void forgetLastTaps() throws Exception {
        Taps.forgetLast();
    }

    /** Picks a screenshot through the add cell and the picture picker; returns its bytes. */
    private static byte[] pickScreenshot(ReportActivity report) throws Exception {
        // Granted up front, so tapping the add cell goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Child 0 of the picture list is the add cell while nothing has been picked.
        tap(report.rv_pic.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        // ReportActivity must start the picker with request code 1. The result below is delivered
        // with that request.
        assertEquals(1, picker.requestCode);
        File shot = new File(report.getCacheDir(), "shot.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        Files.write(shot.toPath(), bytes);
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(shot.getPath(), "image/png")));
        // putIntentResult builds the same result intent the picker library returns, so
        // ReportActivity reads the picked file as it would from the real picker.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The bytes are returned so the upload test can compare them with the Base64 data the
        // server stored.
        return bytes;
    }

    private static ReportActivity openReport(ReportReasonActivity reasons, int position) {
        reasons.rvReportReason.getChildAt(position).performClick();
        // The report screen is built from the intent the tapped reason started, so it gets the
        // user id and code extras.
        return Robolectric.buildActivity(ReportActivity.class, shadowOf(reasons).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aReasonTapOpensTheReportWithTheUserAndTheReasonCode() {
        ReportReasonActivity reasons = openReasons();
        assertEquals("投诉原因", reasons.getTitle());
        // Row order is not code order: row 1 carries CODE_7.
        reasons.rvReportReason.getChildAt(1).performClick();
        Intent report = shadowOf(reasons).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra(ReportActivity.EXTRA_USER_ID));
        // The -1 default makes a missing extra fail the check, instead of matching by chance.
        assertEquals(ReportReason.ReasonCodes.CODE_7, report.getIntExtra(ReportActivity.EXTRA_TYPE, -1));
    }

    @Test
    public void aReportWithAScreenshotReachesTheServer() throws Exception {
        TestServer.signIn("13800000001", "123456");
        ReportReasonActivity reasons = openReasons();
        // Row 4 carries CODE_4, as the stored type shows.
        ReportActivity report = openReport(reasons, 4);
        byte[] shot = pickScreenshot(report);
        report.et_content.setText("一直发广告");
        tap(report.findViewById(R.id.tv_send));
        // The report screen finishes only after the server accepts the upload.
        TestServer.await(report::isFinishing);

        assertEquals(report.getString(R.string.tip_off_success), ShadowToast.getTextOfLatestToast());
        // Only the report screen closes; the reason list stays open.
        assertFalse(reasons.isFinishing());
        // The newest row in the reports table is this test's report.
        JsonObject stored = server.table("reports").get(server.table("reports").size() - 1).getAsJsonObject();
        assertEquals("10001", stored.get("reporter").getAsString());
        assertEquals("10002", stored.get("userid").getAsString());
        assertEquals(ReportReason.ReasonCodes.CODE_4, stored.get("type").getAsInt());
        assertEquals("一直发广告", stored.get("content").getAsString());
        // The server stores the file name and, separately, the file's contents as Base64.
        assertEquals("shot.png", stored.get("attachment").getAsString());
        assertArrayEquals(shot, Base64.getDecoder().decode(stored.get("attachmentData").getAsString()));
    }

    @Test
    public void sendAsksForAScreenshotFirstThenForText() throws Exception {
        ReportActivity report = openReport(openReasons(), 0);
        // Sending with no screenshot is stopped first with "please upload a screenshot".
        tap(report.findViewById(R.id.tv_send));
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());

        pickScreenshot(report);
        // With a screenshot but no text, send asks for content instead ("please enter content").
        tap(report.findViewById(R.id.tv_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither failed check closes the screen.
        assertFalse(report.isFinishing());
    }
}
