/*
 * Handles clicks for several screens and widgets in one class: kind picks the branch, and target
 * is cast to the type that branch expects, so a listener built with a mismatched target throws
 * ClassCastException on click. The branches cover the fight play button, starting a training from
 * the chosen preset, toolbar navigation, a bouncing delegate, a calendar selector, dialog buttons,
 * preferences, an action callback and collapsing a toolbar's expanded item.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import action.ActionCallback;
import analytics.AnalyticsHolder;
import dialog.MessageHandlerHolder;
import menu.MenuItemEntry;
import app.adapter.PresetAdapter;
import app.timer.service.ServiceConnector;
import app.timer.service.TimerState;
import app.ui2.ViewLocation;
import widgets.ExpandedItemPresenter;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

/**
 * Click listener shared by several views; {@code kind} selects the action that is run on {@code target}.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        Message negativeMessage;
        Message positiveMessage;
        switch (this.kind) {
            // Without a controller the click does nothing. Any state other than Running, such as
            // Paused or Stopped, starts the training.
            case 0:
                FightFragment fightFragment = (FightFragment) this.target;
                ServiceConnector controller = ServiceConnector.from(fightFragment.getContext());
                if (controller != null) {
                    if (controller.serviceState != TimerState.Running) {
                        fightFragment.startTraining();
                        return;
                    } else {
                        fightFragment.pauseTraining();
                        return;
                    }
                }
                return;
            // Reads the pager's current page. An index outside the presets puts a null preset in
            // the bundle.
            case 1:
                TrainingSettingsFragment trainingSettingsFragment = (TrainingSettingsFragment) this.target;
                PresetAdapter adapter = trainingSettingsFragment.presetAdapter;
                int currentItem = trainingSettingsFragment.pager.getCurrentItem();
                TrainingPreset trainingPreset = null;
                if (currentItem >= 0 && currentItem <= adapter.presets.length - 1) {
                    trainingPreset = adapter.presets[currentItem];
                } else {
                    adapter.getClass();
                }
                MainActivity mainActivity = (MainActivity) trainingSettingsFragment.getActivity();
                Bundle bundle = new Bundle();
                bundle.putParcelable("preset", trainingPreset);
                bundle.putParcelable("_reveal_anim_settings", ViewLocation.fromView(view, true));
                FightFragment newFightFragment = new FightFragment();
                newFightFragment.setArguments(bundle);
                // The new fight screen reads the preset under the "preset" key in onCreateView.
                mainActivity.replaceFragment(newFightFragment);
                Context context = trainingSettingsFragment.getContext();
                // Analytics is optional, and without a context, tracker or preset the event is
                // skipped.
                // The fight screen has already been shown by then.
                AnalyticsHolder tracker = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).analyticsTracker;
                if (tracker != null && trainingPreset != null) {
                    Bundle eventParams = new Bundle();
                    // Values are logged as strings; a round length of 180 becomes "180".
                    eventParams.putString("RoundTime", "" + trainingPreset.getRoundLength());
                    eventParams.putString("RestTime", "" + trainingPreset.getRestTime());
                    eventParams.putString("RoundCount", "" + trainingPreset.getRoundCount());
                    ((FirebaseAnalytics) tracker.analytics).a.zza("StartTraining", eventParams);
                    return;
                }
                return;
            // The target must be a ToolbarFragment. FightFragment may ask for confirmation, while
            // SettingsFragment exits directly.
            case 2:
                ((ToolbarFragment) this.target).runReveal();
                return;
            case 3:
                // A null view skips both the bounce and the delegate.
                if (view != null) {
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
                    animation.setInterpolator(new BounceInterpolator());
                    view.startAnimation(animation);
                    // The delegate's click runs right after the bounce starts, not after it ends.
                    View.OnClickListener listener = (View.OnClickListener) this.target;
                    if (listener != null) {
                        listener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                MaterialCalendar datePicker = (MaterialCalendar) this.target;
                // Switches between selector modes 2 and 1; any other mode is left as it is.
                int mode = datePicker.calendarSelector;
                if (mode == 2) {
                    datePicker.setSelector(1);
                    return;
                } else if (mode == 1) {
                    datePicker.setSelector(2);
                    return;
                } else {
                    return;
                }
            case 5:
                MessageHandlerHolder dialogController = (MessageHandlerHolder) this.target;
                // Copies the stored message for whichever of the positive, negative or neutral
                // buttons was clicked, using Message.obtain so the original stays reusable. An
                // unmatched view or a missing message sends nothing.
                if (view == dialogController.positiveButton && (positiveMessage = dialogController.positiveMessage) != null) {
                    message = Message.obtain(positiveMessage);
                } else if (view != dialogController.negativeButton || (negativeMessage = dialogController.negativeMessage) == null) {
                    if (view != dialogController.neutralButton || (message = dialogController.neutralMessage) == null) {
                        message = null;
                    } else {
                        message = Message.obtain(message);
                    }
                } else {
                    message = Message.obtain(negativeMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after every click in this branch, whether or not a button message was
                // found.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 6:
                ((Preference) this.target).performClick(view);
                return;
            case 7:
                ((ActionCallback) this.target).finish();
                return;
            case 8:
                Toolbar toolbar = (Toolbar) this.target;
                // With no presenter or no expanded item, there is nothing to collapse.
                ExpandedItemPresenter presenter = toolbar.mExpandedMenuPresenter;
                MenuItemEntry menuItem = presenter == null ? null : presenter.expandedItem;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            // Every kind not matched above, including negative ones, lands here.
            default:
                zzm overlay = (zzm) this.target;
                overlay.x = 2;
                overlay.b.finish();
                return;
        }
    }
}
