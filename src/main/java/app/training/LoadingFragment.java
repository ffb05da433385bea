/*
 * Shows the loading screen. It inflates the loading layout and gives the AnimatedProgressBar in it
 * the loading drawable each time the view is created; it keeps no state.
 */
package app.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.view.AnimatedProgressBar;

public class LoadingFragment extends Fragment {
    public LoadingFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        ((AnimatedProgressBar) view.findViewById(R.id.itemProgressbar)).setProgressDrawable(R.drawable.loading);
        return view;
    }
}
