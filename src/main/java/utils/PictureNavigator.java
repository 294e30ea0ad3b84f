/*
 * Opens PictureSelector's gallery and preview screens from an activity, all through one image
 * engine that hands every load to ImageLoader. openPicker picks images, one or several with a
 * preselection, and openVideoPicker picks one video. Both return their choice to the activity's
 * onActivityResult under the given request code.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import image.ImageLoader;

/**
 * 打开图片选择器与图片预览（PictureSelector），图片经ImageLoader加载
 */
public class PictureNavigator
{
    /**
     * Shared with PictureUtils; each load variant goes to ImageLoader.load, so maxWidth and
     * maxHeight are not passed on, and pausing or resuming requests does nothing.
     */
    public static final ImageEngine ENGINE = new ImageEngine()
    {
        @Override
        public void loadImage(Context context, String url, ImageView imageView)
        {
            ImageLoader.load(url, imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight)
        {
            ImageLoader.load(url, imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView)
        {
            ImageLoader.load(url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView)
        {
            ImageLoader.load(url, imageView);
        }

        @Override
        public void pauseRequests(Context context)
        {
        }

        @Override
        public void resumeRequests(Context context)
        {
        }
    };

    /** 选图片，结果回到activity的onActivityResult(requestCode) */
    public static void openPicker(Activity activity, int requestCode, boolean multiple, ArrayList<LocalMedia> selected)
    {
        // The selected list marks those items as already chosen when the gallery opens.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(ENGINE)
                .setSelectionMode(multiple ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectedData(selected).forResult(requestCode);
    }

    /** 选一个视频，结果回到activity的onActivityResult(requestCode) */
    public static void openVideoPicker(Activity activity, int requestCode)
    {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setImageEngine(ENGINE)
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(requestCode);
    }

    public static void previewPicture(Activity activity, int position, ArrayList<LocalMedia> list, boolean displayDelete)
    {
        // position indexes into list for the first picture shown; displayDelete asks the preview
        // for its delete control.
        PictureSelector.create(activity).openPreview().setImageEngine(ENGINE).startActivityPreview(position, displayDelete, list);
    }
}
