/*
 * Bundles a billing, emoji font or analytics action into a Runnable. The constructor stores an
 * owner, two data objects and an int selector, and run() casts the objects according to the
 * selector. Selector 0 turns a purchase query result into either a token request on the billing
 * client or a callback or dialog chosen by the response code, and selector 1 turns a result code
 * into a completed or failed purchase callback. Selector 2 runs initEmojiCompat, 3 and 4 forward
 * to static ad SDK methods, and any other value logs an experiment assignment when its choice
 * changes.
 */
package app.dispatch;

import K0.g;

import V1.z0_2;

import X0.f_2;
import X0.j_2;
import X0.l_2;

import admob.adapter.TaskContinuation;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.emoji2.text.i_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.o_2;

import billing.BillingManager;
import billing.DialogDismissListener;

import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.internal.play_billing.zzb;

import events.BillingEventHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Fields are final and set only in the constructor. owner, data and extra mean different things in
 * each case of run().
 */
public final class MultiActionTask implements Runnable {
    public final Object data;
    public final Object extra;
    // Selects which action run() performs.
    public final int type;
    public final Object owner;

    /**
     * The selector comes last here, after owner, data and extra.
     */
    public MultiActionTask(Object owner, Object data, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BillingManager manager = (BillingManager) this.owner;
                // The discarded getClass() call throws NullPointerException at once when owner is
                // null.
                manager.getClass();
                f_2 result = (f_2) data;
                int responseCode = result.a;
                // Only code 0 looks for a purchase. Every other code goes to the switch below,
                // where a code with no case, such as 9, is ignored.
                if (responseCode == 0) {
                    Purchase purchase = manager.findPurchase((List) extra);
                    if (purchase != null) {
                        // One continuation is created before any check. Every failure path below
                        // hands its own f_2 result to continuation.d, and the request path passes
                        // the continuation into the h() call.
                        TaskContinuation continuation = new TaskContinuation(1, manager, purchase);
                        JSONObject json = purchase.c;
                        // Missing fields fall back to defaults that settle the case. With no
                        // purchaseState the value counts as 1 and the check passes, while with no
                        // acknowledged flag the value counts as true and the purchase is skipped.
                        // For example {"purchaseState":0,"acknowledged":false} goes on, while a
                        // state of 4 or acknowledged true ends without a request.
                        if (json.optInt("purchaseState", 1) != 4 && !json.optBoolean("acknowledged", true)) {
                            // optString falls back to an empty string, so a purchase with neither
                            // key yields an empty token, which the isEmpty branch below reports.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            X0.a_2 params = new X0.a_2();
                            params.b = token;
                            X0.b_2 client = (X0.b_2) manager.billingClient;

                            // The checks run in a fixed order: client state a(), then the token,
                            // then flag l, and finally h() returning null. Each failure reports
                            // through client.i with its own first code (2, 26, 27 or 25) and skips
                            // the later checks.
                            if (!client.a()) {
                                f_2 error = l_2.k;
                                client.i(j_2.a(2, 3, error));
                                continuation.d(error);
                            } else if (TextUtils.isEmpty(params.b)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                f_2 tokenError = l_2.h;
                                client.i(j_2.a(26, 3, tokenError));
                                continuation.d(tokenError);
                            } else if (!client.l) {
                                f_2 notSupported = l_2.b;
                                client.i(j_2.a(27, 3, notSupported));
                                continuation.d(notSupported);
                            } else if (client.h(new z0_2(client, params, continuation, 3), 30000L, new I2.a_2(27, client, continuation), client.e()) == null) {
                                f_2 fallbackError = client.g();
                                client.i(j_2.a(25, 3, fallbackError));
                                continuation.d(fallbackError);
                            }
                        }
                    } else {
                        ((BillingEventHandler) manager.callback).onNoPurchaseFound();
                    }
                } else {
                    switch (responseCode) {
                        case -2:
                        case 3:
                        case 4:
                            ((BillingEventHandler) manager.callback).onBillingUnavailable();
                            break;
                        case -1:
                        case 2:
                        case 5:
                        case 6:
                        case 8:
                            // setCancelable(false) means the dialog cannot be dismissed with back
                            // or an outside tap, and it shows the raw code, for example "Error
                            // code: 6". Any exception from casting manager.activity or from
                            // showing the dialog is printed and dropped.
                            try {
                                new AlertDialog.Builder((Activity) manager.activity)
                                        .setTitle(android.R.string.dialog_alert_title)
                                        .setMessage("An error occurred while processing billing response.\nError code: "
                                                + result.a).setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogDismissListener()).create().show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            ((BillingEventHandler) manager.callback).onPurchaseCancelled();
                            break;
                        case 7:
                            // Code 7 calls onPurchaseCompleted with null rather than a Purchase,
                            // so that callback has to handle a null argument.
                            BillingEventHandler listener = (BillingEventHandler) manager.callback;
                            listener.onPurchaseCompleted(null);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1:
                BillingManager billingManager = (BillingManager) this.owner;
                billingManager.getClass();
                f_2 ackResult = (f_2) this.data;
                // Code 0 passes extra, cast to Purchase, to onPurchaseCompleted. Any other code
                // becomes a BillingException that names it, for example "Failed to acknowledge
                // purchase. Error code: 5".
                if (ackResult.a == 0) {
                    ((BillingEventHandler) billingManager.callback).onPurchaseCompleted((Purchase) this.extra);
                } else {
                    ((BillingEventHandler) billingManager.callback).onPurchaseFailed(new BillingException("Failed to acknowledge purchase. Error code: " + ackResult.a));
                }
                break;
            case 2:
                initEmojiCompat();
                break;
            case 3:
                String key = (String) data;
                String value = (String) extra;
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.owner, key, value);
                break;
            case 4:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) this.owner, (com.applovin.impl.sdk.network.d_2) this.data, (AppLovinPostbackListener) this.extra);
                break;
            default:
                x3.i_2 handler = (x3.i_2) this.owner;
                String applovinKey = (String) data;
                y3.e_2 applovinValue = (y3.e_2) extra;
                r3.d_2 applovinData = handler.a;
                // Nothing is logged when the provider held in c returns null from get().
                N2.b_2 applovinLogger = (N2.b_2)((p3.b_2) applovinData.c).get();
                if (applovinLogger != null) {
                    JSONObject applovinExperiments = applovinValue.e;
                    // The experiments object e and the defaults object b must both be non-empty,
                    // the key must have an experiment entry, and its choiceId must be non-empty.
                    // Otherwise the run ends without logging.
                    if (applovinExperiments.length() >= 1) {
                        JSONObject applovinDefaults = applovinValue.b;
                        if (applovinDefaults.length() >= 1) {
                            JSONObject applovinExp = applovinExperiments.optJSONObject(applovinKey);
                            if (applovinExp != null) {
                                String applovinChoiceId = applovinExp.optString("choiceId");
                                if (!applovinChoiceId.isEmpty()) {
                                    // The compare-and-store on map d happens under its lock, so
                                    // two runs racing with the same new choiceId log only once:
                                    // the first stores it, and the second finds it equal and
                                    // returns. For example, key k with c1 logs, c1 again returns,
                                    // and c2 then logs again.
                                    synchronized ((Map) applovinData.d) {
                                        if (applovinChoiceId.equals(((Map) applovinData.d).get(applovinKey))) {
                                            return;
                                        }
                                        ((Map) applovinData.d).put(applovinKey, applovinChoiceId);
                                    }
                                    Bundle applovinBundle1 = new Bundle();
                                    applovinBundle1.putString("arm_key", applovinKey);
                                    applovinBundle1.putString("arm_value", applovinDefaults.optString(applovinKey));
                                    applovinBundle1.putString("personalization_id", applovinExp.optString("personalizationId"));
                                    // armIndex defaults to -1 when the experiment lacks it, and
                                    // the string fields default to empty.
                                    applovinBundle1.putInt("arm_index", applovinExp.optInt("armIndex", -1));
                                    applovinBundle1.putString("group", applovinExp.optString("group"));
                                    N2.c_2 applovinAnalytics = (N2.c_2) applovinLogger;
                                    // Both events are logged outside the lock, first the
                                    // assignment bundle and then the choice id on its own.
                                    applovinAnalytics.a("fp", "personalization_assignment", applovinBundle1);
                                    Bundle applovinBundle2 = new Bundle();
                                    applovinBundle2.putString("_fpid", applovinChoiceId);
                                    applovinAnalytics.a("fp", "_fpc", applovinBundle2);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Because Throwable is caught, a null provider, a failed cast or any error during registration
     * goes to listener.V and shuts the executor down. When registration succeeds, the executor is
     * left running and handed to the k_2 wrapper.
     */
    private final void initEmojiCompat() {
        g owner = (g)this.owner;
        C4.b_2 listener = (C4.b_2)this.data;
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

        owner.getClass();
        try {
            androidx.emoji2.text.f_2 provider = a.a_2.d(owner.b);
            // A null provider is turned into a RuntimeException so that it takes the same catch
            // path as other failures.
            if (provider == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            o_2 emojiCompat = (o_2)provider.b;
            synchronized (emojiCompat.f) {
                emojiCompat.h = executor;
            }

            k_2 wrapper = new k_2(listener, executor);
            ((i_2)provider.b).a(wrapper);
        } catch (Throwable e) {
            listener.V(e);
            executor.shutdown();
        }
    }
}
