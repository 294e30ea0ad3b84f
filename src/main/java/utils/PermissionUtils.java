/*
 * Asks for runtime permissions through a headless fragment. requestPermissions checks which
 * permissions are still denied, and when none are, the callback succeeds at once. Otherwise a
 * RequestFragment carrying the callback and the missing permissions is added to the activity. The
 * fragment asks the system, and when the answer comes it removes itself and reports success or the
 * readable names of the refused permissions.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions: asks for the ones not granted yet and answers through a callback.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onRequestSuccess();

        /** @param permissions readable names of the refused permissions */
        void onRequestFail(String permissions);
    }

    /** The permission to read the user's pictures; callers add the others they need. */
    public static List<String> createPermissionList() {
        // The list is mutable so callers can add to it; from SDK 33 pictures need
        // READ_MEDIA_IMAGES, and below that READ_EXTERNAL_STORAGE.
        return new ArrayList<>(Collections.singletonList(Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, List<String> permissions) {
        List<String> missing = denied(activity, permissions);
        if (missing.isEmpty()) {
            callback.onRequestSuccess();
            return;
        }
        // The activity must be a FragmentActivity for the cast below; commitNow adds the fragment
        // synchronously rather than at a later turn of the main loop.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
    }

    static List<String> denied(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Maps each permission to a readable name, with anything not camera or microphone counting as
     * storage; the set drops repeats, so [CAMERA, READ_MEDIA_IMAGES, READ_EXTERNAL_STORAGE] gives
     * 相机、存储权限.
     */
    static String names(List<String> permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (Manifest.permission.CAMERA.equals(permission)) {
                names.add("相机");
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                names.add("麦克风");
            } else {
                names.add("存储");
            }
        }
        return TextUtils.join("、", names) + "权限";
    }

    /** Asks for the permissions and hands the answer to the callback, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are not saved, so a fragment the system re-creates has no callback and
            // only removes itself.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] results) {
            // Collects each entry whose result is not granted; empty answer arrays leave the list
            // empty and so report success.
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(requested[i]);
                }
            }
            // The fragment is removed before the callback runs, whatever the answer.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (refused.isEmpty()) {
                callback.onRequestSuccess();
            } else {
                callback.onRequestFail(names(refused));
            }
        }
    }
}
