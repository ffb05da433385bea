/*
 * Extends AdmobAdapter with a holder for the rating prompt controller. The holder is created once
 * in the constructor, so the ad code can reach the prompt.
 */
package controller;

import app.ads.AdmobAdapter;
import app.timer.ui.RatingPromptController;

/**
 * The app's ads: the banner and interstitial waterfalls of AdmobAdapter, and the rating prompt
 * that a banner impression enables (AdProvider.reportEvent(1)).
 */
public final class AdmobController extends AdmobAdapter {
    public final RatingHolder ratingHolder;

    /** promptController may be null: then an impression enables no prompt. */
    public AdmobController(RatingPromptController promptController) {
        this.ratingHolder = new RatingHolder(promptController);
    }

    /** The rating prompt registered with the ads. */
    public static final class RatingHolder {
        /**
         * May be null, as the outer constructor allows.
         */
        public final RatingPromptController promptController;

        public RatingHolder(RatingPromptController promptController) {
            this.promptController = promptController;
        }
    }
}
