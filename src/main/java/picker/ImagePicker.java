package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import utils.ToastUtil;

/**
 * Takes one picture for a screen, with the camera or from the album, into a file of the app's
 * cache, and hands that file's path to the callback. The screen passes its onActivityResult on
 * to {@link #handleResult}.
 */
public class ImagePicker {
    /**
     * A screen's own request codes must differ from these, since handleResult acts on them.
     */
    public static final int REQUEST_CAMERA = 3001;
    public static final int REQUEST_ALBUM = 3002;

    public interface PickCallback {
        void onImagePicked(String imagePath);
    }

    private final Activity activity;
    private PickCallback callback;
    /**
     * This is the file from the latest takePhoto, and the camera result reads it. It is null until
     * takePhoto succeeds.
     */
    private File photo;

    /** @param crop whether the picture is cut after picking; no screen asks for it, so it is not offered */
    public ImagePicker(Activity activity, boolean crop) {
        this.activity = activity;
    }

    public void setCallback(PickCallback callback) {
        this.callback = callback;
    }

    public void takePhoto() {
        try {
            photo = newFile();
        } catch (IOException e) {
            ToastUtil.showToast("无法保存照片");
            return;
        }
        // The authority must match the FileProvider declared for the app. Otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
    }

    public void pickFromAlbum() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
    }

    /** Takes the camera's or the album's answer; other requests and cancelled ones are left alone. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && photo != null) {
            // The camera answer's data is not read, because the picture is already in the photo
            // file.
            callback.onImagePicked(photo.getPath());
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The album answers with a content address; the picture is copied so that it can be
            // read as a file.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                File file = newFile();
                // REPLACE_EXISTING is needed because createTempFile has already made the empty
                // file. Without it, the copy throws FileAlreadyExistsException.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onImagePicked(file.getPath());
            } catch (IOException | RuntimeException e) {
                ToastUtil.showToast("图片读取失败");
            }
        }
    }

    private File newFile() throws IOException {
        File dir = new File(activity.getCacheDir(), "pictures");
        dir.mkdirs();
        // Each call creates a new unique file, so earlier picks are never overwritten.
        return File.createTempFile("IMG_", ".jpg", dir);
    }
}
