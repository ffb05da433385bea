package app.ui;

import androidx.fragment.app.FragmentManager;

import app.callbacks.FragmentCallbacks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one deferred call; mode picks the target type, 0 for a ToolbarFragment and 1 for a FragmentManager.
 */
public final class PendingTask {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public Object target;
    public FragmentCallbacks callback;
    public int mode;

    public PendingTask(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public PendingTask(FragmentManager manager) {
        this(false);
        this.mode = 1;
        this.target = manager;
    }

    public PendingTask(ToolbarFragment fragment) {
        this(true);
        this.mode = 0;
        this.target = fragment;
    }

    // Mode 0 targets a ToolbarFragment, every other mode a FragmentManager.
    public final void run() {
        switch (mode) {
            default:
                // Any nonzero mode lands here, so target must be a FragmentManager or the cast throws.
                FragmentManager manager = (FragmentManager) target;
                manager.execPendingActions(true);
                if (manager.mOnBackPressedCallback.enabled) {
                    manager.popBackStackImmediate();
                } else {
                    manager.mOnBackPressedDispatcher.onBackPressed();
                }
                break;

            case 0:
                // Exceptions from the reveal are printed and swallowed, so run() never throws for
                // mode 0.
                try {
                    ((ToolbarFragment) target).runReveal();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
