import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import base.App;
import net.TestServer;

/**
 * Starts the program: the app server stand-in on a free loopback port, then Robolectric launches
 * the manifest's launcher activity, and a screenshot of what it shows is saved. Run by the README's start
 * command (not a test: surefire skips this name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Relative to the working directory; screenshot() creates the target folder.
     */
    static final File SCREENSHOT = new File("target/screenshot.png");
    static final File LOGIN_SCREENSHOT = new File("target/screenshot-login.png");

    /** In the app's own sandbox, so that the server stand-in and the app share the IM stand-in. */
    @BeforeClass
    public static void startServer() {
        // Runs once before the test; the printed URL goes to the log.
        System.out.println("App server stand-in: " + TestServer.start().url());
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.getContext().getPackageName());
        // The first launcher activity the package manager returns; a package with none throws
        // IndexOutOfBoundsException here.
        ResolveInfo info = App.getContext().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume; visible() attaches the window so that
        // it can be drawn.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Both must hold: the launcher finished itself and started another screen.
        if (activity.isFinishing() && next != null) {
            // The launcher handed over to the login screen (no one is signed in): show it, then sign
            // in there as the seed file's first user and show the main screen it opens.
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screenshot(Robolectric.buildActivity(nextClass, next).setup().visible().get(), LOGIN_SCREENSHOT);
            TestServer.signIn("13800000001", "123456");
            // A new launcher instance after signing in, as a fresh app start would make.
            activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        }
        // About 2 seconds (100 x 20 ms) of idling the main looper, so answers posted from the io
        // scheduler arrive before the screenshot.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        screenshot(activity, SCREENSHOT);
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // A fixed 1080 x 1920 layout, whatever the emulated display; NATIVE graphics mode lets
        // draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showed " + activity.getClass().getSimpleName() + "; screenshot: " + file.getAbsolutePath());
    }

    /**
     * Exits with 0 only when the test passed, so the start command can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
