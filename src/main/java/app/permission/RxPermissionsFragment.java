/*
 * Routes answers for request code 42 to the PublishSubject stored under each permission name. Each
 * subject emits one PermissionResult and then completes. Subjects are removed as they are
 * answered, so a later answer for the same name finds none and is skipped.
 */
package app.permission;

import android.app.Fragment;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment without a view that asks the system for permissions and hands each answer to the
 * subject waiting for it.
 */
public class RxPermissionsFragment extends Fragment {
    public final Map<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();

    public void log(String message) {
        Log.d("RxPermissions", message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers to other request codes are ignored.
        if (requestCode != 42) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            PublishSubject<PermissionResult> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            // A permission with no matching grant entry counts as denied rather than overrunning
            // the array.
            boolean granted = i < grantResults.length && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
