// Stand-in for the AndroidX activity base (FragmentActivity/AppCompatActivity) the app extends:
// holds the fragment manager (getSupportFragmentManager()) and the back dispatcher
// (getOnBackPressedDispatcher()), moves the fragments with its own lifecycle, sends back presses to
// the dispatcher (falling back to finish()) and makes the fragments of <fragment> layout tags.
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class CompatActivity extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::finish);
    private final FragmentManager fragments = new FragmentManager(this);

    /** The fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The back dispatcher. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchState(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPendingActions(true);
        fragments.dispatchState(2);
        fragments.dispatchState(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.execPendingActions(true);
        fragments.dispatchState(4);
    }

    @Override
    protected void onPause() {
        fragments.dispatchState(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(0);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragments.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            return fragments.inflateFragmentTag(parent, attrs);
        }
        return super.onCreateView(parent, name, context, attrs);
    }
}
