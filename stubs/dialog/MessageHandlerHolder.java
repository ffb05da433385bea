// Stand-in for the appcompat alert controller's button part: the dialog's three buttons, the
// message each sends when clicked, the handler and the dialog.
package dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class MessageHandlerHolder {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
