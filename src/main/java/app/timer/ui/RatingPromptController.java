/*
 * Decides whether to show a rate-the-app dialog or a remove-ads purchase dialog. Each is gated by
 * a random draw against a remote config probability. The rating dialog also needs three
 * conditions: rating not yet finished, a stored first launch timestamp, and at least 500 seconds
 * since that launch. If it appears, a ShowRateUs analytics event is logged and the method returns
 * at once, so the remove-ads dialog is never tried in the same call. The remove-ads dialog is only
 * tried when isMuted is true and shows the price of the product's first offer.
 */
package app.timer.ui;

import actions.RemoveAdsAction;

import alert.AppDialog;

import app.billing.BillingManager;

import config.RemoteConfig;

import app.holder.TypedHolder;

import dialogs.DialogBuilder;

import listeners.DialogActionListener;
import listeners.DialogCloseListener;

import products.OfferInfo;
import products.ProductInfo;

import prefs.PrefsHelper;

import app.ui2.RandomHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

import java.util.Locale;

/**
 * May ask the user to rate this app or offer the removal of ads.
 */
public final class RatingPromptController {
    public final MainActivity activity;

    public RatingPromptController(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Shows a prompt to the user with chance of <i>rating_dialog_probability</i>, otherwise possibly
     * one with chance of <i>remove_ads_dialog_probability</i>.
     * @return Whether some dialog was offered to the user.
     */
    public boolean maybeShowDialogs(boolean isMuted) {
        final MainActivity activity = this.activity;
        BoxingTimerApplication application = (BoxingTimerApplication)activity.getApplicationContext();
        TypedHolder cache = application.cache;

        boolean showDialog = false;
        // nextInt(101) yields 0 to 100, so a probability of 30 passes for draws 0 to 29, 30 of 101
        // cases. A value of 0 never passes, and values above 100 always pass.
        if (RandomHolder.random.nextInt(101) < (int) ((RemoteConfig) cache.target).getLong("rating_dialog_probability")) {
            boolean rateShown = false;
            try {
                // Any exception in this block, such as a failed inflate, is printed and leaves
                // rateShown false, so control falls through to the remove-ads check.
                if (!activity.getSharedPreferences(PrefsHelper.preferencesName(activity), Context.MODE_PRIVATE).getBoolean("user_rate_finished", false)) {
                    SharedPreferences preferences = PrefsHelper.preferences(activity);

                    // A missing timestamp stays -1, skips the conversion and fails the 500 check,
                    // so no dialog appears.
                    long launchTimestamp = preferences.getLong("first_launch_timestamp", -1);
                    if (launchTimestamp >= 0) // Unix time is in ms -> UI time is in s
                        launchTimestamp = (System.currentTimeMillis() - launchTimestamp) / 1000;

                    // Example: a launch 600000 ms ago gives 600 s and passes, while 400000 ms
                    // gives 400 and does not.
                    if (launchTimestamp >= 500) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null);
                        DialogBuilder builder = new DialogBuilder(activity);
                        builder.params.customView = dialogView;
                        AppDialog dialog = builder.create();

                        dialogView.findViewById(R.id.dialog_rate_yes).setOnClickListener(new DialogActionListener(activity, dialog, 0));
                        dialogView.findViewById(R.id.dialog_rate_no).setOnClickListener(new DialogCloseListener(dialog, 0));

                        Window dialogWindow = dialog.getWindow();
                        if (dialogWindow != null) {
                            // Clears the default dialog window background behind the inflated
                            // layout.
                            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        dialog.show();
                        rateShown = true;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Analytics are logged only once dialog.show() has returned without throwing.
            if (rateShown) {
                Bundle params = new Bundle();
                params.putString("Source", "AfterTraining");
                ((FirebaseAnalytics)application.analyticsTracker.analytics)
                    .a
                    .zza("ShowRateUs", params);
                return true;
            }
        }
        // This check also runs when the rating draw passed but the rating dialog was not shown.
        if (isMuted && RandomHolder.random.nextInt(101) < (int) ((RemoteConfig) cache.target).getLong("remove_ads_dialog_probability")) {
            // Set before the attempt and reset in the catch, so the result is true only when this
            // dialog is shown.
            showDialog = true;
            BillingManager billingManager = application.billingManager;

            RemoveAdsAction listener = new RemoveAdsAction(activity,billingManager,cache);
            try {
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_remove_ads, null);
                DialogBuilder builder = new DialogBuilder(activity);
                builder.params.customView = dialogView;
                AppDialog dialog = builder.create();

                // Back presses and taps outside leave this dialog open.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                TextView title = (TextView) dialogView.findViewById(R.id.remove_ads_title);

                {
                    ProductInfo productInfo = (ProductInfo) billingManager.productDetails.get(cache.getNoAdsSku());
                    // The price stays empty when product details are missing or have no offers,
                    // and the title is then formatted with an empty string.
                    String price = "";
                    if ((productInfo != null) && (productInfo.offers != null) && !productInfo.offers.isEmpty()) {
                        OfferInfo offer = productInfo.offers.get(0);
                        price = offer.formattedPrice;
                    }

                    // Locale.US only fixes how the placeholder is formatted, not the language of
                    // the string resource.
                    title.setText(String.format(Locale.US, activity.getString(R.string.remove_ads_dialog_title), price));
                }

                dialogView.findViewById(R.id.remove_ads_yes)
                    .setOnClickListener(new DialogActionListener(listener, dialog, 1));
                dialogView.findViewById(R.id.remove_ads_no)
                    .setOnClickListener(new DialogCloseListener(dialog, 1));

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
                // No dialog appeared, so none is reported as offered.
                showDialog = false;
            }
        }
        // Can only be true through the remove-ads path, because the rating path has already
        // returned.
        return showDialog;
    }

}
