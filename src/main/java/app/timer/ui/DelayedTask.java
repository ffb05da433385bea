/*
 * Deferred Runnable that makes one call on target with arg, chosen by type. The target's class
 * must match the type, or the cast throws ClassCastException when the task runs. Type 0 retries
 * the MainActivity ad banner and type 1 sets a StateController state. Types 2 to 4 pass target and
 * arg to static helpers. Any other type settles a SideSheetBehavior.
 */
package app.timer.ui;

import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import controls.StateController;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

/**
 * Runs one of several actions on a target, selected by type.
 */
public final class DelayedTask implements Runnable {
    public final int type;
    public final Object target;
    public final int arg;

    /**
     * The parameters come in the order arg, type, target, which differs from the field order.
     */
    public DelayedTask(int arg, int type, Object target) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((MainActivity)target)
                    .retryAdBanner(arg + 1);
                break;
            case 1:
                ((StateController)target).setState(arg);
                break;
            case 2:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2)target, arg);
                break;
            case 3:
                com.applovin.impl.sdk.f_2.b((com.applovin.impl.sdk.f_2.a_2)target,arg);
                break;
            case 4:
                MaxAdPlacer.a((MaxAdPlacer)target,arg);
                break;
            default:
                // The default case covers every type above 4 and all negative types. It does
                // nothing when viewRef.get() returns null.
                SideSheetBehavior behavior = (SideSheetBehavior)target;
                View sheet = behavior.viewRef.get();
                if (sheet != null) {
                    behavior.startSettling(sheet, false, arg);
                }
                break;
        }
    }
}
