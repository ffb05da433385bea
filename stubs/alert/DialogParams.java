// Stand-in for AppCompat's AlertController.AlertParams: what DialogBuilder puts into the dialog.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public View customView;

    public DialogParams(Context context) {
        this.context = context;
    }
}
