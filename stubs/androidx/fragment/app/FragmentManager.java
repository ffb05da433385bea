// Stand-in for AndroidX's FragmentManager: runs committed transactions (BackStackRecord) on the
// main thread, keeps the back stack, pops it (popBackStackImmediate), and moves every fragment
// through its lifecycle as the activity moves. mOnBackPressedCallback is its back callback (enabled
// while the back stack is not empty) and mOnBackPressedDispatcher the activity's back dispatcher.
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.PendingTask;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final PendingTask mOnBackPressedCallback;
    public final OnBackPressedDispatcher mOnBackPressedDispatcher;

    final CompatActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execCommit = () -> execPendingActions(true);
    private final List<BackStackRecord> pending = new ArrayList<>();
    private final List<BackStackRecord> backStack = new ArrayList<>();
    /** Fragments shown (in a container), in the order they were added. */
    private final List<Fragment> added = new ArrayList<>();
    /** Every attached top-level fragment: the shown ones and those kept by the back stack. */
    private final List<Fragment> active = new ArrayList<>();
    private int state = Fragment.DETACHED;
    private boolean destroyed;
    private boolean executing;
    /** The fragment whose onCreateView is running, parent of any <fragment> tag it inflates. */
    private Fragment inflating;

    public FragmentManager(CompatActivity activity) {
        this.activity = activity;
        this.mOnBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        this.mOnBackPressedCallback = new PendingTask(this);
        mOnBackPressedDispatcher.addCallback(null, mOnBackPressedCallback);
    }

    /** The fragments now shown, in the order they were added. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /** execPendingActions: runs the committed transactions; true when there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // A nested call only returns false, unlike AndroidX, which throws IllegalStateException
        // when asked to run transactions while it is already running them.
        if (executing) {
            return false;
        }
        handler.removeCallbacks(execCommit);
        if (pending.isEmpty()) {
            return false;
        }
        if (destroyed) {
            pending.clear();
            return false;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                run(pending.remove(0));
            }
        } finally {
            executing = false;
        }
        mOnBackPressedCallback.enabled = !backStack.isEmpty();
        return true;
    }

    /** popBackStackImmediate: undoes the newest back-stack transaction; false when there is none. */
    public boolean popBackStackImmediate() {
        execPendingActions(true);
        // Returns false while a transaction is running, unlike AndroidX's popBackStackImmediate,
        // which throws IllegalStateException in that case.
        if (backStack.isEmpty() || executing || destroyed) {
            return false;
        }
        executing = true;
        try {
            BackStackRecord record = backStack.remove(backStack.size() - 1);
            List<Fragment> leaving = new ArrayList<>();
            List<Fragment> returning = new ArrayList<>();
            for (int i = record.ops.size() - 1; i >= 0; i--) {
                BackStackRecord.Op op = record.ops.get(i);
                op.fragment.backStackNesting--;
                added.remove(op.fragment);
                op.fragment.nextAnim = record.mPopExitAnim;
                leaving.add(op.fragment);
                for (Fragment old : op.removed) {
                    old.backStackNesting--;
                    if (!added.contains(old)) {
                        added.add(old);
                    }
                    old.containerId = op.containerId;
                    old.nextAnim = record.mPopEnterAnim;
                    returning.add(old);
                }
            }
            settle(leaving, returning);
        } finally {
            executing = false;
        }
        mOnBackPressedCallback.enabled = !backStack.isEmpty();
        return true;
    }

    void enqueue(BackStackRecord record) {
        // A commit after destruction is dropped silently, unlike AndroidX, which throws
        // IllegalStateException for a commit that does not allow state loss once its manager is
        // destroyed.
        if (destroyed) {
            return;
        }
        pending.add(record);
        handler.removeCallbacks(execCommit);
        handler.post(execCommit);
    }

    private void run(BackStackRecord record) {
        List<Fragment> leaving = new ArrayList<>();
        List<Fragment> arriving = new ArrayList<>();
        for (BackStackRecord.Op op : record.ops) {
            Fragment fragment = op.fragment;
            for (Fragment old : new ArrayList<>(added)) {
                if (old != fragment && old.containerId == op.containerId) {
                    added.remove(old);
                    old.nextAnim = record.mExitAnim;
                    op.removed.add(old);
                    leaving.add(old);
                }
            }
            if (fragment.mFragmentManager != null && fragment.mFragmentManager != this) {
                throw new IllegalStateException("Fragment " + fragment + " belongs to another manager");
            }
            fragment.mFragmentManager = this;
            fragment.containerId = op.containerId;
            if (!active.contains(fragment)) {
                active.add(fragment);
            }
            if (!added.contains(fragment)) {
                added.add(fragment);
                fragment.nextAnim = record.mEnterAnim;
            }
            arriving.add(fragment);
            if (record.addToBackStack) {
                fragment.backStackNesting++;
                for (Fragment old : op.removed) {
                    old.backStackNesting++;
                }
            }
        }
        if (record.addToBackStack) {
            backStack.add(record);
        }
        settle(leaving, arriving);
    }

    /** Takes the leaving fragments down first, then brings the arriving ones up. */
    private void settle(List<Fragment> leaving, List<Fragment> arriving) {
        for (Fragment fragment : leaving) {
            moveToState(fragment, targetState(fragment));
        }
        for (Fragment fragment : arriving) {
            moveToState(fragment, targetState(fragment));
        }
    }

    private int targetState(Fragment fragment) {
        if (added.contains(fragment)) {
            return state;
        }
        // Out of its container but kept by the back stack: created, without a view.
        return fragment.backStackNesting > 0 ? Math.min(state, Fragment.CREATED) : Fragment.DETACHED;
    }

    /** Called by CompatActivity as it moves (0 destroyed .. 4 resumed): every fragment follows. */
    public void dispatchState(int newState) {
        if (newState == Fragment.DETACHED) {
            destroyed = true;
            pending.clear();
            handler.removeCallbacks(execCommit);
        }
        state = newState;
        for (Fragment fragment : new ArrayList<>(active)) {
            moveToState(fragment, targetState(fragment));
        }
    }

    /** Called by CompatActivity: every shown fragment gets the new configuration. */
    public void dispatchConfigurationChanged(Configuration newConfig) {
        for (Fragment fragment : new ArrayList<>(added)) {
            dispatchConfigurationChanged(fragment, newConfig);
        }
    }

    private void dispatchConfigurationChanged(Fragment fragment, Configuration newConfig) {
        fragment.onConfigurationChanged(newConfig);
        for (Fragment child : new ArrayList<>(fragment.children)) {
            dispatchConfigurationChanged(child, newConfig);
        }
    }

    private void moveToState(Fragment fragment, int target) {
        while (fragment.stage < target) {
            switch (fragment.stage) {
                case Fragment.DETACHED:
                    // mCalled is cleared here but never checked after the call, unlike AndroidX,
                    // which throws SuperNotCalledException when an override skips super; AndroidX
                    // also calls onAttach before onCreate, which this manager never does.
                    fragment.mCalled = false;
                    fragment.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(fragment);
                    break;
                case Fragment.STARTED:
                    fragment.mCalled = false;
                    fragment.onResume();
                    break;
                // The step from VIEW_CREATED to STARTED calls nothing, unlike AndroidX, which
                // calls onStart there.
                default:
                    break;
            }
            fragment.stage++;
            for (Fragment child : new ArrayList<>(fragment.children)) {
                moveToState(child, fragment.stage);
            }
        }
        while (fragment.stage > target) {
            int next = fragment.stage - 1;
            // Fragments from the layout live as long as the parent's view.
            for (Fragment child : new ArrayList<>(fragment.children)) {
                moveToState(child, next <= Fragment.CREATED ? Fragment.DETACHED : next);
            }
            switch (fragment.stage) {
                case Fragment.RESUMED:
                    fragment.mCalled = false;
                    fragment.onPause();
                    break;
                case Fragment.VIEW_CREATED:
                    // No onDestroyView callback is made, unlike AndroidX, which calls
                    // Fragment.onDestroyView at this step.
                    destroyView(fragment);
                    break;
                case Fragment.CREATED:
                    fragment.mCalled = false;
                    fragment.onDestroy();
                    break;
                // Leaving STARTED calls nothing, unlike AndroidX, which calls onStop there.
                default:
                    break;
            }
            fragment.stage = next;
            if (next == Fragment.DETACHED) {
                detach(fragment);
            }
        }
        // Removed (or the activity destroyed) before it was ever created.
        if (fragment.stage == Fragment.DETACHED && fragment.mFragmentManager == this && fragment.parent == null
                && (destroyed || (!added.contains(fragment) && fragment.backStackNesting == 0))) {
            detach(fragment);
        }
    }

    private void createView(Fragment fragment) {
        ViewGroup container = (ViewGroup) activity.findViewById(fragment.containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId) + " for fragment " + fragment);
        }
        View view = inflateView(fragment, container);
        if (view != null) {
            container.addView(view);
            animate(view, fragment.nextAnim);
            fragment.onViewCreated(view, null);
        }
        fragment.nextAnim = 0;
    }

    private View inflateView(Fragment fragment, ViewGroup container) {
        Fragment outer = inflating;
        inflating = fragment;
        try {
            View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
            fragment.mView = view;
            return view;
        } finally {
            inflating = outer;
        }
    }

    private void destroyView(Fragment fragment) {
        View view = fragment.mView;
        if (view != null && fragment.parent == null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.nextAnim = 0;
        fragment.mView = null;
    }

    /** Runs the transaction's animation on the view, timed from now rather than its first frame. */
    private void animate(View view, int anim) {
        if (anim != 0) {
            Animation animation = AnimationUtils.loadAnimation(activity, anim);
            animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
            view.setAnimation(animation);
            view.invalidate();
        }
    }

    private void detach(Fragment fragment) {
        fragment.mFragmentManager = null;
        active.remove(fragment);
        if (fragment.parent != null) {
            fragment.parent.children.remove(fragment);
            fragment.parent = null;
        }
    }

    /**
     * A {@code <fragment>} tag in the layout a fragment's onCreateView inflates: makes the named
     * fragment, as a child of that fragment, and returns its view in place of the tag.
     */
    public View inflateFragmentTag(View parentView, AttributeSet attrs) {
        Fragment parentFragment = inflating;
        // Only a layout inflated by a fragment's onCreateView may hold the tag, unlike AndroidX,
        // which also inflates fragment tags found in an activity's own layout.
        if (parentFragment == null) {
            throw new IllegalStateException("<fragment> tags are supported only in a fragment's layout");
        }
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) {
            className = attrs.getAttributeValue(ANDROID_NS, "name");
        }
        Fragment child;
        try {
            child = (Fragment) Class.forName(className, true, activity.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        child.mFragmentManager = this;
        child.parent = parentFragment;
        child.containerId = parentView == null ? 0 : parentView.getId();
        parentFragment.children.add(child);
        child.mCalled = false;
        child.onCreate(null);
        child.stage = Fragment.CREATED;
        View view = inflateView(child, parentView instanceof ViewGroup ? (ViewGroup) parentView : null);
        if (view == null) {
            throw new IllegalStateException("Fragment " + className + " did not create a view.");
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        if (id != View.NO_ID) {
            view.setId(id);
        }
        child.onViewCreated(view, null);
        child.stage = Fragment.VIEW_CREATED;
        return view;
    }
}
