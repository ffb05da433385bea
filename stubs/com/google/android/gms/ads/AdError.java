// Stand-in for the Google Mobile Ads SDK's AdError. The stand-in ads never fail, so none is made.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
