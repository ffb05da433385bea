/*
 * Asks controller's banner provider for an ad on each run. A View result is moved into container;
 * any other result leads to a delayed retry through DelayedTask when the host is a MainActivity.
 */
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.timer.ui.DelayedTask;

import controller.AdmobController;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

/**
 * Kind 6: puts the waterfall's banner into the activity's banner container and hides the
 * R.id.shimmer placeholder. With no banner yet (no unit ids), MainActivity tries again through
 * DelayedTask -> retryAdBanner(attempt + 1) after 1, 2, 4, 8 and 16 s, then gives up.
 */
public final class ShowBannerTask implements Runnable {
    public final AdmobController controller;
    public final Activity activity;
    public final ViewGroup container;
    public final int kind;
    /** Retries made so far; MainActivity.retryAdBanner sets it. */
    public int attempt;

    public ShowBannerTask(AdmobController controller, Activity activity, ViewGroup container, int kind) {
        this.controller = controller;
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object banner = controller.bannerProvider.getOrCreateAd(activity);
        // Anything that is not a View, including null, counts as no banner yet.
        if (banner instanceof View) {
            View view = (View) banner;
            // A cached banner may still sit in the container of an earlier activity.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The detach above matters here, because addView throws IllegalStateException for a
            // view that still has a parent.
            container.addView(view);
            // The shimmer is looked up in the whole activity, not only in container, and may be
            // absent.
            View shimmer = activity.findViewById(R.id.shimmer);
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
        } else if (activity instanceof MainActivity && attempt < 5) {
            // The delay is 1000 << attempt ms: attempt 0 waits 1 s and attempt 4 waits 16 s. At
            // attempt 5 the condition fails and no retry is posted. A host that is not a
            // MainActivity never retries.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(attempt, 0, activity), 1000L << attempt);
        }
    }
}
