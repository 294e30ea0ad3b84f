package com.download.okdownload;

import java.io.File;

/**
 * A download task: the file it writes to and its own resumable setting (null when it sets none).
 */
public class UAyM_2 {

    private final File file;
    private final Boolean resumable;

    public UAyM_2(File file, Boolean resumable) {
        this.file = file;
        this.resumable = resumable;
    }

    public File Fv1q() {
        return file;
    }

    public Boolean fbhRViRAv() {
        return resumable;
    }
}
