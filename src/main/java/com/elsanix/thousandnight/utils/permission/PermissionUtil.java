/*
 * Checks which requested permissions are not yet granted and, if any remain, asks the system for
 * them through a RequestFragment added to the activity without a view. The fragment sorts the
 * system's answer into granted, denied and rationale lists, and the outer callback picks one
 * outcome from them. Nothing is asked when every permission is held or the device runs below API
 * 23; onPermissionGranted then gets the full input array.
 */
package com.elsanix.thousandnight.utils.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.elsanix.thousandnight.utils.permission.callback.PermissionOriginResultCallBack;
import com.elsanix.thousandnight.utils.permission.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not granted yet through a fragment without a view, which
 * receives the system's answer, and reports granted, denied and "explain first" permissions.
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    /**
     * Lets the fragment ignore answers to permission requests it did not make.
     */
    private static final int REQUEST_CODE = 0x51;
    private static PermissionUtil permissionUtil;

    public static PermissionUtil getInstance() {
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }

    public void request(FragmentActivity activity, String[] permissions, final PermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Below API 23 permissions are granted at install, so none count as missing.
            if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted(permissions);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // One fragment per activity, found again by tag; commitNow attaches it at once so
        // requestPermissions can run on it right after.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(missing.toArray(new String[0]), new PermissionOriginResultCallBack() {
            @Override
            public void onResult(List<PermissionInfo> graneds, List<PermissionInfo> denieds, List<PermissionInfo> rationals) {
                // Only one outcome is reported: rationale first, then denied, then granted. For
                // example, one rationale and one granted permission give just onRationalShow.
                if (!rationals.isEmpty()) {
                    callBack.onRationalShow(names(rationals));
                } else if (!denieds.isEmpty()) {
                    callBack.onPermissionDenied(names(denieds));
                } else {
                    callBack.onPermissionGranted(names(graneds));
                }
            }
        });
    }

    private static String[] names(List<PermissionInfo> infos) {
        String[] names = new String[infos.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = infos.get(i).getName();
        }
        return names;
    }

    /**
     * Receives the answer of one permission request.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Holds only the latest request's callback; a second request made before the first answer
         * replaces it.
         */
        private PermissionOriginResultCallBack callBack;

        void request(String[] permissions, PermissionOriginResultCallBack callBack) {
            this.callBack = callBack;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // callBack is null when request was never called on this fragment instance, and the
            // answer is then dropped.
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            List<PermissionInfo> granted = new ArrayList<>();
            List<PermissionInfo> denied = new ArrayList<>();
            List<PermissionInfo> rationale = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                PermissionInfo info = new PermissionInfo(permissions[i]);
                // An empty grantResults, as when the request is cancelled, counts every permission
                // as not granted.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(info);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    rationale.add(info);
                } else {
                    denied.add(info);
                }
            }
            callBack.onResult(granted, denied, rationale);
        }
    }
}
