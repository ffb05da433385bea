/*
 * A one-shot layout listener. After the next layout pass it plays a 350 ms circular reveal centred
 * on the target's stored screen coordinates, while fading the view from fully transparent to fully
 * opaque.
 */
package app.ui2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import interpolation.EasingInterpolator;
import app.util.PreferenceUtils;

public final class CircularRevealListener implements View.OnLayoutChangeListener {
    public final ViewLocation target;
    public final View view;
    public final float fromAlpha;
    public final float toAlpha;

    public CircularRevealListener(ViewLocation target, View view) {
        this.target = target;
        this.view = view;
        this.fromAlpha = 0.0f;
        this.toAlpha = 1.0f;
    }

    @Override
    public final void onLayoutChange(final View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps the reveal from replaying on later layout changes.
        view.removeOnLayoutChangeListener(this);
        int centerX = this.target.screenX;
        int centerY = this.target.screenY;
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        // The end radius is the view's diagonal, which covers every corner from any centre inside
        // the view; for example, 300x400 gives sqrt(90000 + 160000) = 500.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0f, (float) Math.sqrt((height * height) + (width * width)));
        animator.setDuration(350L);
        animator.setInterpolator(new EasingInterpolator(1));
        animator.start();
        // The fade uses the same 350 ms as the animator, so the fade and the reveal end together.
        PreferenceUtils.fadeView(this.view, this.fromAlpha, this.toAlpha, 350);
    }
}
