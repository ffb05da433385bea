// Stand-in for AppCompat's AlertDialog.Builder: the caller fills params, create() makes the dialog.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import alert.AppDialog;
import alert.DialogParams;

public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.customView != null) {
            dialog.setView(params.customView);
        }
        // AppCompat's create() also calls setCanceledOnTouchOutside(true) for a cancelable dialog;
        // this does not.
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
