// Stand-in for AndroidX Fragment: a screen piece whose lifecycle the FragmentManager drives.
// onCreate, onCreateView, onViewCreated, onResume, onPause, onDestroy; the field mCalled is the
// "super was called" flag.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment {
    /** The arguments set by setArguments. */
    public Bundle mArguments;
    /** The view made by onCreateView, null while there is none. */
    public View mView;
    /** Set by every base lifecycle method; overrides that skip super set it themselves. */
    public boolean mCalled;
    /** The manager this fragment is attached to, null while detached. */
    public FragmentManager mFragmentManager;

    // Bookkeeping of the manager (same package only).
    static final int DETACHED = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    int stage = DETACHED;
    int containerId;
    int backStackNesting;
    int nextAnim;
    Fragment parent;
    final List<Fragment> children = new ArrayList<>();

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always returns null, unlike AndroidX, whose onCreateView inflates the layout id given to
        // the Fragment(int) constructor; no such constructor exists here.
        return null;
    }

    /** Called right after onCreateView with its view. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mCalled = true;
    }

    public void setArguments(Bundle arguments) {
        // Replaces the arguments at any time, unlike AndroidX, which throws IllegalStateException
        // once the fragment is added and its state has been saved.
        mArguments = arguments;
    }

    /** The activity, or null while detached. */
    public final CompatActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public final CompatActivity requireActivity() {
        CompatActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** The context, or null while detached. */
    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }
}
