/*
 * Shared animator listener whose kind picks both the type target is cast to and what each callback
 * does, so kind and target must be paired when the listener is built. Kind 0 reacts to start, end
 * and cancel, kind 3 to start and end, kind 6 to end and cancel, and the rest only to end; any
 * kind other than 0 to 6 is treated as a SoundPlayerPool at end.
 */
package app.holder;

import player.SoundPlayerPool;

import scroll.HideOnScrollHolder;

import anim.ContentAnimator;

import drawable.ColorTransitionHost;

import colorstate.ColorTransitionItem;
import colorstate.ColorTransitionState;

import tint.ColorHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.ads.internal.overlay.zzs;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationStateListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                zzs zzsVar = (zzs) this.target;
                // Cancel re-enables the target and its b just as end does, so an interrupted
                // animation does not leave them disabled.
                zzsVar.setEnabled(true);
                zzsVar.b.setEnabled(true);
                return;
            case 6:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                zzs zzsVar = (zzs) this.target;
                zzsVar.setEnabled(true);
                zzsVar.b.setEnabled(true);
                return;
            case 1:
                HideOnScrollHolder hideOnScrollHolder = (HideOnScrollHolder) this.target;
                hideOnScrollHolder.resetAnimation();
                // Kind 1 resets and starts the same animator again as soon as it ends, so each end
                // begins another run.
                hideOnScrollHolder.animator.start();
                return;
            case 2:
                ((ContentAnimator) this.target).onAnimationFinished();
                // The listener removes itself so the finish callback runs once for this animator.
                animator.removeListener(this);
                return;
            case 3:
                ColorTransitionHost host = (ColorTransitionHost) this.target;
                // Iterates over a copy of host.items, so changes to that list during the tint
                // calls do not affect the loop; at end the whole tint list is applied, while start
                // applied only the color for each item's stateSet.
                ArrayList arrayStateActions = new ArrayList<>(host.items);
                for (int i = 0; i < arrayStateActions.size(); i++) {
                    ColorStateList colorStateList = ((ColorTransitionItem) arrayStateActions.get(i)).state.tintList;
                    if (colorStateList != null) {
                        ColorHelper.setTintList(host, colorStateList);
                    }
                }
                return;
            case 4:
                ((ExpandableTransformationBehavior) this.target).b = null;
                return;
            case 5:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 6:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
            default:
                SoundPlayerPool soundPlayerPool = (SoundPlayerPool) this.target;
                // The pool's animator is cleared only when it is the one that just ended, so a
                // newer animator stored there meanwhile is kept.
                if (((ValueAnimator) soundPlayerPool.animator) == animator) {
                    soundPlayerPool.animator = null;
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                zzs zzsVar = (zzs) this.target;
                zzsVar.setEnabled(false);
                zzsVar.b.setEnabled(false);
                return;
            case 3:
                ColorTransitionHost host = (ColorTransitionHost) this.target;
                ArrayList<ColorTransitionItem> arrayStateActions = new ArrayList<>(host.items);
                for (int i = 0; i < arrayStateActions.size(); i++) {
                    ColorTransitionState colorTransitionState = ((ColorTransitionItem) arrayStateActions.get(i)).state;
                    ColorStateList colorStateList = colorTransitionState.tintList;
                    if (colorStateList != null) {
                        // Falls back to the list's default color when stateSet has no matching
                        // entry.
                        ColorHelper.setTint(host, colorStateList.getColorForState(colorTransitionState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
