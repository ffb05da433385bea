// Stand-in for the Facebook Audience Network AdView: access$001 passes a configuration change to
// the view. The stand-in view has nothing to update.
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    public static void access$001(AdView adView, Configuration configuration) {
    }
}
