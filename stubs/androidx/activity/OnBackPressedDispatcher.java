// Stand-in for AndroidX's OnBackPressedDispatcher: addCallback(owner, callback) registers a back
// callback (app.ui.PendingTask, with its enabled flag); onBackPressed() hands a
// back press to the newest enabled callback whose owner fragment has its view, else runs the
// activity's fallback.
package androidx.activity;

import androidx.fragment.app.Fragment;

import app.ui.PendingTask;

import java.util.ArrayList;
import java.util.List;

public class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final List<Entry> callbacks = new ArrayList<>();

    private record Entry(Fragment owner, PendingTask callback) {
    }

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Registers the callback for as long as the owner lives; it only receives back presses while
     * the owner shows its view. A null owner stands for the activity itself.
     */
    public void addCallback(Fragment owner, PendingTask callback) {
        callbacks.add(new Entry(owner, callback));
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Fragment owner = callbacks.get(i).owner();
            PendingTask callback = callbacks.get(i).callback();
            if (owner != null && owner.mFragmentManager == null) {
                // The owner was destroyed.
                callbacks.remove(i);
                continue;
            }
            // A fragment owner counts as soon as it has a view, unlike AndroidX, where a
            // lifecycle-owned callback takes presses only while its owner is at least started.
            if ((owner == null || owner.mView != null) && callback.enabled) {
                callback.run();
                return;
            }
        }
        fallback.run();
    }
}
