// Stand-in for AndroidX ConstraintLayout as the app's layouts use it (no constraints, only biases):
// each child is measured with its margins and placed in the free space by its ConstraintParams'
// horizontalBias and verticalBias (0.5 centres; a match_parent child fills the layout).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.layout.ConstraintParams;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                ConstraintParams params = (ConstraintParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int innerWidth = right - left - getPaddingLeft() - getPaddingRight();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ConstraintParams params = (ConstraintParams) child.getLayoutParams();
            int freeX = Math.max(0, innerWidth - child.getMeasuredWidth() - params.leftMargin - params.rightMargin);
            int freeY = Math.max(0, innerHeight - child.getMeasuredHeight() - params.topMargin - params.bottomMargin);
            // Each child is placed by its bias as though tied to both parent edges, unlike
            // AndroidX ConstraintLayout, which puts a child with no constraints at the top-left
            // corner and ignores its bias.
            int x = getPaddingLeft() + params.leftMargin + Math.round(freeX * params.horizontalBias);
            int y = getPaddingTop() + params.topMargin + Math.round(freeY * params.verticalBias);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ConstraintParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ConstraintParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new ConstraintParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof ConstraintParams;
    }
}
