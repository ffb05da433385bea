/*
 * Pager adapter that builds one TrainingSettingsList page per preset, with the preset's name as
 * the tab title. When the pager asks for a page, the adapter inflates it, wires it to the shared
 * value-change listener, fills it with its preset and adds it to the container. destroyItem
 * removes the page again, and the page view itself is the key the pager tracks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsList;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

/**
 * One page per preset, titled by the preset's name; each page is a TrainingSettingsList.
 */
public final class PresetAdapter extends PagerAdapter {
    public final Context context;
    public final TrainingPreset[] presets;
    public final ValueChangeListener listener;

    public PresetAdapter(Context context, TrainingPreset[] presets, ValueChangeListener listener) {
        this.context = context;
        this.presets = presets;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return presets.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return presets[position].getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the page is added only once, by the addView below.
        TrainingSettingsList page = (TrainingSettingsList) LayoutInflater.from(context).inflate(R.layout.preset_page, container, false);
        page.setValueChangeListener(listener);
        // The listener is attached before the preset is set on the page.
        page.setValue(presets[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Plain identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
