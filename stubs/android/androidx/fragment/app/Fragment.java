// Stand-in for AndroidX Fragment (stand-in): a view-owning part of an AppCompatActivity, run by its FragmentManagerImpl.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    public AppCompatActivity host;
    public FragmentManagerImpl manager;
    public int containerId;
    public String tag;
    public Bundle arguments;
    public View view;

    /**
     * AndroidX Fragment has no such public method; this stub takes its host, manager, container id
     * and tag from it.
     */
    public void attach(AppCompatActivity activity, FragmentManagerImpl fragmentManager, int containerViewId, String fragmentTag) {
        host = activity;
        manager = fragmentManager;
        containerId = containerViewId;
        tag = fragmentTag;
    }

    public final String getTag() {
        return tag;
    }

    /**
     * This stub has no check here, unlike AndroidX, which throws IllegalStateException once the
     * fragment is added and its state saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public Context getContext() {
        return host;
    }

    /** The context, which must be there. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity getActivity() {
        return host;
    }

    public final View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
