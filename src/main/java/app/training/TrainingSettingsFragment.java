/*
 * Training setup screen: a pager of the saved presets, linked to tabs, above a length panel with a
 * start button. The panel's label shows the formatted training length of the current preset. It is
 * set once here and then updated by PresetPageListener on every page selection. The adapter
 * receives this fragment as its ValueChangeListener.
 */
package app.training;

import app.adapter.PresetAdapter;
import app.adapter.ValueChangeListener;
import app.settings.AppSettings;
import app.util.TimeFormatter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.holder.ClickDispatcher;
import app.ui.MainScreenFragment;

import com.google.android.material.tabs.TabLayout;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.util.ArrayList;

public class TrainingSettingsFragment extends MainScreenFragment implements ValueChangeListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PresetAdapter presetAdapter;
    public TextView durationLabel;

    public TrainingSettingsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_settings, container, false);
        bindButtons(view);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        this.presetAdapter = new PresetAdapter(getContext(), AppSettings.INSTANCE.getPresets(), this);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        this.viewPager = pager;
        PresetPageListener pageListener = new PresetPageListener(this);
        // Adds the listener straight to the pager's list, creating the list if it is absent. This
        // happens before the adapter is set, so the listener is in place for later selections.
        if (pager.mOnPageChangeListeners == null) {
            pager.mOnPageChangeListeners = new ArrayList<>();
        }
        pager.mOnPageChangeListeners.add(pageListener);
        this.viewPager.setAdapter(this.presetAdapter);
        // The tabs mirror the pager's pages.
        this.tabLayout.setupWithViewPager(this.viewPager);
        LinearLayout warningContainer = (LinearLayout) view.findViewById(R.id.warningContainer);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Screens above xhdpi get the alternate duration layout.
        View lengthView = (getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_XHIGH) ? layoutInflater.inflate(R.layout.training_length_large, null) : layoutInflater.inflate(R.layout.training_length, null);
        this.durationLabel = (TextView) lengthView.findViewById(R.id.trainingLengthLabel);
        TrainingPreset preset = null;
        PresetAdapter adapter = this.presetAdapter;
        // Fills the label for the first time, with the same bounds check as PresetPageListener.
        // With no presets, last is -1, so position 0 finds nothing and the label stays empty.
        int pos = this.viewPager.getCurrentItem();
        if (pos >= 0) {
            TrainingPreset[] presets = adapter.presets;
            int last = presets.length - 1;
            if (pos <= last) {
                preset = presets[pos];
            }
        } else {
            adapter.getClass();
        }
        if (preset != null) {
            this.durationLabel.setText(TimeFormatter.format(preset.getTrainingLength()));
        }
        // The panel is inflated without a parent, so it joins the screen only when it is added to
        // the warning container below.
        lengthView.findViewById(R.id.startButton).setOnClickListener(new ClickDispatcher(this, 2));
        warningContainer.addView(lengthView);
        return view;
    }

    @Override
    public final String getScreenName() {
        return "training_settings";
    }
}
