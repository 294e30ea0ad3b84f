/*
 * Shows the chosen files as a File array, then marks upload start and finish.
 */
package app.view;

import java.io.File;

public interface ImageUploadView extends base.BaseView {
    void showSelectedFiles(File[] files);
    void onUploadStart();
    void onUploadDone();
}
