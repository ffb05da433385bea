/*
 * A dialog show listener that sets the given AppDialog's title text to bold when the dialog
 * appears. The title view is looked up on each show, not at construction.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import alert.AppDialog;

public final class TitleBoldListener implements DialogInterface.OnShowListener {
    public final AppDialog dialog;

    public TitleBoldListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TextView textView = this.dialog.alert.titleView;
        // The dialog may have no title view.
        if (textView != null) {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }
}
