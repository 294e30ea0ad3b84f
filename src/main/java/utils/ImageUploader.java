/*
 * Re-encodes an image file as a JPEG at quality 80 in the cache directory and reports the new
 * path, all synchronously on the caller's thread.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：压成缓存目录里的JPEG，回调给出压缩后的路径
 */
public class ImageUploader {

    public interface Callback {
        void onSuccess(String sourcePath, String resultPath);

        void onError(String sourcePath, Throwable e);
    }

    public static void upload(Context context, String path, Callback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        File result = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(result)) {
            // A file that does not decode gives a null bitmap; that case and a failed compress
            // both end in onError with the source path.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("不能读取图片 " + path);
            }
        } catch (IOException e) {
            callback.onError(path, e);
            return;
        }
        callback.onSuccess(path, result.getAbsolutePath());
    }
}
