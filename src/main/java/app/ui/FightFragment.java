/*
 * Runs the fight screen for the preset passed in its arguments. Creating the view hides the clock
 * and builds a FightCountdown, and onViewCreated starts its CountdownTimer, whose finish calls
 * startTraining. From then on, start, pause and stop are StateMessage commands sent to the shared
 * ServiceConnector. Leaving goes through runReveal, which asks for confirmation while a training
 * is underway, and then startReveal, which shows an interstitial when one is due and waits for
 * onResume if the fragment is not resumed. The layout is reapplied on each orientation change.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import controller.AdmobController;
import app.events.AdManager;
import callbacks.AdDismissListener;
import analytics.AnalyticsHolder;
import app.timer.message.StateMessage;
import compat.CompatActivity;
import config.RemoteConfig;
import app.layout.ConstraintParams;
import app.task.SoundRunnable;
import app.settings.AppSettings;
import app.sound.SoundPlayerPool;
import app.timer.service.ServiceConnector;
import app.timer.service.TimerState;
import app.ui2.AlertDialogTask;
import app.ui2.ViewLocation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.util.concurrent.ExecutorService;

/**
 * Runs a training: first a countdown, then the shared ServiceConnector driven by StateMessage
 * states. When no controller instance exists, start, pause and stop do nothing.
 */
public class FightFragment extends ToolbarFragment {
    /**
     * Replaced on each onCreateView after its old timer is cancelled. onViewCreated then attaches
     * a new timer and starts it.
     */
    public FightCountdown countdown;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public FloatingActionButton playButton;
    public TrainingPreset preset;
    public TextView timeLabel;
    public Vibrator vibrator;
    /**
     * Cleared by CountdownTimer.finish. While this or finished is true, runReveal goes straight to
     * startReveal without asking.
     */
    public boolean notStarted = true;
    public boolean finished = false;
    public int phase = 1;
    public final Handler handler = new Handler();
    /**
     * True only between onResume and onPause. While it is false, startReveal defers the exit and its ad through pendingExit.
     */
    public boolean resumed = false;
    /**
     * Set by startReveal when it is called while not resumed. onResume clears it and repeats the
     * exit once.
     */
    public boolean pendingExit = false;
    /**
     * Kind 0 switches between startTraining and pauseTraining, depending on the service state.
     */
    public final ViewClickListener playClickListener = new ViewClickListener(this, 0);
    public TextView countdownText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Used by the gong methods: 500 ms for the start gong and 200 ms for each round gong.
        this.vibrator = (Vibrator) requireContext().getSystemService("vibrator");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_fight, viewGroup, false);
        // Read under the key "preset", which the start button puts in the bundle passed to setArguments.
        this.preset = (TrainingPreset) this.mArguments.getParcelable("preset");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        // Kind 2 calls runReveal, so the toolbar arrow goes through the same confirmation as
        // leaving mid-training.
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 2));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PendingTask(this));
        bindButtons(view);
        // When a purchase button is bound, it is hidden and the title is shifted 10 dp left, for
        // example -20 px at density 2.0.
        if (this.purchaseButton != null) {
            View titleView = this.toolbar.findViewById(R.id.action_bar_title);
            if (titleView != null) {
                float density = getResources().getDisplayMetrics().density;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                marginLayoutParams.leftMargin = (int) (-10.0f * density);
                titleView.setLayoutParams(marginLayoutParams);
            }
            this.purchaseButton.setVisibility(View.GONE);
        }
        this.contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        this.timeLabel = (TextView) view.findViewById(R.id.timeLabel);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView textView = (TextView) view.findViewById(R.id.countdownText);
        this.countdownText = textView;
        // Cancels any earlier timer under its lock, the same way onDestroy does, so its pending
        // tick message is removed before a new countdown replaces it.
        FightCountdown fightCountdown = this.countdown;
        if (fightCountdown != null) {
            CountdownTimer countdownTimer = fightCountdown.timer;
            if (countdownTimer != null) {
                synchronized (countdownTimer) {
                    countdownTimer.cancelled = true;
                    countdownTimer.handler.removeMessages(1);
                }
            }
            fightCountdown.timer = null;
            this.countdown = null;
        }
        // The setting is multiplied by 1000, so a stored 10 gives a 10000 ms countdown.
        this.countdown = new FightCountdown(this, textView, AppSettings.INSTANCE.getCountdownDuration(getContext()).intValue() * 1000);
        FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.playButton);
        this.playButton = floatingActionButton;
        floatingActionButton.setOnClickListener(this.playClickListener);
        // Must come after contentLayout and playButton are assigned, because the layout pass
        // writes to both.
        applyOrientationLayout(getResources().getConfiguration().orientation);
        // The clock, progress bar and play button stay hidden, and the countdown text stays
        // enlarged, until CountdownTimer.finish reverses each change.
        this.timeLabel.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 102.0f);
        this.playButton.setVisibility(View.GONE);
        // Puts the service into Stopped before the countdown begins. Without a controller this
        // does nothing.
        stopTraining();
        return view;
    }

    @Override
    public final void onDestroy() {
        // The Fragment base checks mCalled after this callback. The timer is then cancelled and
        // the service stopped.
        this.mCalled = true;
        FightCountdown fightCountdown = this.countdown;
        if (fightCountdown != null) {
            CountdownTimer countdownTimer = fightCountdown.timer;
            if (countdownTimer != null) {
                synchronized (countdownTimer) {
                    countdownTimer.cancelled = true;
                    countdownTimer.handler.removeMessages(1);
                }
            }
            fightCountdown.timer = null;
        }
        stopTraining();
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
        // From here on, startReveal defers any exit until the next onResume.
        this.resumed = false;
        // Clears the window flag that onResume adds and allows full-sensor rotation again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public final void onResume() {
        // The screen stays on while resumed. Rotation follows the sensor only when clock rotation
        // is enabled; otherwise the screen is held in portrait.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requireActivity().setRequestedOrientation(AppSettings.INSTANCE.isClockRotationEnabled(getContext()) ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.mCalled = true;
        this.resumed = true;
        // Replays an exit that arrived while the fragment was not resumed, such as a stop chosen
        // from the dialog.
        if (this.pendingExit) {
            this.pendingExit = false;
            startReveal();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FightCountdown fightCountdown = this.countdown;
        if (fightCountdown != null) {
            // The timer length comes from the holder. The timer is created here, after the view
            // exists, so ticks have a label to update.
            CountdownTimer countdownTimer = new CountdownTimer(fightCountdown, fightCountdown.durationMillis);
            fightCountdown.timer = countdownTimer;
            synchronized (countdownTimer) {
                countdownTimer.cancelled = false;
                // A length of zero or less skips the countdown: finish runs at once and the
                // training starts.
                if (countdownTimer.durationMillis <= 0) {
                    countdownTimer.finish();
                } else {
                    // The end time uses elapsedRealtime, which ignores wall-clock changes. A 10000
                    // ms countdown started at 5000 ends at 15000.
                    countdownTimer.endTime = SystemClock.elapsedRealtime() + countdownTimer.durationMillis;
                    Handler timerHandler = countdownTimer.handler;
                    // Posts the first tick at once, with no delay.
                    timerHandler.sendMessage(timerHandler.obtainMessage(1));
                }
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "fight";
    }

    @Override
    public final void openPurchaseScreen(View view) {
        super.openPurchaseScreen(view);
        // Leaving for the purchase screen pauses the training.
        pauseTraining();
    }

    @Override
    public final void openSettings(View view) {
        Bundle bundle = new Bundle();
        // The settings screen receives the tapped view's location under the reveal-animation key.
        bundle.putParcelable("_reveal_anim_settings", ViewLocation.fromView(view, false));
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(bundle);
        startNavigationReveal(new SoundPlayerPool(7, this, (MainActivity) getActivity(), settingsFragment, false));
    }

    @Override
    public final void startReveal() {
        // The exit and ad run only while resumed; otherwise pendingExit records the request.
        if (this.resumed) {
            // The base exit runs first, so nothing in the ad logic below can hold up leaving.
            super.startReveal();
            CompatActivity activity = getActivity();
            AnalyticsHolder tracker = null;
            Context context = getActivity();
            AdManager adManager = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).adManager;
            if (adManager != null) {
                BoxingTimerApplication app = (BoxingTimerApplication) adManager.context;
                // Interval read from remote config in seconds; the check below multiplies it by
                // 1000.
                int secondsBetweenAds = (int) ((RemoteConfig) app.cache.target).getLong("time_between_ads");
                // The first ad, with timestamp 0, always passes. Otherwise a time_between_ads of
                // 120 needs 120000 ms since the last one.
                if (adManager.timestamp <= 0 || System.currentTimeMillis() - adManager.timestamp >= secondsBetweenAds * 1000L) {
                    try {
                        // Ads are wanted only while the billing manager holds no last purchase.
                        boolean showAds = app.billingManager.lastPurchase == null;
                        AdDismissListener prompts = (AdDismissListener) adManager.origin;
                        // The dismiss listener may take over the AfterTraining slot. The
                        // interstitial is requested only when it does not and ads are wanted.
                        if ((prompts == null || !prompts.interceptAd("AfterTraining", showAds)) && showAds) {
                            AdmobController admobController = (AdmobController) adManager.name;
                            if (admobController == null) {
                                // Returning here skips the timestamp update, so the next exit
                                // tries again.
                                return;
                            }
                            admobController.interstitialProvider.getOrCreateAd(activity);
                            Bundle bundle = new Bundle();
                            bundle.putString("source", "AfterTraining");
                            if (activity != null) {
                                tracker = ((BoxingTimerApplication) activity.getApplicationContext()).analyticsTracker;
                            }
                            ((FirebaseAnalytics) tracker.analytics).a.zza("ShowInterest", bundle);
                        }
                        // Recorded whenever the gap check passed, even when the ad was intercepted
                        // or not wanted, so the gap starts over.
                        adManager.timestamp = System.currentTimeMillis();
                    } catch (Exception e) {
                        // Failures are only printed; the exit has already happened in
                        // super.startReveal.
                        e.printStackTrace();
                    }
                } else {
                    Log.i("BoxingTimer", "No ad shown - time between ads is less than " + secondsBetweenAds + " seconds");
                }
            }
        } else {
            this.pendingExit = true;
        }
    }

    @Override
    public final void runReveal() {
        // Confirmation is needed only after the countdown has ended and before finished is set.
        if (!this.notStarted && !this.finished) {
            ServiceConnector controller = ServiceConnector.from(getContext());
            // Pauses the service before asking when it is in any state other than Paused.
            if (controller != null && controller.serviceState != TimerState.Paused) {
                pauseTraining();
            }
            CompatActivity activity = getActivity();
            // Kind 0 stops the training and exits; kind 1 resumes it through startTraining.
            DialogClickListener stopListener = new DialogClickListener(this, 0);
            DialogClickListener resumeListener = new DialogClickListener(this, 1);
            if (activity != null) {
                try {
                    String message = activity.getString(R.string.stop_training_question);
                    // Posted to the main looper so the dialog is built on the UI thread. A failure
                    // is only printed and leaves the training paused.
                    new Handler(Looper.getMainLooper()).post(new AlertDialogTask(activity, message, stopListener, resumeListener));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Before the countdown ends, or after the training has finished, leaving needs no
            // confirmation.
            startReveal();
        }
    }

    public final void pauseTraining() {
        ServiceConnector controller = ServiceConnector.from(getContext());
        if (controller != null) {
            controller.sendToService(new StateMessage(TimerState.Paused));
            // The icon shows play while paused. It changes only when a controller exists.
            this.playButton.setImageResource(R.drawable.ic_play);
        }
    }

    public final void playStartGong() {
        SoundPlayerPool soundPlayer;
        // Sound needs the sound setting and the application's pool. Without a context nothing
        // plays, but vibration is still checked separately.
        if (AppSettings.INSTANCE.isSoundEnabled(getContext())) {
            Context context = getContext();
            if (context == null) {
                soundPlayer = null;
            } else {
                soundPlayer = ((BoxingTimerApplication) context.getApplicationContext()).soundPlayers;
            }
            if (soundPlayer != null) {
                // Plays on the calling thread, unlike playRoundGong, which hands the sound to the
                // pool's executor.
                soundPlayer.play(AppSettings.INSTANCE.getGongSoundResource(getContext()));
            }
        }
        if (AppSettings.INSTANCE.isVibrationsEnabled(getContext())) {
            this.vibrator.vibrate(500L);
        }
    }

    public final void playRoundGong() {
        SoundPlayerPool soundPlayer;
        if (AppSettings.INSTANCE.isSoundEnabled(getContext())) {
            Context context = getContext();
            if (context == null) {
                soundPlayer = null;
            } else {
                soundPlayer = ((BoxingTimerApplication) context.getApplicationContext()).soundPlayers;
            }
            if (soundPlayer != null) {
                // The gong resource is read here and passed to a SoundRunnable on the executor, so
                // playback leaves the calling thread.
                int gongSoundResource = AppSettings.INSTANCE.getGongSoundResource(getContext());
                ((ExecutorService) soundPlayer.executor).execute(new SoundRunnable(gongSoundResource, 0, soundPlayer));
            }
        }
        if (AppSettings.INSTANCE.isVibrationsEnabled(getContext())) {
            this.vibrator.vibrate(200L);
        }
    }

    /**
     * Also used to resume after a pause; the preset travels with every Running command.
     */
    public final void startTraining() {
        ServiceConnector controller = ServiceConnector.from(getContext());
        if (controller != null) {
            StateMessage command = new StateMessage(TimerState.Running);
            command.preset = this.preset;
            controller.sendToService(command);
            // The icon shows pause while the training runs.
            this.playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    public final void stopTraining() {
        ServiceConnector controller = ServiceConnector.from(getContext());
        if (controller != null) {
            // Does nothing without a controller, and the button icon is left as it is.
            controller.sendToService(new StateMessage(TimerState.Stopped));
        }
    }

    /**
     * Portrait centres the content under a 20 dp margin, with the button low and centred.
     * Landscape scales the content to 90%, moves it 35 dp up and 20 dp in, and puts the button at
     * the middle right. Other values only invalidate.
     */
    public final void applyOrientationLayout(int orientation) {
        // Margins are dp times density, cast toward zero: -35 dp at density 2.75 gives -96 px.
        float density = getResources().getDisplayMetrics().density;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.contentLayout.setScaleX(1.0f);
            this.contentLayout.setScaleY(1.0f);
            this.contentLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
            layoutParams.topMargin = (int) (20.0f * density);
            layoutParams.leftMargin = 0;
            layoutParams.gravity = Gravity.CENTER;
            this.contentLayout.setLayoutParams(layoutParams);
            // The constraint biases place the button: vertical 0.9 and horizontal 0.5 is centred
            // and low, while vertical 0.5 and horizontal 0.9 is at the right edge, centred
            // vertically.
            ConstraintParams buttonParams = (ConstraintParams) this.playButton.getLayoutParams();
            buttonParams.verticalBias = 0.9f;
            buttonParams.horizontalBias = 0.5f;
            this.playButton.setLayoutParams(buttonParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.contentLayout.setScaleX(0.9f);
            this.contentLayout.setScaleY(0.9f);
            this.contentLayout.setGravity(Gravity.START);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
            layoutParams.topMargin = (int) ((-35.0f) * density);
            layoutParams.leftMargin = (int) (20.0f * density);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            this.contentLayout.setLayoutParams(layoutParams);
            ConstraintParams buttonParams = (ConstraintParams) this.playButton.getLayoutParams();
            buttonParams.verticalBias = 0.5f;
            buttonParams.horizontalBias = 0.9f;
            this.playButton.setLayoutParams(buttonParams);
        }
        // Runs for every orientation, including an undefined one where nothing else changes.
        this.contentLayout.invalidate();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.mCalled = true;
        // Rotating while the view is shown reapplies the layout through the same method used at
        // creation.
        applyOrientationLayout(configuration.orientation);
    }
}
