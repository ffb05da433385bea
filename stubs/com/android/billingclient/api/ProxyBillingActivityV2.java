// Stand-in for the Play Billing library's proxy activity: x is the receiver told of the result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver x;
}
