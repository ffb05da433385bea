/*
 * Single click listener shared by many screens, with kind choosing the type target is cast to and
 * the action taken, so each instance must be built with a matching pair. Actions range from
 * calling finish on an overlay's b, toggling or starting a training session and bouncing a view
 * before delegating, to switching a calendar selector, sending dialog messages, collapsing a
 * toolbar's action view and, for any kind outside 0 to 8, clicking a Preference.
 */
package app.holder;

import app.training.FightFragment;
import app.training.TrainingSettingsFragment;
import app.ui.ToolbarFragment;
import app.ui2.ViewLocation;
import app.timer.service.ServiceConnector;
import app.timer.service.TimerState;

import app.adapter.PresetAdapter;
import analytics.AnalyticsHolder;
import action.ActionCallback;
import dialog.MessageHandlerHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import menu.MenuItemEntry;

import widgets.ExpandedItemPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                zzm overlay = (zzm) this.target;
                // The overlay's x is set to 2 first, so the value is already in place when finish
                // runs on b.
                overlay.x = 2;
                overlay.b.finish();
                return;
            case 1:
                FightFragment fightFragment = (FightFragment) this.target;
                ServiceConnector connector = ServiceConnector.from(fightFragment.getContext());
                // Without a connector the click does nothing.
                if (connector == null) {
                    return;
                }
                // Any state other than Running starts training; only Running pauses it.
                if ((TimerState) connector.serviceState != TimerState.Running) {
                    fightFragment.startTraining();
                    return;
                } else {
                    fightFragment.pauseTraining();
                    return;
                }
            case 2:
                TrainingSettingsFragment trainingSettingsFragment = (TrainingSettingsFragment) this.target;
                PresetAdapter presetAdapter = trainingSettingsFragment.presetAdapter;
                int currentItem = trainingSettingsFragment.viewPager.getCurrentItem();
                // An out-of-range page gives a null preset: with 3 presets, item 3 or -1 yields
                // null while 0 to 2 index the array, and the fragment is still opened with that
                // null preset.
                TrainingPreset preset = (currentItem < 0 || currentItem > presetAdapter.presets.length - 1) ? null : presetAdapter.presets[currentItem];
                MainActivity activity = (MainActivity) trainingSettingsFragment.getActivity();
                Bundle bundle = new Bundle();
                bundle.putParcelable("preset", preset);
                // The clicked view's location is stored so the new FightFragment can read it under
                // _reveal_anim_settings.
                bundle.putParcelable("_reveal_anim_settings", ViewLocation.fromView(view, true));
                Fragment newFightFragment = new FightFragment();
                newFightFragment.setArguments(bundle);
                activity.replaceFragment(newFightFragment);
                Context context = trainingSettingsFragment.getContext();
                // Analytics is skipped when the fragment has no context, the application holds no
                // tracker or no preset was found.
                AnalyticsHolder analyticsTracker = context != null ? ((BoxingTimerApplication) context.getApplicationContext()).analyticsTracker : null;
                if (analyticsTracker != null && preset != null) {
                    Bundle eventParams = new Bundle();
                    // Each value goes in as a string by concatenating with the empty string, so a
                    // round length of 180 is sent as "180".
                    eventParams.putString("RoundTime", "" + preset.getRoundLength());
                    eventParams.putString("RestTime", "" + preset.getRestTime());
                    eventParams.putString("RoundCount", "" + preset.getRoundCount());
                    ((FirebaseAnalytics) analyticsTracker.analytics).a.zza("StartTraining", eventParams);
                    return;
                }
                return;
            case 3:
                ((ToolbarFragment) this.target).runReveal();
                return;
            case 4:
                // A null view skips both the bounce and the forwarded click.
                if (view != null) {
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
                    animation.setInterpolator(new BounceInterpolator());
                    view.startAnimation(animation);
                    // The wrapped listener runs right after the bounce starts, not when it ends.
                    View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                MaterialCalendar picker = (MaterialCalendar) this.target;
                int mode = picker.calendarSelector;
                // Selector values 1 and 2 swap with each other; any other value leaves the picker
                // unchanged.
                if (mode == 2) {
                    picker.setSelector(1);
                    return;
                } else if (mode == 1) {
                    picker.setSelector(2);
                    return;
                } else {
                    return;
                }
            case 6:
                MessageHandlerHolder holder = (MessageHandlerHolder) this.target;
                Message message = null;
                // Each stored message is copied with Message.obtain, so the template stays
                // available for later clicks; a button with no message sends nothing of its own.
                if (view == holder.positiveButton && holder.positiveMessage != null) {
                    message = Message.obtain(holder.positiveMessage);
                } else if (view == holder.negativeButton && holder.negativeMessage != null) {
                    message = Message.obtain(holder.negativeMessage);
                } else if (view == holder.neutralButton && holder.neutralMessage != null) {
                    message = Message.obtain(holder.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1 carrying the dialog is sent on every click, whichever view was
                // clicked.
                holder.handler.obtainMessage(1, holder.dialog).sendToTarget();
                return;
            case 7:
                ((ActionCallback) this.target).finish();
                return;
            case 8:
                Toolbar toolbar = (Toolbar) this.target;
                ExpandedItemPresenter presenter = toolbar.mExpandedMenuPresenter;
                // A missing presenter or no expanded item leaves the toolbar as it is.
                MenuItemEntry menuItem = presenter != null ? presenter.expandedItem : null;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            default:
                // Every kind not listed above, including negative values, lands here and must
                // carry a Preference.
                Preference preference = (Preference) this.target;
                preference.performClick(view);
                return;
        }
    }
}
