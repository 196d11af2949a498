/*
 * Stand-in for RxPermissions (RxJava 2 edition, not served): request(perms...) emits one Boolean,
 * true when every permission is granted. Permissions already granted (ContextCompat.checkSelfPermission;
 * under tests they can be granted beforehand) give true at once; the others are asked for through a
 * headless support Fragment, and the answer is emitted when the system reports it. Work starts on
 * subscription, which must happen on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<String>();
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (!isGranted(permission)) {
                            missing.add(permission);
                        }
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(Boolean.TRUE);
                    emitter.onComplete();
                    return;
                }
                if (Build.VERSION.SDK_INT < 23) {
                    // Before runtime permissions a permission that is not granted cannot be asked for.
                    emitter.onNext(Boolean.FALSE);
                    emitter.onComplete();
                    return;
                }
                fragment().ask(missing.toArray(new String[missing.size()]), emitter);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException busy) {
                // Called while the manager runs its transactions; the fragment is added right after.
            }
        }
        return fragment;
    }
}
