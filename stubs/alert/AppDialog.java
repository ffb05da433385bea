// Stand-in for AppCompat's AlertDialog, over the platform AlertDialog (so Robolectric's
// ShadowAlertDialog sees it); alert.titleView is the title's TextView once the dialog is created.
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class AppDialog extends AlertDialog {
    public final AlertController alert = new AlertController();

    /** The dialog's views. */
    public static final class AlertController {
        public TextView titleView;
    }

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getContext().getResources().getIdentifier("alertTitle", "id", "android");
        alert.titleView = id == 0 ? null : (TextView) findViewById(id);
    }
}
