package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import b.s.S;

import d.a.e.e.b.i_2;
import d.a.g_2;
import d.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a fragment that is added to the activity without a view.
 */
public class RxPermissions {

    // Item emitted to start a request when no trigger is given.
    public final static Object TRIGGER = new Object();

    public RxPermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        // Reuses the fragment tagged "RxPermissions", so every instance on one activity shares one
        // fragment and its subjects.
        RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) activity.getFragmentManager()
                .findFragmentByTag("RxPermissions");
        boolean isNewlyCreated = (rxPermissionsFragment == null);
        if (isNewlyCreated) {
            rxPermissionsFragment = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, "RxPermissions")
                    .commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before any request uses it.
            fragmentManager.executePendingTransactions();
        }
        fragment = rxPermissionsFragment;
    }

    public boolean isMarshmallow() {
        // Runtime permissions exist only from API 23. Below that, every permission counts as
        // granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static g_2 ensureWith(RxPermissions permission, g_2 trigger, String[] permissions) {
        return permission.ensure(trigger, permissions);
    }

    /**
     * Requests the permissions passed in parameter every time the trigger emits an event.
     *
     * @param trigger     Trigger all requesting permissions from user.
     * @param permissions Permissions array to request
     */
    public final g_2<PermissionResult> ensure(g_2<?> trigger, String... permissions) {
        // A null or empty permission list is rejected up front.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }

        g_2 pending = null;
        // One permission without a subject in the fragment is enough to take the first branch.
        for (String p : permissions) {
            if (!fragment.subjects.containsKey(p)) {
                pending = g_2.b();
                break;
            }
        }
        if (pending == null) {
            pending = g_2.b(TRIGGER);
        }

        // Without a trigger the request starts once; otherwise trigger and pending results are merged.
        g_2 source;
        if (trigger == null) {
            source = g_2.b(TRIGGER);
        } else {
            d.a.e.b.b_2.a(trigger, "source1 is null");
            d.a.e.b.b_2.a(pending, "source2 is null");
            // Order matters here: the trigger comes first, then pending.
            h_2[] sources = {trigger, pending};
            d.a.e.b.b_2.a(sources, "items is null");
            source = (sources.length == 0 ? g_2.b() : sources.length == 1 ? g_2.b(sources[0]) : S.a(new d.a.e.e.b.h_2(sources)))
                    .a(d.a.e.b.a_2.a, false, 2);
        }
        // Every item reaching this point starts a fresh request for all the permissions.
        return source.a(new PermissionRequestFunction(this, permissions), false, Integer.MAX_VALUE);

    }

    @TargetApi(Build.VERSION_CODES.M)
    public final g_2<PermissionResult> requestImplementation(String... permissions) {
        List<g_2<PermissionResult>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create an Observable for each of them.
        // At the end, the observables are combined to have a unique rxPermissions result.
        for (String permission : permissions) {
            fragment.log("Requesting permission " + permission);
            // Below API 23, or when the permission is already held, it is reported granted at once
            // with no rationale.
            if (!isMarshmallow() || fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(g_2.b(new PermissionResult(permission, true, false)));
                continue;
            }

            // A permission revoked by policy cannot be granted from the dialog, so it is reported
            // denied without asking.
            if (isMarshmallow() && fragment.getActivity().getPackageManager()
                    .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName())) {
                list.add(g_2.b(new PermissionResult(permission, false, false)));
                continue;
            }

            // One subject per permission, so repeated requests for the same permission share one
            // answer instead of raising a second dialog.
            d.a.h.b_2<PermissionResult> subject = fragment.subjects.get(permission);
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = new d.a.h.b_2<>();
                fragment.subjects.put(permission, subject);
            }
            list.add(subject);
        }

        // Only permissions with a new subject reach the system, all in one call under request code
        // 42.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            fragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", unrequestedPermissionsArray));
            fragment.requestPermissions(unrequestedPermissionsArray, 42);
        }
        // list holds one source per permission, in input order.
        d.a.e.b.b_2.a(list, "source is null");
        g_2 sources = S.a(new i_2(list));
        int prefetch = g_2.a();
        d.a.e.b.b_2.a(sources, "sources is null");
        d.a.e.b.b_2.a(prefetch, "prefetch");
        return S.a(new d.a.e.e.b.c_2(sources, d.a.e.b.a_2.a(), prefetch, d.a.e.h.d_2.IMMEDIATE));
    }

    public static g_2 requestWith(RxPermissions permission, String[] permissions) {
        return permission.requestImplementation(permissions);
    }
}
