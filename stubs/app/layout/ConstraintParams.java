// Stand-in for ConstraintLayout.LayoutParams: a child's margins plus where it sits in the free
// space of its ConstraintLayout, from 0 (left/top) to 1 (right/bottom); 0.5 centres it.
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ConstraintParams extends ViewGroup.MarginLayoutParams {
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;

    public ConstraintParams(Context context, AttributeSet attrs) {
        // Ignores bias attributes, unlike ConstraintLayout.LayoutParams, which reads them from
        // XML.
        super(context, attrs);
    }

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    public ConstraintParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
