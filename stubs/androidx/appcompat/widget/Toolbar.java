// Stand-in for AppCompat's Toolbar, over the platform Toolbar; mExpandedMenuPresenter is the presenter of the expanded
// action view (null while no menu item is expanded).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import widgets.ExpandedItemPresenter;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedItemPresenter mExpandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
