/*
 * Hosts the fight screen. It first shows a countdown, then drives a timer service through
 * ServiceConnector state messages: Running, Paused and Stopped. onCreateView builds the views and
 * a FightCountdown sized from the countdown setting, onViewCreated starts that countdown's
 * CountdownTimer, and the timer's onFinished calls startTraining. Leaving goes through runReveal,
 * which pauses a running training and asks for confirmation, and then startReveal, which navigates
 * only while the fragment is resumed and otherwise defers to onResume. isIdle, isResumed and
 * pendingExit are the state these paths share.
 */
package app.training;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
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

import compat.CompatActivity;
import app.events.AdManager;
import app.holder.ClickDispatcher;
import app.layout.ConstraintParams;
import app.timer.message.StateMessage;
import app.settings.AppSettings;
import app.sound.SoundPlayerPool;
import app.task.SoundRunnable;
import app.timer.service.ServiceConnector;
import app.timer.service.TimerState;
import app.ui.PendingTask;
import app.ui.ToolbarFragment;
import app.ui2.AlertDialogTask;
import app.ui2.ViewLocation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.util.concurrent.ExecutorService;

public class FightFragment extends ToolbarFragment {
    public TrainingPreset preset;
    public LinearLayout contentLayout;
    public TextView statusText;
    public ProgressBar progressBar;
    public TextView countdownText;
    public FightCountdown countdown;
    public FloatingActionButton actionButton;
    public Vibrator vibrator;
    /**
     * True until the countdown finishes. While it is true, runReveal leaves without asking.
     */
    public boolean isIdle;
    /**
     * When true, runReveal also skips the confirmation dialog.
     */
    public boolean isEnded;
    public int shownPhase;
    public final Handler handler;
    /**
     * False from onPause until onResume has called super. startReveal only navigates while this is
     * true.
     */
    public boolean isResumed;
    /**
     * Records a startReveal request made while the fragment was not resumed, so onResume can
     * replay it once.
     */
    public boolean pendingExit;
    public final ClickDispatcher actionClickListener;

    public FightFragment() {
        this.isIdle = true;
        this.isEnded = false;
        this.shownPhase = 1;
        this.handler = new Handler();
        this.isResumed = false;
        this.pendingExit = false;
        this.actionClickListener = new ClickDispatcher(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by playGong and playShortGong for their vibrations.
        this.vibrator = (Vibrator) requireContext().getSystemService("vibrator");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fight, container, false);
        // Expects the arguments to hold the preset under "preset". Every Running request in
        // startTraining sends this preset to the service.
        this.preset = (TrainingPreset) mArguments.getParcelable("preset");
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 3));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PendingTask(this));
        bindButtons(view);
        if (this.purchaseButton != null) {
            View titleView = this.toolbar.findViewById(R.id.action_bar_title);
            if (titleView != null) {
                float density = getResources().getDisplayMetrics().density;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                // Pulls the title 10 dp left. At density 3.0 that is -30 px.
                params.leftMargin = (int) (density * -10.0f);
                titleView.setLayoutParams(params);
            }
            this.purchaseButton.setVisibility(View.GONE);
        }
        this.contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        this.statusText = (TextView) view.findViewById(R.id.timeLabel);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.countdownText = (TextView) view.findViewById(R.id.countdownText);
        // A view recreated during the fragment's life still holds the old countdown. Under its
        // lock, the old timer is cancelled and its pending what=1 messages are removed, so it
        // posts no more ticks into the new views.
        if (this.countdown != null) {
            CountdownTimer countdownTimer = this.countdown.timer;
            if (countdownTimer != null) {
                synchronized (countdownTimer) {
                    countdownTimer.cancelled = true;
                    countdownTimer.handler.removeMessages(1);
                }
            }
            this.countdown.timer = null;
            this.countdown = null;
        }
        // The duration setting is in seconds. A setting of 5 gives a 5000 ms countdown.
        this.countdown = new FightCountdown(this, this.countdownText, AppSettings.INSTANCE.getCountdownDuration(getContext()).intValue() * 1000);
        this.actionButton = (FloatingActionButton) view.findViewById(R.id.playButton);
        this.actionButton.setOnClickListener(this.actionClickListener);
        applyOrientationLayout(getResources().getConfiguration().orientation);
        // Puts the screen in countdown mode: status text, progress bar and button hidden, digits
        // at 102 dp. CountdownTimer.onFinished reverses each of these steps.
        this.statusText.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 102.0f);
        this.actionButton.setVisibility(View.GONE);
        // Tells the service to stop, so it is in the Stopped state while the countdown runs.
        stopTraining();
        return view;
    }

    @Override
    public final void onDestroy() {
        this.mCalled = true;
        // Cancels the timer the same way as onCreateView, then stops the service. The countdown
        // object stays, but without a timer.
        if (this.countdown != null) {
            CountdownTimer countdownTimer = this.countdown.timer;
            if (countdownTimer != null) {
                synchronized (countdownTimer) {
                    countdownTimer.cancelled = true;
                    countdownTimer.handler.removeMessages(1);
                }
            }
            this.countdown.timer = null;
        }
        stopTraining();
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
        this.isResumed = false;
        // Keep-screen-on is set again in onResume.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Allows free rotation while paused. onResume applies the clock-rotation setting again.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public final void onResume() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Locks the screen to portrait unless clock rotation is enabled.
        requireActivity().setRequestedOrientation(AppSettings.INSTANCE.isClockRotationEnabled(getContext()) ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
        // isResumed is set only after super.onResume, so a deferred startReveal runs on a fragment
        // that is already resumed.
        this.isResumed = true;
        if (this.pendingExit) {
            this.pendingExit = false;
            startReveal();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds a fresh timer each time the view is created. A duration of zero or less finishes
        // at once and starts training. Otherwise the deadline is measured on elapsedRealtime,
        // which wall-clock changes do not move: for example, 3000 ms at 10000 gives an endTime of
        // 13000. The first tick is then queued as message 1.
        if (this.countdown != null) {
            CountdownBase countdown = this.countdown;
            CountdownTimer timer = new CountdownTimer(countdown, countdown.totalMs);
            countdown.timer = timer;
            // Takes the same lock the cancellation paths hold, so starting and cancelling cannot
            // interleave.
            synchronized (timer) {
                timer.cancelled = false;
                if (timer.durationMs <= 0) {
                    timer.onFinished();
                } else {
                    timer.endTime = SystemClock.elapsedRealtime() + timer.durationMs;
                    Handler handler = timer.handler;
                    handler.sendMessage(handler.obtainMessage(1));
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
        // Pauses the service while the purchase screen is open.
        pauseTraining();
    }

    @Override
    public final void openSettings(View view) {
        Bundle args = new Bundle();
        args.putParcelable("_reveal_anim_settings", ViewLocation.fromView(view, false));
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(args);
        MainActivity activity = (MainActivity) getActivity();
        startNavigationReveal(new SoundPlayerPool(7, this, activity, settingsFragment, false));
    }

    @Override
    public final void startReveal() {
        // Only navigates while resumed. Otherwise the request is remembered and replayed in onResume.
        if (isResumed) {
            // After navigating, the application's ad manager, if there is one, may show its
            // AfterTraining ad.
            super.startReveal();
            CompatActivity activity = getActivity();
            Context context = getActivity();
            AdManager adManager;
            if (context == null) {
                adManager = null;
            } else {
                adManager = ((BoxingTimerApplication) context.getApplicationContext()).adManager;
            }
            if (adManager != null) {
                adManager.maybeShowAd(activity, "AfterTraining");
            }
        } else {
            this.pendingExit = true;
        }
    }

    @Override
    public final void runReveal() {
        // Asks for confirmation only after the countdown has finished and before the training has
        // ended. Otherwise the screen is left at once.
        if (!isIdle && !isEnded) {
            ServiceConnector connector = ServiceConnector.from(getContext());
            // No message is sent when there is no connector or the service already reports Paused.
            if (connector != null && connector.serviceState != TimerState.Paused) {
                pauseTraining();
            }
            CompatActivity activity = getActivity();
            // Yes (0) stops training and leaves; no (1) sends Running again to resume.
            DialogButtonListener yesListener = new DialogButtonListener(this, 0);
            DialogButtonListener noListener = new DialogButtonListener(this, 1);
            if (activity != null) {
                try {
                    String message = activity.getString(R.string.stop_training_question);
                    // The dialog is posted to the main looper. Any exception while getting the
                    // text or posting is printed, and the screen stays as it is.
                    new Handler(Looper.getMainLooper()).post(new AlertDialogTask(activity, message, yesListener, noListener));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            startReveal();
        }
    }

    @Override
    public final void maybeShowMainMenuAd() {
        ServiceConnector connector = ServiceConnector.from(getContext());
        // Checks for the ad only while the service reports Paused.
        if (connector != null && connector.serviceState == TimerState.Paused) {
            super.maybeShowMainMenuAd();
        }
    }

    public final void pauseTraining() {
        ServiceConnector connector = ServiceConnector.from(getContext());
        // With no connector nothing is sent, and the icon does not change either.
        if (connector != null) {
            connector.sendToService(new StateMessage(TimerState.Paused));
            actionButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Sound and vibration are checked separately. The sound plays through the application's pool
     * when sound is on, and a 500 ms vibration follows when vibrations are on.
     */
    public final void playGong() {
        if (AppSettings.INSTANCE.isSoundEnabled(getContext())) {
            Context ctx = getContext();
            SoundPlayerPool pool = null;
            if (ctx != null)
                pool = ((BoxingTimerApplication) ctx.getApplicationContext()).soundPlayers;
            if (pool != null)
                pool.play(AppSettings.INSTANCE.getGongSoundResource(getContext()));
        }
        if (AppSettings.INSTANCE.isVibrationsEnabled(getContext())) {
            vibrator.vibrate(500L);
        }
    }

    /**
     * Differs from playGong in two ways: it runs a SoundRunnable with argument 1 on the pool's
     * executor instead of calling pool.play, and it vibrates for 200 ms.
     */
    public final void playShortGong() {
        if (AppSettings.INSTANCE.isSoundEnabled(getContext())) {
            Context ctx = getContext();
            SoundPlayerPool pool = null;
            if (ctx != null)
                pool = ((BoxingTimerApplication) ctx.getApplicationContext()).soundPlayers;
            if (pool != null) {
                int gongSoundResource = AppSettings.INSTANCE.getGongSoundResource(getContext());
                ((ExecutorService) pool.executor).execute(new SoundRunnable(gongSoundResource, 1, pool));
            }
        }
        if (AppSettings.INSTANCE.isVibrationsEnabled(getContext())) {
            vibrator.vibrate(200L);
        }
    }

    /**
     * Each Running message carries the preset, so resuming after a pause sends it again. The icon
     * becomes pause only when a message was actually sent.
     */
    public final void startTraining() {
        ServiceConnector connector = ServiceConnector.from(getContext());
        if (connector != null) {
            StateMessage msg = new StateMessage(TimerState.Running);
            msg.preset = this.preset;
            connector.sendToService(msg);
            actionButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Changes nothing on screen; it only messages the service when a connector exists.
     */
    public final void stopTraining() {
        ServiceConnector connector = ServiceConnector.from(getContext());
        if (connector != null) {
            connector.sendToService(new StateMessage(TimerState.Stopped));
        }
    }

    public final void applyOrientationLayout(int orientation) {
        float density = getResources().getDisplayMetrics().density;
        // Any other orientation leaves the layout as it is. At density 2.0 the top margin is 40 px
        // in portrait and -70 px in landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            contentLayout.setScaleX(1.0f);
            contentLayout.setScaleY(1.0f);
            contentLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            lParams.topMargin = (int) (density * 20.0f);
            lParams.leftMargin = 0;
            lParams.gravity = Gravity.CENTER;
            contentLayout.setLayoutParams(lParams);
            // Portrait puts the button near the bottom centre (horizontal 0.5, vertical 0.9).
            ConstraintParams cParams = (ConstraintParams) actionButton.getLayoutParams();
            cParams.verticalBias = 0.9f;
            cParams.horizontalBias = 0.5f;
            actionButton.setLayoutParams(cParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape shrinks the content to 90% and aligns it to the start edge, and moves the
            // button near the right centre (horizontal 0.9, vertical 0.5).
            contentLayout.setScaleX(0.9f);
            contentLayout.setScaleY(0.9f);
            contentLayout.setGravity(Gravity.START);
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            lParams.topMargin = (int) (-35.0f * density);
            lParams.leftMargin = (int) (density * 20.0f);
            lParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            contentLayout.setLayoutParams(lParams);
            ConstraintParams cParams = (ConstraintParams) actionButton.getLayoutParams();
            cParams.verticalBias = 0.5f;
            cParams.horizontalBias = 0.9f;
            actionButton.setLayoutParams(cParams);
        }
        // Redraws the content after either branch, or after neither when the orientation is
        // undefined.
        contentLayout.invalidate();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.mCalled = true;
        // Lays out the existing views again for the new orientation, without inflating them again.
        applyOrientationLayout(newConfig.orientation);
    }
}
