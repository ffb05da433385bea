// Stand-in for the Play Billing Library's BillingResult: a response code (0 OK, 1 user cancelled).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    /**
     * The real BillingResult is built through newBuilder() and also carries a debug message.
     */
    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
