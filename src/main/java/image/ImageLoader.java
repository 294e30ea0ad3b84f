package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;

import utils.DimenUtil;

/**
 * Loads pictures into image views: resources, local files and content URIs. A remote address
 * leaves the view as it is.
 */
public class ImageLoader {

    public static void load(int resId, ImageView view) {
        view.setImageResource(resId);
    }

    public static void load(String url, ImageView view) {
        Bitmap bitmap = decode(url, view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void load(String url, ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
        load(url, view);
    }

    /** @param width  pixels
     *  @param height pixels */
    public static void loadSized(String url, ImageView view, int width, int height) {
        Bitmap bitmap = decode(url, view);
        if (bitmap != null && width > 0 && height > 0) {
            view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
        }
    }

    /** @param radius corner radius in dp */
    public static void loadRounded(String url, ImageView view, int radius) {
        Bitmap bitmap = decode(url, view);
        if (bitmap != null) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            drawable.setCornerRadius(DimenUtil.dp2px(view.getContext(), radius));
            view.setImageDrawable(drawable);
        }
    }

    private static Bitmap decode(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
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
