/*
 * ProgressBar subclass whose setProgressDrawable(int) loads a drawable resource and wraps it in an
 * IndeterminateDrawable. It configures that wrapper with a one-cycle interpolator, a start scale
 * of 0.78, an end scale of 0.74 and a duration of 2000. The wrapper is then installed as the bar's
 * indeterminate drawable, not its progress drawable. Any failure, such as a missing resource, is
 * logged and leaves the bar's drawables unchanged.
 */
package cz.galmetra.boxing.round.interval.timer2.view;

import progress.IndeterminateState;
import progress.IndeterminateDrawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.widget.ProgressBar;

public class AnimatedProgressBar extends ProgressBar {
        
        /**
         * Holds the wrapper last installed by setProgressDrawable; it is null until that call
         * succeeds.
         */
        public IndeterminateDrawable animatedDrawable;
        
        public AnimatedProgressBar(Context context, AttributeSet attrs) {
                super(context, attrs);
        }
        
        public void setProgressDrawable(int id) {
                try {
                        Drawable drawable = getResources().getDrawable(id);
                        
                        IndeterminateDrawable newDrawable = new IndeterminateDrawable(null, null);
                        // swap the wrapped drawable and move the callback over to the wrapper
                        Drawable previous = newDrawable.state.indeterminateDrawable;
                        if (previous != drawable) {
                                if (previous != null) {
                                        previous.setCallback(null);
                                }
                                newDrawable.state.indeterminateDrawable = drawable;
                                if (drawable != null) {
                                        // The callback sends invalidation requests from the inner
                                        // drawable to the wrapper, which can then redraw.
                                        drawable.setCallback(newDrawable);
                                }
                        }
                        animatedDrawable = newDrawable;
                        // CycleInterpolator(1.0f) traces one full sine wave over each duration, so
                        // the value moves out and comes back.
                        newDrawable.state.interpolator = new CycleInterpolator(1.0f);

                        IndeterminateState state = animatedDrawable.state;
                        state.cycleInterpolator = true;
                        state.startScale = 0.78f;
                        state.endScale = 0.74f;
                        state.duration = 2000;

                        // Installs the wrapper as the indeterminate drawable; the progress
                        // drawable stays unchanged.
                        setIndeterminateDrawable(animatedDrawable);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        
} // class AnimatedProgressBar
