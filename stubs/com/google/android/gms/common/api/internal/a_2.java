// Stand-in for a Google Play services internal: the key that names an API connection.
package com.google.android.gms.common.api.internal;

public final class a_2 {
}
