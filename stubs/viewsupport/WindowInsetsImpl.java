// Stand-in for androidx core's window insets implementation: reads insets of the given type mask
// from the platform WindowInsets.
package viewsupport;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public final class WindowInsetsImpl {
    private final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        // Always calls the platform method, which needs API 30, while androidx also computes
        // insets on older levels.
        Insets value = insets.getInsets(typeMask);
        return new InsetValues(value.left, value.top, value.right, value.bottom);
    }
}
