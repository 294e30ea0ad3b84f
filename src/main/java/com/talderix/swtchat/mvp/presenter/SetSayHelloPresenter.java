/*
 * Wraps the greeting endpoints of UserService, held once in the service field, and reports each
 * result to the SayHelloView. Each call is registered with addSubscribe and checks mView before
 * reporting, so a result that arrives while mView is null is dropped. uploadImage gives back the
 * server's url together with the local file. Add, delete and upload share Tip, which shows a
 * failure as a tip. A failed list load also calls onLoadFinished.
 */
package com.talderix.swtchat.mvp.presenter;

import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

import base.CenterPopup;
import net.ApiClient;
import net.ResultCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.UploadCall;
import service.UserService;
import views.SayHelloView;

/**
 * The signed-in user's greetings of one type (text, audio, img): list, add, delete, and the
 * picture upload that comes before adding a picture greeting.
 */
public class SetSayHelloPresenter extends CenterPopup<SayHelloView> {

    private final UserService service = ApiClient.service(UserService.class);

    public SetSayHelloPresenter(SayHelloView view) {
        super(view);
    }

    /** A file as the "file" part of an upload. */
    public static MultipartBody.Part filePart(File file, String mediaType) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
    }

    public void loadSayHelloList(String type) {
        addSubscribe(UploadCall.data(service.getAutoSayHelloList(type)).subscribeWith(new ResultCallback<List<SetSayHelloInfo>>() {
            @Override
            public void onSafeNext(List<SetSayHelloInfo> data) {
                if (mView != null) mView.onDataLoaded(data);
            }

            @Override
            public void onError(String message) {
                // Both the tip and onLoadFinished receive the same message.
                if (mView == null) return;
                mView.onTipMsg(message);
                mView.onLoadFinished(message);
            }
        }));
    }

    /** @param size the file size of a picture, the seconds of a recording, 0 for words */
    public void addSayHello(String text, String type, String url, long size) {
        // The service takes the arguments in the order text, type, size, url, unlike this method.
        // On success the same four values are echoed to onAddSuccess, not anything from the
        // response.
        addSubscribe(UploadCall.data(service.addAutoSayHello(text, type, size, url)).subscribeWith(new Tip<Map<String, String>>() {
            @Override
            public void onSafeNext(Map<String, String> data) {
                if (mView != null) mView.onAddSuccess(text, type, url, size);
            }
        }));
    }

    public void deleteSayHello(String id, int position) {
        // The server gets only the id. The position is only echoed back to onDeleteSuccess.
        addSubscribe(UploadCall.data(service.deleteAutoSayHello(id)).subscribeWith(new Tip<Object>() {
            @Override
            public void onSafeNext(Object data) {
                if (mView != null) mView.onDeleteSuccess(position);
            }
        }));
    }

    public void uploadImage(File file) {
        addSubscribe(UploadCall.data(service.uploadAccostImage(filePart(file, "image/*"))).subscribeWith(new Tip<Map<String, String>>() {
            @Override
            public void onSafeNext(Map<String, String> data) {
                // Reads the "url" key of the response, so a missing key gives null.
                if (mView != null) mView.onImageUploaded(data.get("url"), file);
            }
        }));
    }

    /** Shows a refusal as a tip. */
    private abstract class Tip<T> extends ResultCallback<T> {
        /**
         * Overrides only onError, which leaves onSafeNext to each call that uses Tip.
         */
        @Override
        public void onError(String message) {
            if (mView != null) mView.onTipMsg(message);
        }
    }
}
