/*
 * Robolectric tests of the greetings screen's three pages, text, audio and picture, each backed by
 * the server's say_hello table. open reaches the screen from the Mine tab's menu, and page
 * switches the pager and waits until that page's list has loaded and stopped refreshing. The tests
 * add, delete and refresh greetings, upload a picked picture and a recorded clip, release media
 * players on replay and on leaving, and require verification before pictures can be added.
 * Taps.forgetLast runs on both sides of each test so state kept by Taps does not carry across
 * tests, and each test starts its own server.
 */
package com.talderix.swtchat.module.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.rabbit.common_words.AddAudioWordActivity;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.face.RealVerifyAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.ApiClient;
import net.TestServer;
import util.Taps;

@RunWith(RobolectricTestRunner.class)
public class SetSayHelloListFragmentTest {

    AppServer server;
    ActivityController<SetSayHelloActivity> screen;
    SetSayHelloActivity host;

    @Before
    public void startServer() throws Exception {
        Taps.forgetLast();
        server = TestServer.start();
        ApiClient.init();
        UserCacheManager.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Taps.forgetLast();
    }

    /** Signs in and opens the greetings from the Mine tab's menu item. */
    private void open(String mobile, String password) throws Exception {
        // The screen is built from the intent that tapping the say_hello menu item started, so it
        // gets the same extras the app sends.
        Intent route = MineFragmentTest.openMenuRoute(mobile, password, "say_hello");
        screen = Robolectric.buildActivity(SetSayHelloActivity.class, route).setup().visible();
        host = screen.get();
    }

    /** A greeting of 10001 of that type, passed, as the server keeps one (id 9, at /uploads/9). */
    private void addPassedGreeting(String type) {
        JsonObject added = new JsonObject();
        added.addProperty("id", "9");
        added.addProperty("userid", "10001");
        added.addProperty("type", type);
        added.addProperty("path", "https://app-server.example/uploads/9");
        added.addProperty("status", "1");
        server.table("say_hello").add(added);
    }

    /** Shows the page (0 text, 1 audio, 2 img) and waits for its list. */
    private SetSayHelloListFragment page(int page) throws Exception {
        host.pager.setCurrentItem(page, false);
        // "android:switcher:<pager id>:<position>" is the tag a FragmentPagerAdapter gives its
        // pages.
        SetSayHelloListFragment fragment = (SetSayHelloListFragment) host.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.say_hello_pager + ":" + page);
        TestServer.await(() -> fragment.rv_list.getVisibility() == View.VISIBLE && !fragment.refreshLayout.isRefreshing());
        return fragment;
    }

    /** Taps the add button; the idle lets ButterKnife's debounce take the next tap. */
    private static void tapAdd(SetSayHelloListFragment fragment) {
        fragment.getView().findViewById(R.id.btn_add).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String row(SetSayHelloListFragment fragment, int position) {
        SetSayHelloInfo info = fragment.adapter.getItem(position);
        // Text greetings show their content; audio and picture rows have none, so their path
        // stands in.
        return info.type + " " + info.status + " " + (info.content != null ? info.content : info.path);
    }

    private static View rowView(SetSayHelloListFragment fragment, int position, int id) {
        // Idling first lets the recycler bind its rows before a view holder is looked up.
        shadowOf(getMainLooper()).idle();
        return fragment.rv_list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private JsonObject stored() {
        // The last row of the table is the most recently stored greeting.
        return server.table("say_hello").get(server.table("say_hello").size() - 1).getAsJsonObject();
    }

    @Test
    public void eachPageLoadsTheUsersGreetingsOfItsTypeAndRefreshReloads() throws Exception {
        open("13800000001", "123456");
        SetSayHelloListFragment text = page(0);
        // 10001 has two text greetings; the first has status 0 and shows its status view, the
        // second has status 1 and hides it.
        assertEquals(2, text.adapter.getData().size());
        assertEquals("text 0 在忙什么呢？", row(text, 0));
        assertEquals(View.VISIBLE, rowView(text, 0, R.id.tv_status).getVisibility());
        assertEquals(View.GONE, rowView(text, 1, R.id.tv_status).getVisibility());

        SetSayHelloListFragment img = page(2);
        assertEquals(0, img.adapter.getData().size());
        assertEquals("添加图片招呼，审核通过后使用", img.tvDddHint.getHint().toString());

        addPassedGreeting("img");
        // onRefresh is called directly after the row is added on the server, and the reload must
        // pick up that one passed picture.
        img.onRefresh();
        TestServer.await(() -> img.adapter.getData().size() == 1);
    }

    @Test
    public void aTextGreetingIsAddedAtTheTopWaitingForReview() throws Exception {
        open("13800000001", "123456");
        SetSayHelloListFragment text = page(0);
        tapAdd(text);
        text.addTextDialog.etContent.setText("周末一起去爬山吗");
        text.addTextDialog.getView().findViewById(R.id.tv_hint_positive).performClick();
        // The new greeting is inserted at position 0 with status 0, making three rows.
        TestServer.await(() -> text.adapter.getData().size() == 3);
        assertEquals("text 0 周末一起去爬山吗", row(text, 0));
        assertTrue(text.addTextDialog.dismissed);
        assertEquals("周末一起去爬山吗", stored().get("content").getAsString());
    }

    @Test
    public void aDeletedGreetingLeavesTheListAndTheServer() throws Exception {
        open("13800000001", "123456");
        SetSayHelloListFragment text = page(0);
        // The one-second idle lets the tap debounce expire before the delete button is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowView(text, 0, R.id.btn_delete).performClick();
        shadowOf(getMainLooper()).idle();
        text.deleteDialog.getView().findViewById(R.id.tv_hint_positive).performClick();
        TestServer.await(() -> text.adapter.getData().size() == 1);
        assertEquals("text 1 你好呀，很高兴认识你", row(text, 0));
        // The deleted row was id 2, so the remaining row is the status-1 greeting and id 2 is gone
        // from the table.
        assertNull(server.find("say_hello", "id", "2"));
    }

    @Test
    public void aVerifiedUsersPickedPictureIsUploadedAndAdded() throws Exception {
        open("13800000001", "123456");
        SetSayHelloListFragment img = page(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tapAdd(img);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        File picture = new File(host.getCacheDir(), "hello.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        Files.write(picture.toPath(), bytes);
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(picture.getPath(), "image/png")));
        // PictureSelector.putIntentResult builds the result intent the picker returns, with the
        // one picked file.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        TestServer.await(() -> img.adapter.getData().size() == 1);

        JsonObject upload = server.table("uploads").get(0).getAsJsonObject();
        assertArrayEquals(bytes, Base64.getDecoder().decode(upload.get("data").getAsString()));
        assertEquals("img 0 " + upload.get("url").getAsString(), row(img, 0));
        // For pictures, filesize is the byte count, 7 here.
        assertEquals(String.valueOf(bytes.length), stored().get("filesize").getAsString());
    }

    @Test
    public void aRecordedGreetingComesBackFromTheRecorderAndIsAdded() throws Exception {
        open("13800000001", "123456");
        SetSayHelloListFragment audio = page(1);
        tapAdd(audio);
        Intent recorderScreen = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("auto_set_say_hello", recorderScreen.getStringExtra(AddAudioWordActivity.ACTION_ADD_AUDIO));
        AddAudioWordActivity recorder = Robolectric.buildActivity(AddAudioWordActivity.class, recorderScreen).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The first tap starts recording and the second stops it; the five-second clock advance
        // sits between them.
        recorder.btnRecord.performClick();
        Files.write(recorder.audioFile.toPath(), new byte[]{1, 2, 3});
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        recorder.btnRecord.performClick();
        TestServer.await(recorder::isFinishing);

        // The recorder ran under its own controller, so its result code and intent are passed back
        // to the host by hand.
        shadowOf(host).receiveResult(recorderScreen, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertTrue(row(audio, 0).startsWith("audio 0 https://app-server.example/uploads/"));
        // The stored filesize is 5, matching the seconds the clock advanced rather than the 3
        // bytes written.
        assertEquals("5", stored().get("filesize").getAsString());
    }

    @Test
    public void aReplayReleasesThePreviousPlayerAndLeavingReleasesTheLast() throws Exception {
        addPassedGreeting("audio");
        // Registering the media info lets ShadowMediaPlayer prepare this source, with a 5000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiClient.toServer("https://app-server.example/uploads/9")),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        open("13800000001", "123456");
        SetSayHelloListFragment audio = page(1);
        Taps.tap(rowView(audio, 0, R.id.audio_ll));
        MediaPlayer first = audio.mediaPlayer;
        Taps.tap(rowView(audio, 0, R.id.audio_ll));
        MediaPlayer second = audio.mediaPlayer;
        // The second tap must release the first player, leaving it END, while the new one plays;
        // destroying the screen then releases the second.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void addingAPictureAsksForVerificationFirst() throws Exception {
        open("13800000002", "654321");
        SetSayHelloListFragment img = page(2);
        tapAdd(img);
        // 10002 is not verified, so adding a picture opens RealVerifyAct instead of the picker.
        assertEquals(RealVerifyAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With verifyStatus set to 2 the add tap toasts instead of opening verification.
        img.verifyInfo.verifyStatus = 2;
        tapAdd(img);
        assertEquals("等待真人认证通过后，才可以使用语音功能", ShadowToast.getTextOfLatestToast());
    }
}
