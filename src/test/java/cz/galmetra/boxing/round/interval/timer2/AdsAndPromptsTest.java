/*
 * Robolectric tests of ads, prompts and analytics, run through a real MainActivity that AppHost
 * starts. The helpers steer the gates the app checks after a training. afterTraining fixes
 * RandomHolder's rolls and clears the time since the last ad, launchedSecondsAgo moves the
 * first-launch time, and events reads back what was logged. preset changes a stored preset, and
 * restore puts it back and resets StoreClient after every test.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.events.AdManager;
import app.settings.AppSettings;
import app.store.StoreClient;
import app.training.TrainingSettingsFragment;
import app.ui2.RandomHolder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.EventLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfig;

import controller.AdmobController;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromptsTest {
    // RandomHolder seeds and their first two rolls of nextInt(101) (rating, then remove ads)
    private static final long NO_PROMPT = 0;   // 67, 72
    /**
     * Against the probabilities of 10 read in the first test, 5 passes and 37, 67, 72 and 97 do
     * not. So NO_PROMPT offers neither prompt, RATE offers the rating dialog, and REMOVE_ADS
     * offers remove-ads after a failed rating roll.
     */
    private static final long RATE = 2;        // 5, 37
    private static final long REMOVE_ADS = 1;  // 97, 5

    private AppHost host;
    /**
     * The preset last changed by preset() and its three earlier values. Only that one is restored,
     * so a second preset() call in one test overwrites the first call's saved values.
     */
    private TrainingPreset changed;
    private int[] saved;

    @After
    public void restore() {
        // Called after every test, whether or not a purchase was reported.
        StoreClient.resetForTest();
        // changed stays null in tests that never call preset, and then nothing is written back.
        if (changed != null) {
            changed.setRoundLength(saved[0]);
            changed.setRestTime(saved[1]);
            changed.setRoundCount(saved[2]);
        }
    }

    /**
     * Changes the preset object in place, records its old values first, and returns it.
     */
    private TrainingPreset preset(int index, int round, int rest, int rounds) {
        changed = AppSettings.INSTANCE.getPresets()[index];
        saved = new int[] {changed.getRoundLength(), changed.getRestTime(), changed.getRoundCount()};
        changed.setRoundLength(round);
        changed.setRestTime(rest);
        changed.setRoundCount(rounds);
        return changed;
    }

    private BoxingTimerApplication app() {
        return (BoxingTimerApplication) host.activity.getApplication();
    }

    /**
     * Collects the params of logged events with that name, in logging order; an empty list means
     * none were logged.
     */
    private List<Bundle> events(String name) {
        List<Bundle> found = new ArrayList<>();
        for (EventLog.Event event : ((FirebaseAnalytics) app().analyticsTracker.analytics).a.events) {
            if (event.name.equals(name)) {
                found.add(event.params);
            }
        }
        return found;
    }

    /**
     * The interstitial provider's cache, keyed by unit id. "interstitial" is the only id the first
     * test reads for waterfallInterstitialIds.
     */
    private Map<String, Object> interstitials() {
        return ((AdmobController) app().adManager.name).interstitialProvider.cache;
    }

    /** Offers an ad as the end of a training does, from a fresh gap. */
    private void afterTraining(long seed) {
        RandomHolder.random.setSeed(seed);
        // A timestamp of 0 places the last ad far more than 180 s back, so the time gap never
        // blocks this offer.
        app().adManager.timestamp = 0;
        app().adManager.maybeShowAd(host.activity, "AfterTraining");
        // Runs the work maybeShowAd posted, such as showing a dialog.
        AppHost.idle();
    }

    private void launchedSecondsAgo(long seconds) {
        // commit writes synchronously, so the prompt check that follows reads the new time.
        PrefsHelper.preferences(host.activity).edit()
                .putLong("first_launch_timestamp", System.currentTimeMillis() - seconds * 1000).commit();
    }

    private Dialog shownDialog() {
        // Null when no dialog was shown or the latest one was dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void remoteConfigReadersSeeTheHolderDefaultsAfterTheAdsSetTheirOwn() {
        host = AppHost.start();
        // These are the values the later tests depend on: a 180 s gap between ads, both prompt
        // probabilities at 10, and the no-ads product id.
        RemoteConfig config = (RemoteConfig) app().cache.target;
        assertEquals("[\"interstitial\"]", config.getString("waterfallInterstitialIds"));
        assertEquals(180, config.getLong("time_between_ads"));
        assertEquals("premium_no_ads", config.getString("no_ads_skuid"));
        assertEquals(10, config.getLong("rating_dialog_probability"));
        assertEquals(10, config.getLong("remove_ads_dialog_probability"));
    }

    @Test
    public void bannerReplacesTheShimmerAtStart() {
        host = AppHost.start();
        View shimmer = host.activity.findViewById(R.id.shimmer);
        // The shimmer's parent is taken as the banner container, with the AdView expected as its
        // last child.
        ViewGroup container = (ViewGroup) shimmer.getParent();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void trainingEndShowsTheLoadedInterstitialAndLogsIt() throws Exception {
        host = AppHost.start();
        // 2 s rounds, 5 s rest and one round, so no rest is ever reached and three ticks end the
        // training.
        preset(0, 2, 5, 1);
        RandomHolder.random.setSeed(NO_PROMPT);
        host.activity.findViewById(R.id.startButton).performClick();
        // Six seconds let the training start and the interstitial load before the ticks are taken
        // over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.takeOverTicks();
        Object loaded = interstitials().get("interstitial");
        assertNotNull(loaded);
        // Tick 1 reaches 1 s; tick 2 reaches 2 s and ends the last round; tick 3 reports the end
        // and cancels the schedule.
        for (int i = 0; i < 3; i++) {
            host.service.tickTask.run();
            AppHost.idle();
        }
        // The ad is not shown at the moment the training ends; it appears only after the two extra
        // seconds below.
        assertTrue(events("ShowInterest").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(host.activity.getSupportFragmentManager().getFragments().get(0) instanceof TrainingSettingsFragment);
        List<Bundle> shown = events("ShowInterest");
        assertEquals(1, shown.size());
        assertEquals("AfterTraining", shown.get(0).getString("source"));
        // Showing used up the loaded ad, and a different object now sits under the same id.
        assertNotSame(loaded, interstitials().get("interstitial"));
    }

    @Test
    public void noAdWithinTheGapOrWithAPurchase() {
        host = AppHost.start();
        AdManager ads = app().adManager;
        RandomHolder.random.setSeed(NO_PROMPT);
        // 175 s is inside the 180 s gap, and 181 s below is past it.
        ads.timestamp = System.currentTimeMillis() - 175_000;
        ads.maybeShowAd(host.activity, "AfterTraining");
        assertTrue(events("ShowInterest").isEmpty());
        ads.timestamp = System.currentTimeMillis() - 181_000;
        ads.maybeShowAd(host.activity, "AfterTraining");
        assertEquals(1, events("ShowInterest").size());

        StoreClient.reportPurchaseForTest(new Purchase("premium_no_ads"));
        AppHost.idle();
        Object loaded = interstitials().get("interstitial");
        // afterTraining resets the gap, so only the purchase can keep the count at 1 and leave the
        // cached ad untouched.
        afterTraining(NO_PROMPT);
        assertEquals(1, events("ShowInterest").size());
        assertEquals(loaded, interstitials().get("interstitial"));
    }

    @Test
    public void ratingDialogYesOpensTheStoreAndIsNotOfferedAgain() {
        host = AppHost.start();
        // 501 s is past the 500 s wait, and RATE's first roll passes.
        launchedSecondsAgo(501);
        afterTraining(RATE);
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.dialog_rate_yes));
        // The rating dialog takes the place of the ad.
        assertTrue(events("ShowInterest").isEmpty());
        assertEquals(1, events("ShowRateUs").size());

        dialog.findViewById(R.id.dialog_rate_yes).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        // The first recorded start is the market: intent, so the web fallback is not used here.
        Intent store = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + host.activity.getPackageName(), store.getDataString());
        assertTrue(PrefsHelper.preferences(host.activity).getBoolean("user_rate_finished", false));

        // Same rolls again, but user_rate_finished now blocks the dialog, so the ad is shown
        // instead.
        afterTraining(RATE);
        assertNull(shownDialog());
        assertEquals(1, events("ShowInterest").size());
    }

    @Test
    public void ratingWaitsFiveHundredSecondsAndAFailedRollOffersRemoveAds() {
        host = AppHost.start();
        // 495 s is short of the 500 s wait, so even a passing rating roll gives the ad.
        launchedSecondsAgo(495);
        afterTraining(RATE);
        assertNull(shownDialog());
        assertEquals(1, events("ShowInterest").size());

        launchedSecondsAgo(501);
        // REMOVE_ADS fails the rating roll and passes the remove-ads one. The ad count staying at
        // 1 shows the dialog replaced the ad.
        afterTraining(REMOVE_ADS);
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.remove_ads_yes));
        assertNull(dialog.findViewById(R.id.dialog_rate_yes));
        // the price comes from the product details asked for after billing's setup
        assertEquals("Remove ads for $2.99?", ((TextView) dialog.findViewById(R.id.remove_ads_title)).getText().toString());
        assertEquals(1, events("ShowInterest").size());
    }

    @Test
    public void startTrainingIsLoggedWithTheStartedPreset() {
        host = AppHost.start();
        // Preset 1 is the one on page 1 of the view pager, which the test selects before starting.
        preset(1, 95, 25, 7);
        TrainingSettingsFragment screen = (TrainingSettingsFragment) host.activity.getSupportFragmentManager().getFragments().get(0);
        screen.viewPager.setCurrentItem(1);
        host.activity.findViewById(R.id.startButton).performClick();
        AppHost.idle();
        List<Bundle> started = events("StartTraining");
        assertEquals(1, started.size());
        // The preset values are logged as strings.
        assertEquals("95", started.get(0).getString("RoundTime"));
        assertEquals("25", started.get(0).getString("RestTime"));
        assertEquals("7", started.get(0).getString("RoundCount"));
    }
}
