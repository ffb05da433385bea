package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import cz.galmetra.boxing.round.interval.timer2.R;

/**
 * The navigation icon uses kind 2, which calls runReveal. On this screen that only shows an ad
 * when one is due, so settings never asks for confirmation.
 */
public class SettingsFragment extends ToolbarFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 2));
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
        startReveal();
    }
}
