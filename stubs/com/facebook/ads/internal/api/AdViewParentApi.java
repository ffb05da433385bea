// Stand-in for a Facebook Audience Network internal: the ad view's parent, told of configuration
// changes.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
