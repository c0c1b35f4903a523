// Stand-in for RxPermissions 3 (RxPermissions), not served: asks Android for runtime permissions
// from a headless fragment and hands the answers out as RxJava 3 Observables.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One item: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * One item per permission, in the order asked, once Android has answered.
     */
    public Observable<Permission> requestEach(String... permissions) {
        // The request to Android starts here, when requestEach is called, whereas RxPermissions
        // starts it only once the returned Observable is subscribed. An empty list asks nothing,
        // completes with no items (so request gives true), where RxPermissions throws
        // IllegalArgumentException.
        ReplaySubject<Permission> subject = ReplaySubject.create();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            emit(subject, permissions);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.owner = this;
            fragment.permissions = permissions;
            fragment.missing = missing.toArray(new String[0]);
            fragment.subject = subject;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        }
        return subject;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void emit(ReplaySubject<Permission> subject, String[] permissions) {
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            subject.onNext(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        subject.onComplete();
    }

    /**
     * Headless fragment that holds one request to Android and removes itself on the answer.
     */
    public static final class RequestFragment extends Fragment {

        RxPermissions owner;
        String[] permissions;
        String[] missing;
        ReplaySubject<Permission> subject;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Recreated by the system after the process was gone: the caller is gone too.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(missing);
        }

        private void onResult(Map<String, Boolean> result) {
            if (owner == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.emit(subject, permissions);
            owner = null;
        }
    }
}
