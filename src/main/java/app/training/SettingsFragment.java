/*
 * Settings screen. Its toolbar navigation button and the system back press are wired through
 * ClickDispatcher with code 3 and through PendingTask, the same pairing FightFragment uses.
 * Leaving through runReveal navigates at once, with no confirmation, and then lets the
 * application's ad manager, if there is one, show its MainMenu ad.
 */
package app.training;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;
import app.events.AdManager;
import app.holder.ClickDispatcher;
import app.ui.PendingTask;
import app.ui.ToolbarFragment;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.R;

public class SettingsFragment extends ToolbarFragment {
    public SettingsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 3));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PendingTask(this));
        bindButtons(view);
        return view;
    }

    @Override
    public final String getScreenName() {
        return "settings";
    }

    @Override
    public final void runReveal() {
        // Unlike FightFragment, this screen navigates first and always; the ad check comes after.
        startReveal();
        CompatActivity activity = getActivity();
        Context context = getActivity();
        AdManager adManager;
        // Without an activity there is no application to ask, so the ad is skipped.
        if (context == null) {
            adManager = null;
        } else {
            adManager = ((BoxingTimerApplication) context.getApplicationContext()).adManager;
        }
        if (adManager != null) {
            adManager.maybeShowAd(activity, "MainMenu");
        }
    }
}
