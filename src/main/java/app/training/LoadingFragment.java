package app.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cz.galmetra.boxing.round.interval.timer2.view.AnimatedProgressBar;

public class LoadingFragment extends Fragment {
    public LoadingFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558468, container, false);
        ((AnimatedProgressBar) view.findViewById(2131362283)).setProgressDrawable(2131231056);
        return view;
    }
}
