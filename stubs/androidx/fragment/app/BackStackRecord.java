// Stand-in for AndroidX's back-stack record (a fragment transaction): replace, addToBackStack,
// commitInternal; mEnterAnim/mExitAnim/mPopEnterAnim/mPopExitAnim are the animation resources (0 = none).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;

    final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    boolean committed;

    /** One replace: the fragment put into the container, and those it took out (for the pop). */
    static final class Op {
        final int containerId;
        final Fragment fragment;
        final List<Fragment> removed = new ArrayList<>();

        Op(int containerId, Fragment fragment) {
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace: the fragment becomes the only one in the container. */
    public BackStackRecord replace(int containerId, Fragment fragment) {
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        ops.add(new Op(containerId, fragment));
        return this;
    }

    public BackStackRecord addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * commitInternal: the manager runs the transaction on the main thread soon after (or at its next
     * execPendingActions). No state is saved, so allowStateLoss changes nothing.
     */
    public int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        // Always returns -1, unlike AndroidX, which returns the new back-stack entry's index when
        // the transaction was added to the back stack.
        return -1;
    }
}
