/*
 * Requests Android runtime permissions as RxJava streams through a headless fragment attached to
 * the activity. The constructor finds or adds that fragment under one tag, so every RxPermissions
 * built on the same activity shares it and its per-permission subjects map. ensure turns trigger
 * items into request calls. requestImplementation builds one stream per permission: an immediate
 * grant, an immediate policy denial, or a PublishSubject kept in fragment.subjects. It asks the
 * system only for permissions that have no subject yet, then concatenates the streams in input
 * order.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    // Item emitted to start a request when no trigger is given.
    public final static Object TRIGGER = new Object();

    public RxPermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) activity.getFragmentManager()
                .findFragmentByTag("RxPermissions");
        // Reusing a fragment found by tag keeps any subjects left by earlier requests.
        boolean isNewlyCreated = (rxPermissionsFragment == null);
        if (isNewlyCreated) {
            rxPermissionsFragment = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, "RxPermissions")
                    .commitAllowingStateLoss();
            // Runs the add right away so the fragment is attached before any request calls
            // fragment.getActivity().
            fragmentManager.executePendingTransactions();
        }
        fragment = rxPermissionsFragment;
    }

    public boolean isMarshmallow() {
        // Before API 23 there are no runtime permission prompts, so requestImplementation treats
        // every permission as granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Observable ensureWith(RxPermissions permission, Observable trigger, String[] permissions) {
        return permission.ensure(trigger, permissions);
    }

    /**
     * Requests the permissions passed in parameter every time the trigger emits an event.
     *
     * @param trigger     Trigger all requesting permissions from user.
     * @param permissions Permissions array to request
     */
    public final Observable<PermissionResult> ensure(Observable<?> trigger, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            // A null or empty permission list is rejected before any stream is built.
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }

        Observable pending = null;
        // If any permission has no subject, pending is empty. If every permission already has one,
        // pending emits TRIGGER once, so another request runs and reattaches to those subjects.
        // For example, with subjects for both CAMERA and STORAGE, pending emits once; with a
        // subject only for CAMERA, it emits nothing.
        for (String p : permissions) {
            if (!fragment.subjects.containsKey(p)) {
                pending = Observable.empty();
                break;
            }
        }
        if (pending == null) {
            pending = Observable.just(TRIGGER);
        }

        // Without a trigger the request starts once; otherwise trigger and pending results are merged.
        Observable source;
        // With no trigger, pending is not used and exactly one request runs.
        if (trigger == null) {
            source = Observable.just(TRIGGER);
        } else {
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(trigger, "source1 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(pending, "source2 is null");
            ObservableSource[] sources = {trigger, pending};
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(sources, "items is null");
            // The array always holds two sources here, so this merges trigger and pending with at
            // most two subscribed at once.
            source = (sources.length == 0 ? Observable.empty() : sources.length == 1 ? Observable.just(sources[0]) : RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableFromArray(sources)))
                    .flatMap((io.reactivex.functions.Function) io.reactivex.internal.functions.Functions.identity(), false, 2);
        }
        // Each item starts its own request, with no limit, so overlapping triggers each get a full
        // result stream.
        return source.flatMap(new PermissionRequestFunction(this, permissions), false, Integer.MAX_VALUE);

    }

    @TargetApi(Build.VERSION_CODES.M)
    public final Observable<PermissionResult> requestImplementation(String... permissions) {
        // Results are collected in the order the permissions were passed.
        List<Observable<PermissionResult>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create an Observable for each of them.
        // At the end, the observables are combined to have a unique rxPermissions result.
        for (String permission : permissions) {
            fragment.log("Requesting permission " + permission);
            // A permission that is already granted, or any permission before API 23, is reported
            // as granted without asking.
            if (!isMarshmallow() || fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }

            // A permission blocked by policy is reported as denied with no rationale and is never
            // sent to the system.
            if (isMarshmallow() && fragment.getActivity().getPackageManager()
                    .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName())) {
                list.add(Observable.just(new PermissionResult(permission, false, false)));
                continue;
            }

            io.reactivex.subjects.PublishSubject<PermissionResult> subject = fragment.subjects.get(permission);
            // A permission that already has a subject is not asked again; this call listens on
            // that same subject. Only new permissions are collected for the system request.
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = io.reactivex.subjects.PublishSubject.create();
                fragment.subjects.put(permission, subject);
            }
            list.add(subject);
        }

        // One system request covers all permissions that are not yet pending. If none are new, no
        // dialog is asked for.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            fragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", unrequestedPermissionsArray));
            fragment.requestPermissions(unrequestedPermissionsArray, 42);
        }
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(list, "source is null");
        Observable sources = RxJavaPlugins.onAssembly(new ObservableFromIterable(list));
        int prefetch = Observable.bufferSize();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(sources, "sources is null");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(prefetch, "prefetch");
        // concatMap with identity subscribes to each stream only after the previous one completes.
        // For example, for CAMERA already granted followed by a pending STORAGE, CAMERA's result
        // comes out first, then nothing more until the STORAGE subject emits and completes.
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableConcatMap(sources, io.reactivex.internal.functions.Functions.identity(), prefetch, io.reactivex.internal.util.ErrorMode.IMMEDIATE));
    }

    /**
     * PermissionRequestFunction calls this static entry point for each trigger item.
     */
    public static Observable requestWith(RxPermissions permission, String[] permissions) {
        return permission.requestImplementation(permissions);
    }
}
