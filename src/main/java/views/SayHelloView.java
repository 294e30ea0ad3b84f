package views;

import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;

import java.io.File;
import java.util.List;

import base.BaseView;

/**
 * The greetings list's side of SetSayHelloPresenter.
 */
public interface SayHelloView extends BaseView {
    void onDataLoaded(List<SetSayHelloInfo> data);

    /** The list could not be loaded. */
    void onLoadFinished(String msg);

    void onAddSuccess(String rec, String type, String url, long audioLength);

    /**
     * Hands back both the uploaded picture's address and the local file it came from.
     */
    void onImageUploaded(String imageUrl, File file);

    void onDeleteSuccess(int position);
}
