package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import net.ApiClient;
import okhttp3.Request;
import okhttp3.Response;
import utils.DimenUtil;

/**
 * Loads pictures into image views: resources, local files and content URIs, and http(s) addresses
 * through the app's HTTP client (net.ApiClient) off the main thread, set if the view still waits
 * for that address. A failed load leaves the view as it is.
 */
public class ImageLoader {

    /** The address each view waits for: its last load's (used on the main thread only). */
    private static final Map<ImageView, String> waiting = new WeakHashMap<>();

    public static void load(int resId, ImageView view) {
        // Dropping the view's waiting address means an earlier network load that finishes later
        // cannot replace this resource.
        waiting.remove(view);
        view.setImageResource(resId);
    }

    public static void load(String url, ImageView view) {
        show(url, view, view::setImageBitmap);
    }

    public static void load(String url, ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
        load(url, view);
    }

    /** @param width  pixels
     *  @param height pixels */
    public static void loadSized(String url, ImageView view, int width, int height) {
        show(url, view, bitmap -> {
            if (width > 0 && height > 0) {
                view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
            }
        });
    }

    /** @param radius corner radius in dp */
    public static void loadRounded(String url, ImageView view, int radius) {
        show(url, view, bitmap -> {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            // The radius is given in dp and converted to pixels for this view's screen.
            drawable.setCornerRadius(DimenUtil.dp2px(view.getContext(), radius));
            view.setImageDrawable(drawable);
        });
    }

    /** Hands the decoded picture to show: at once, or for an http(s) address once it is fetched. */
    private static void show(String url, ImageView view, Consumer<Bitmap> show) {
        // The address is recorded before the fetch starts, so the view's newest load wins. The
        // WeakHashMap does not keep a discarded view alive.
        waiting.put(view, url);
        if (URLUtil.isNetworkUrl(url)) {
            Maybe.fromCallable(() -> {
                try (Response response = ApiClient.client().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A null here covers an error status or an undecodable body. It completes the
                    // Maybe empty, so the consumer is skipped and the view keeps its picture.
                    return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                }
            }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.ui()).subscribe(bitmap -> {
                // The view may have been given another address while this one was fetching. In
                // that case the late picture is dropped.
                if (url.equals(waiting.get(view))) {
                    show.accept(bitmap);
                }
            }, error -> { });
            return;
        }
        // Local pictures are decoded on the calling thread.
        Bitmap bitmap = decode(url, view);
        if (bitmap != null) {
            show.accept(bitmap);
        }
    }

    private static Bitmap decode(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // An address without a scheme, such as "/sdcard/a.jpg", is read as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        // Only content and android.resource addresses go through the content resolver. Any other
        // scheme yields no picture.
        if (!"content".equals(scheme) && !"android.resource".equals(scheme)) {
            return null;
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
