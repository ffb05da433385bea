/*
 * Static view helpers. animateReveal shrinks a view to a point with a circular reveal while fading
 * it, then hides it and runs an action. fadeView animates alpha, and applyStyle recolours a
 * preference row's title and summary.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import app.ui2.Action;
import app.ui2.ViewLocation;

import androidx.preference.PreferenceViewHolder;

/**
 * The app's own view helpers: the reveal that closes a screen, fades, and the settings rows' style.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** Shrinks the view into the given point in 350 ms, then runs the action. */
    public static void animateReveal(final View view, ViewLocation location, final Action action) {
        // The start radius is the view's diagonal, so the circle covers the whole view from any
        // centre inside it; a 300 by 400 view starts at 500.
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(view, location.screenX, location.screenY, radius, 0f);
        animator.setDuration(350L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden at the end because the reveal's clipping ends with the animator, and the
                // view would otherwise show again before the action runs.
                view.setVisibility(View.INVISIBLE);
                action.execute();
            }
        });
        animator.start();
        // The fade runs alongside the reveal for the same 350 ms, so both finish together.
        fadeView(view, 1.0f, 0.0f, 350);
    }

    public static void fadeView(View view, float fromAlpha, float toAlpha, int durationMs) {
        view.setAlpha(fromAlpha);
        view.animate().alpha(toAlpha).setDuration(durationMs).start();
    }

    /** Dark title and grey summary on the white settings screen. */
    public static void applyStyle(Context context, PreferenceViewHolder holder) {
        TextView title = holder.itemView.findViewById(android.R.id.title);
        // Rows that lack a title or summary view are skipped instead of failing.
        if (title != null) {
            title.setTextColor(Color.BLACK);
        }
        TextView summary = holder.itemView.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setTextColor(Color.DKGRAY);
        }
    }
}
