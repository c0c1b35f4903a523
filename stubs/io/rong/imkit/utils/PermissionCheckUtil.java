/*
 * Stand-in for the RongCloud IM SDK (not served): PermissionCheckUtil, the kit's permission checks. A request
 * goes to the app's listener when one is set, else to Android.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {

    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Activity activity, List<String> permissionsNotGranted, IPermissionEventCallback callback);
    }

    private static IRequestPermissionListListener listener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener l) {
        listener = l;
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the permissions not yet granted; true when all are granted already. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) return true;
        if (listener != null) {
            listener.onRequestPermissionList(fragment.requireActivity(), missing, new IPermissionEventCallback() {
                @Override
                public void confirmed() {
                }

                @Override
                public void cancelled() {
                }
            });
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
        return false;
    }
}
