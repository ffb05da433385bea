/*
 * Shows a loading screen: inflates the loading layout and gives its animated progress bar the
 * loading drawable.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.view.AnimatedProgressBar;

public class ProgressFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        View view = layoutInflater.inflate(R.layout.fragment_loading, viewGroup, false);
        ((AnimatedProgressBar) view.findViewById(R.id.itemProgressbar)).setProgressDrawable(R.drawable.loading);
        return view;
    }
}
