/*
 * The single activity, hosting every screen in R.id.content. onCreate shows a LoadingFragment
 * without a back-stack entry, then initServicesAndAds starts and binds the timer service through a
 * TimerServiceConnection that reports to this activity. It also records the first launch time once
 * and sets up the ads with a rating prompt controller, publishing the controller and its prompt
 * hook on the application's ad manager. Later screens go through replaceFragment, forwardFragments
 * hands a callback to the screens shown, and onDestroy unbinds the service.
 */
package cz.galmetra.boxing.round.interval.timer2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.q_2;

import app.timer.connection.TimerServiceConnection;
import app.timer.service.ServiceListener;
import app.timer.ui.RatingPromptController;
import app.training.LoadingFragment;
import app.ui2.FragmentCallback;

import callbacks.AdDismissListener;

import compat.CompatActivity;

import consent.ConsentHandler;

import controller.AdmobController;

import cz.galmetra.boxing.round.interval.timer2.service.TimerService;

import prefs.PrefsHelper;

import tasks.ShowBannerTask;

import waterfall.WaterfallIds;

/**
 * The one activity: shows the loading screen until TimerService first answers (then
 * ServiceConnector shows the main screen), and swaps the screens in R.id.content.
 */
public class MainActivity extends CompatActivity implements ServiceListener {
    public static int initMarker;
    public boolean mainScreenShown;
    public boolean rateDialogShown;
    public boolean ratingEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.replace(R.id.content, new LoadingFragment());
        // commitInternal(true) allows state loss, so the commit does not throw if the state was
        // already saved.
        transaction.commitInternal(true);
        initServicesAndAds();
    }

    /** Starts and binds TimerService, records the first launch, and starts the ads. */
    public void initServicesAndAds() {
        BoxingTimerApplication application = (BoxingTimerApplication) getApplicationContext();
        Intent intent = new Intent(this, TimerService.class);
        // Started as well as bound, so the service keeps running after the binding ends.
        startService(intent);
        // Bound on the application context rather than the activity, which matches the unbind
        // onDestroy makes with the application.
        application.bindService(intent, new TimerServiceConnection(application.serviceConnector, this), Context.BIND_AUTO_CREATE);
        SharedPreferences preferences = PrefsHelper.preferences(this);
        // The timestamp is written only on the first launch; later launches keep it.
        if (!preferences.contains("first_launch_timestamp")) {
            preferences.edit().putLong("first_launch_timestamp", System.currentTimeMillis()).apply();
        }
        RatingPromptController prompts = new RatingPromptController(this);
        AdmobController controller = new AdmobController(prompts);
        controller.fetchRemoteConfig(this, new ConsentHandler(), new WaterfallIds("banner", "interstitial"));
        // The banner goes into the parent of the shimmer view.
        controller.showBannerAd(this, (ViewGroup) findViewById(R.id.shimmer).getParent());
        // name holds the controller that retryAdBanner reads back; origin holds the kind 0 prompt
        // hook.
        application.adManager.name = controller;
        application.adManager.origin = new AdDismissListener(prompts, 0);
    }

    /** The banner was not loaded yet: tries again; attempt counts the retries (from 1). */
    public void retryAdBanner(int attempt) {
        AdmobController controller = (AdmobController) ((BoxingTimerApplication) getApplicationContext()).adManager.name;
        View shimmer = findViewById(R.id.shimmer);
        // Returns quietly when the ads are not set up, the layout has no shimmer, or the activity
        // is finishing.
        if (controller == null || shimmer == null || isFinishing()) {
            return;
        }
        ShowBannerTask task = new ShowBannerTask(controller, this, (ViewGroup) shimmer.getParent(), 6);
        task.attempt = attempt;
        // The task runs at once on this thread instead of being posted.
        task.run();
    }

    /** Shows the fragment in R.id.content; back returns to the screen before it. */
    public void replaceFragment(Fragment fragment) {
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.mEnterAnim = android.R.anim.fade_in;
        transaction.mExitAnim = android.R.anim.fade_out;
        transaction.replace(R.id.content, fragment);
        // A null-named back-stack entry makes back restore the previous screen.
        transaction.addToBackStack(null);
        transaction.commitInternal(true);
    }

    /** Hands each shown screen to the callback. */
    public void forwardFragments(FragmentCallback callback) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only fragments of type q_2 reach the callback; other fragments are skipped.
            if (fragment instanceof q_2) {
                callback.onAttachFragment((q_2) fragment);
            }
        }
    }

    @Override
    public void onDestroy() {
        ((BoxingTimerApplication) getApplicationContext()).serviceConnector.unbindService(getApplication());
        super.onDestroy();
    }
}
