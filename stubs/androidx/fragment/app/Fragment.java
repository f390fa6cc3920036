/*
 * Stand-in for AndroidX's Fragment (not served here): a piece of an activity's screen with its own
 * view, shown inside a container of its host. Members carry the names the project calls.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    /** Set by a lifecycle callback to show that the base was called. */
    public boolean mCalled;
    /** The host activity, set once the fragment is added. */
    public AppCompatActivity mHost;
    /** True while the fragment is added to its manager. */
    public boolean mAdded;

    String tag;
    int containerId;
    boolean hidden;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the host is destroyed. */
    public void onDestroy() {
        mCalled = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The host activity. */
    public AppCompatActivity getActivity() {
        return mHost;
    }

    /** The host's context. */
    public Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }

    /** The host's resources. */
    public Resources getResources() {
        return requireContext().getResources();
    }

    /** A string from the host's resources. */
    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public LayoutInflater getLayoutInflater() {
        return requireContext().getSystemService(LayoutInflater.class);
    }

    public View getView() {
        return view;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void startActivity(Intent intent) {
        requireContext();
        mHost.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult through the host. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireContext();
        mHost.startActivityFromFragment(this, intent, requestCode);
    }
}
