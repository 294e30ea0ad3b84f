/*
 * Builds paths under the app's external files directory, or under the internal files directory
 * when external storage is unavailable.
 */
package utils;

import java.io.File;

import base.App;

/**
 * 应用的存储目录（应用的文件目录下）
 */
public class StorageUtil {

    /** 以"/"结尾 */
    public static String getBaseDir() {
        File dir = App.getContext().getExternalFilesDir(null);
        return (dir != null ? dir : App.getContext().getFilesDir()).getAbsolutePath() + "/";
    }

    /** 子目录dir（以"/"结尾）下的文件name，目录不在时建好 */
    public static String getFilePath(String dir, String name) {
        // The base ends in "/", so getFilePath("voice/", "a.amr") yields the base followed by
        // voice/a.amr.
        File folder = new File(getBaseDir() + dir);
        folder.mkdirs();
        return new File(folder, name).getAbsolutePath();
    }
}
