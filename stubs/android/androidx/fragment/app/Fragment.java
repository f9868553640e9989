// Stand-in for AndroidX Fragment (stand-in): a view-owning part of a b.b.a.m activity, run by b.l.a.w.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public b.b.a.m host;
    public b.l.a.w manager;
    public int containerId;
    public String tag;
    public Bundle arguments;
    public View view;

    public void attach(b.b.a.m activity, b.l.a.w fragmentManager, int containerViewId, String fragmentTag) {
        host = activity;
        manager = fragmentManager;
        containerId = containerViewId;
        tag = fragmentTag;
    }

    public final String getTag() {
        return tag;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public Context getContext() {
        return host;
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
