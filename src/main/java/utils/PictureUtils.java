package utils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture selector (PictureSelector) from a fragment, pictures loaded as in
 * PictureNavigator; the result comes back to the fragment's onActivityResult(requestCode).
 */
public class PictureUtils {

    /**
     * mimeType takes SelectMimeType's values; gif lets GIFs be listed, and originalControl shows
     * the original-picture switch. The fragment must be attached.
     */
    public static void openGallery(Fragment fragment, int mimeType, int maxSelectNum, int requestCode, boolean displayCamera,
                                   boolean gif, boolean originalControl, List<LocalMedia> selected) {
        PictureSelector.create(fragment).openGallery(mimeType).setImageEngine(PictureNavigator.ENGINE)
                .setMaxSelectNum(maxSelectNum).isDisplayCamera(displayCamera).isGif(gif)
                .isOriginalControl(originalControl).setSelectedData(selected).forResult(requestCode);
    }
}
