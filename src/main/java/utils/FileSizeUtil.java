package utils;

import java.io.File;

/**
 * 文件大小，按单位换算
 */
public class FileSizeUtil {

    /**
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     */
    public static double getFileSize(String path, int sizeType) {
        // A missing file gives 0; sizeType 3 divides by 1048576.
        return new File(path).length() / Math.pow(1024, sizeType - 1);
    }
}
