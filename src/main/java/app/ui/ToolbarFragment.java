/*
 * Adds a toolbar to the main screen fragment: on every resume after the first it offers a
 * "MainMenu" ad, and it can play a reveal of the whole view that starts from the toolbar's
 * navigation button. runReveal and startReveal pass a TypedHolder action to startNavigationReveal.
 * That method finds the button by matching each ImageButton's drawable against the toolbar's
 * navigation icon.
 */
package app.ui;

import app.events.AdManager;
import app.holder.TypedHolder;
import app.ui2.Action;
import app.ui2.ViewLocation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;

import compat.CompatActivity;

import app.util.PreferenceUtils;

public abstract class ToolbarFragment extends MainScreenFragment {
    public Toolbar toolbar;
    /**
     * Stays true until the first onResume() call, which only clears it.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        // Setting mCalled satisfies the fragment framework's check that onResume reached the
        // superclass.
        this.mCalled = true;

        // The first resume only clears the flag, so the ad is offered only when the screen is
        // returned to.
        if (!firstResume) {
            this.maybeShowMainMenuAd();
        }

        if (firstResume) {
            firstResume = false;
        }
    }

    public void startReveal() {
        this.startNavigationReveal(new TypedHolder(this, 9));
    }

    public final void startNavigationReveal(Action action) {
        try {
            Toolbar bar = toolbar;
            int childCount = bar.getChildCount();

            ImageView navigationButton = null;
            for (int i = 0; i < childCount; ++i) {
                View child = bar.getChildAt(i);
                if (child instanceof ImageButton) {
                    Drawable drawable = ((ImageButton) child).getDrawable();
                    Drawable navigationIcon = bar.getNavigationIcon();
                    // This is an identity match on the drawable object. If no child matches,
                    // navigationButton stays null and is passed on as is.
                    if (drawable == navigationIcon) {
                        navigationButton = (ImageView) child;
                        break;
                    }
                }
            }

            ViewLocation location = ViewLocation.fromView(navigationButton, false);
            getContext();
            PreferenceUtils.animateReveal(mView, location, action);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void runReveal() {
        this.startReveal();
    }

    public void maybeShowMainMenuAd() {
        CompatActivity context = this.getActivity();
        AdManager adManager = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).adManager;
        if (adManager != null) {
            adManager.maybeShowAd(context, "MainMenu");
        }
    }
}
