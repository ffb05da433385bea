/*
 * Builds the training setup screen: a tabbed pager of presets from AppSettings, with a training
 * length panel and start button below it. The label is filled once here from the current page and
 * then kept current by PresetPageListener. The start button's kind 1 listener reads the same
 * current page to open FightFragment with that preset.
 */
package app.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.PresetAdapter;
import app.adapter.ValueChangeListener;
import app.settings.AppSettings;
import app.util.TimeFormatter;

import com.google.android.material.tabs.TabLayout;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.util.ArrayList;

public class TrainingSettingsFragment extends MainScreenFragment implements ValueChangeListener {
    public TabLayout tabs;
    public ViewPager pager;
    public PresetAdapter presetAdapter;
    public TextView trainingLengthLabel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_training_settings, viewGroup, false);
        bindButtons(view);
        this.tabs = (TabLayout) view.findViewById(R.id.tabs);
        // Passes itself as the ValueChangeListener the adapter reports to.
        this.presetAdapter = new PresetAdapter(getContext(), AppSettings.INSTANCE.getPresets(), this);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        this.pager = viewPager;
        PresetPageListener pageListener = new PresetPageListener(this);
        // The listener list can be null before the first listener, so it is created on demand and
        // the page listener is added to it directly.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList();
        }
        viewPager.mOnPageChangeListeners.add(pageListener);
        this.pager.setAdapter(this.presetAdapter);
        // The tabs mirror the pager's pages once the adapter is set.
        this.tabs.setupWithViewPager(this.pager);
        LinearLayout warningContainer = (LinearLayout) view.findViewById(R.id.warningContainer);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // xhdpi itself still gets the first layout.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Lower-density screens get the compact layout
        View lengthView = densityDpi <= DisplayMetrics.DENSITY_XHIGH ? inflater.inflate(R.layout.training_length, null) : inflater.inflate(R.layout.training_length_large, null);
        // Both panel layouts must contain trainingLengthLabel and startButton, because both are
        // looked up by id.
        this.trainingLengthLabel = (TextView) lengthView.findViewById(R.id.trainingLengthLabel);
        PresetAdapter adapter = this.presetAdapter;
        // Fills the label for the page shown at start. An index outside the presets leaves the
        // label empty.
        int currentItem = this.pager.getCurrentItem();
        TrainingPreset trainingPreset = null;
        if (currentItem >= 0 && currentItem <= adapter.presets.length - 1) {
            trainingPreset = adapter.presets[currentItem];
        } else {
            adapter.getClass();
        }
        if (trainingPreset != null) {
            this.trainingLengthLabel.setText(TimeFormatter.format(trainingPreset.getTrainingLength()));
        }
        lengthView.findViewById(R.id.startButton).setOnClickListener(new ViewClickListener(this, 1));
        // The panel was inflated with no parent, so adding it here is what puts it on screen.
        warningContainer.addView(lengthView);
        return view;
    }

    @Override
    public final String getScreenName() {
        return "training_settings";
    }
}
