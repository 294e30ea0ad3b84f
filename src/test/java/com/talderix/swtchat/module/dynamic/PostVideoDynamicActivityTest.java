/*
 * Tests the video posting screen against one test server shared by the whole class. Each test
 * signs in as 10001, opens that user's home, and taps the post-video button. It then answers the
 * picker request with one LocalMedia, so the home starts PostVideoDynamicActivity, which is built
 * with a from_tag extra. The tests send the post and check the blog row and the uploaded bytes on
 * the server. They also check whether the local video file is deleted, the retry after a failed
 * upload, the confirmation before leaving, and the screen closing without a video path.
 */
package com.talderix.swtchat.module.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.blogs.BlogListFragment;
import com.talderix.swtchat.module.home.FriendDetailsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import appserver.AppServer;
import net.TestServer;
import util.Taps;

@RunWith(RobolectricTestRunner.class)
public class PostVideoDynamicActivityTest {

    /**
     * Static and started once per class, so rows from earlier tests stay in the tables; tests
     * therefore read the last blogs row instead of a fixed index.
     */
    static AppServer server;
    /**
     * Fixed bytes written as the video file; tests compare the stored upload with them exactly.
     */
    static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p'};

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs both before and after each test, so no recorded tap carries over in either direction.
     */
    @Before
    @After
    public void forgetLastTaps() throws Exception {
        Taps.forgetLast();
    }

    /** The post screen for a video picked on the signed-in user's own home (user 10001). */
    private static PostVideoDynamicActivity pickVideo(FriendDetailsActivity home, File video, int fromTag) {
        // Clears earlier starts so the next for-result start is the picker this tap launches.
        shadowOf(home).clearNextStartedActivities();
        Taps.tap(home.findViewById(R.id.friend_post_video));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // Gives Robolectric's metadata retriever a frame for this path, so a cover image can be
        // taken from the fake video; the first test checks that this picture was uploaded
        // non-empty.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        LocalMedia media = LocalMedia.generateLocalMedia(video.getPath(), "video/mp4");
        media.setRealPath(video.getPath());
        // putIntentResult builds the intent the picker would return; receiving it as the picker's
        // answer makes home start the post screen.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // from_tag is added to the started intent before the screen is built: 0 in most tests, 1
        // in the test that keeps the file.
        return Robolectric.buildActivity(PostVideoDynamicActivity.class, shadowOf(home).getNextStartedActivity().putExtra("from_tag", fromTag)).setup().get();
    }

    private static ActivityController<FriendDetailsActivity> openOwnHome() throws Exception {
        TestServer.signIn("13800000001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultHelper.openUserDetail(host, "10001");
        // Returns the controller, not the activity, so a test can pause and resume the home to
        // make it reload.
        return Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    private static byte[] uploaded(String url) {
        // Upload rows keep the file base64-encoded under data, found by the URL that the blog row
        // references.
        return Base64.getDecoder().decode(server.find("uploads", "url", url).get("data").getAsString());
    }

    @Test
    public void aPostedVideoReachesTheServerAndOnlyItsAuthorsHomeListsIt() throws Exception {
        ActivityController<FriendDetailsActivity> home = openOwnHome();
        File video = new File(home.get().getCacheDir(), "sea.mp4");
        Files.write(video.toPath(), VIDEO);
        PostVideoDynamicActivity post = pickVideo(home.get(), video, 0);
        post.editText.setText("周末看海");
        Taps.tap(post.sendButton);
        TestServer.await(post::isFinishing);

        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        JsonObject blog = server.table("blogs").get(server.table("blogs").size() - 1).getAsJsonObject();
        assertEquals("10001", blog.get("userid").getAsString());
        assertEquals("周末看海", blog.get("description").getAsString());
        assertArrayEquals(VIDEO, uploaded(blog.get("video").getAsString()));
        // The first picture is the uploaded cover taken from the registered frame.
        assertTrue(uploaded(blog.getAsJsonArray("pictures").get(0).getAsString()).length > 0);
        // With from_tag 0, the local video file is deleted once it is uploaded.
        assertFalse(video.exists());

        String blogId = blog.get("blogid").getAsString();
        // Pausing and resuming reloads the home; the new blog must then come first in its list.
        home.pause().resume();
        TestServer.await(() -> !home.get().dynamicAdapter.getData().isEmpty()
                && blogId.equals(home.get().dynamicAdapter.getItem(0).getBlogId()));

        // A second user signs in and opens the blogs tab; its first item is still 25 rather than
        // the new blog, so the post is listed only on its author's home.
        TestServer.signIn("13800000002", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_blogs).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        BlogListFragment feed = (BlogListFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Waiting for exactly 20 items means the feed's first page has loaded before its head is
        // read.
        TestServer.await(() -> feed.adapter.getData().size() == 20);
        assertEquals("25", feed.adapter.getItem(0).getBlogId());
    }

    @Test
    public void aVideoOfACallerWithAFromTagIsKeptAfterItsUpload() throws Exception {
        ActivityController<FriendDetailsActivity> home = openOwnHome();
        File video = new File(home.get().getCacheDir(), "bay.mp4");
        Files.write(video.toPath(), VIDEO);
        PostVideoDynamicActivity post = pickVideo(home.get(), video, 1);
        Taps.tap(post.sendButton);
        TestServer.await(post::isFinishing);
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        // With from_tag 1, the same upload leaves the local file in place.
        assertTrue(video.exists());
    }

    @Test
    public void aFailedUploadIsRetried() throws Exception {
        ActivityController<FriendDetailsActivity> home = openOwnHome();
        File video = new File(home.get().getCacheDir(), "river.mp4");
        // No file is written before sending, so the first upload fails and the retry dialog
        // appears.
        PostVideoDynamicActivity post = pickVideo(home.get(), video, 0);
        Taps.tap(post.sendButton);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("文件上传失败，是否重试？", shadowOf(retry).getMessage().toString());

        // The file is written only now, so the retry confirmed below uploads exactly these bytes.
        Files.write(video.toPath(), VIDEO);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(post::isFinishing);
        JsonObject blog = server.table("blogs").get(server.table("blogs").size() - 1).getAsJsonObject();
        assertArrayEquals(VIDEO, uploaded(blog.get("video").getAsString()));
    }

    @Test
    public void leavingWithAPickedVideoAsksFirst() throws Exception {
        ActivityController<FriendDetailsActivity> home = openOwnHome();
        PostVideoDynamicActivity post = pickVideo(home.get(), new File(home.get().getCacheDir(), "lake.mp4"), 0);
        // Back with a picked video asks first; the screen keeps running until the positive button
        // is clicked and the looper idles.
        Taps.tap(post.findViewById(R.id.back));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消后，内容将不会被保留。确定取消发布吗？", shadowOf(ask).getMessage().toString());
        assertFalse(post.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(post.isFinishing());
    }

    @Test
    public void withoutAVideoPathTheScreenCloses() {
        // An intent with no extras carries no video path, so the screen finishes already during
        // setup.
        assertTrue(Robolectric.buildActivity(PostVideoDynamicActivity.class, new Intent()).setup().get().isFinishing());
    }
}
