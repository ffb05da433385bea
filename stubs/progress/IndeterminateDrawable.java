// Stand-in for the animated indeterminate-drawable library's drawable: draws the wrapped drawable
// scaled between startScale and endScale over duration ms, following the interpolator.
package progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class IndeterminateDrawable extends Drawable implements Drawable.Callback {
    public final IndeterminateState state = new IndeterminateState();

    public IndeterminateDrawable(Object unusedState, Object unusedResources) {
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable inner = state.indeterminateDrawable;
        if (inner == null) {
            return;
        }
        float t = (SystemClock.uptimeMillis() % state.duration) / (float) state.duration;
        float f = state.interpolator == null ? t : state.interpolator.getInterpolation(t);
        float scale = state.startScale + (state.endScale - state.startScale) * f;
        inner.setBounds(getBounds());
        canvas.save();
        canvas.scale(scale, scale, getBounds().exactCenterX(), getBounds().exactCenterY());
        inner.draw(canvas);
        canvas.restore();
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
