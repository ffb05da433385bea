/*
 * Object-typed fields let one class serve several roles, and each method casts them to what its
 * role needs. When built from a FirebaseHandle, it works out whether Crashlytics collection is on
 * from stored preferences, then the manifest, then the Firebase default, and logs the source. With
 * a Context and receivers in its fields, it registers purchase-update broadcast receivers. In the
 * timer role, sendToService sends what 32 commands with a reply Messenger. handleServiceMessage,
 * called from MessageCallback type 0, stores the latest TimerState and, on the first reply, shows
 * the settings fragment and connects billing.
 */
package app.timer.service;

import app.actions.ConnectionCallback;

import app.billing.BillingManager;

import app.compat.ReceiverCompat;

import app.firebase.FirebaseHandle;

import app.post.PostedTask;

import app.events.BillingListener;

import app.receiver.PurchaseUpdateReceiver;

import app.status.ConnectionStatus;

import app.store.StoreClient;

import app.holder.TypedHolder;

import app.text.TextUtil;

import app.timer.connection.TimerServiceConnection;

import app.timer.message.ServiceMessage;
import app.timer.message.SnapshotMessage;
import app.timer.message.StateMessage;
import app.timer.TimerSnapshot;

import app.training.TrainingSettingsFragment;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.internal.C_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

public final class ServiceConnector implements com.google.android.gms.common.internal.d_2 {
    /**
     * A FirebaseHandle, a Context for receiver registration, or the latest TimerState from the
     * service, depending on role.
     */
    public Object serviceState;
    /**
     * The collection flag (TRUE, FALSE or null when unset), a PurchaseUpdateReceiver, or the
     * MainActivity acting as ServiceListener.
     */
    public Object listener;
    /**
     * Flag source in the Crashlytics role, the direct-registration choice in the billing role, and
     * binding status in the timer role.
     */
    public boolean bound;
    /**
     * A TaskCompletionSource, the object whose handler a posts to, a PurchaseUpdateReceiver, or
     * the TimerServiceConnection passed to unbindService.
     */
    public Object connection;
    /**
     * A TaskCompletionSource in the Crashlytics role; the Messenger set as replyTo in
     * sendToService.
     */
    public Object replyMessenger;
    /**
     * A lock object here, the lookup key in handleTask, and the target Messenger in sendToService.
     */
    public Object serviceMessenger;

    public ServiceConnector(FirebaseHandle firebaseApp) {
        // A plain lock object that guards the completion check at the end of this constructor.
        this.serviceMessenger = new Object();
        this.replyMessenger = new TaskCompletionSource<>();
        this.bound = false;
        this.connection = new TaskCompletionSource<>();
        firebaseApp.ensureActive();
        Context context = firebaseApp.context;
        this.serviceState = firebaseApp;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        Boolean storedFlag = null;
        // bound false records that the value came from the API. logCollectionState
        // reads it for its source label.
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            this.bound = false;
            // The default true is never used, because contains was checked first.
            storedFlag = Boolean.valueOf(sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true));
        }
        // Still null means no stored preference, so the manifest metadata is tried next.
        if (storedFlag == null) {
            Boolean manifestFlag = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA metaData stays null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                        manifestFlag = Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled"));
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves manifestFlag null, so the code falls through to the
                // global default.
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
            }
            if (manifestFlag != null) {
                // bound true marks the manifest flag as the source.
                this.bound = true;
                storedFlag = Boolean.TRUE.equals(manifestFlag);
            } else {
                // With neither source set, listener ends up null and isCollectionEnabled defers to
                // the Firebase default on every call.
                this.bound = false;
            }
        }
        this.listener = storedFlag;
        // replyMessenger completes only when collection is enabled at construction. Otherwise it
        // stays pending.
        synchronized (this.serviceMessenger) {
            if (isCollectionEnabled()) {
                ((TaskCompletionSource) this.replyMessenger).trySetResult(null);
            }
        }
    }

    /**
     * Posts the status as a PostedTask instead of handling it on the calling thread.
     */
    @Override
    public void a(ConnectionStatus task) {
        ((com.google.android.gms.common.api.internal.h_2) this.connection).o.post(new PostedTask(29, this, task, false));
    }

    public void handleTask(ConnectionStatus task) {
        C_2 callback = (C_2) ((com.google.android.gms.common.api.internal.h_2) this.connection).l.get((com.google.android.gms.common.api.internal.a_2) this.serviceMessenger);
        // If no callback is registered under that key, the status is dropped.
        if (callback != null) {
            callback.o(task);
        }
    }

    /**
     * Worked out again on every call: an explicit flag wins; otherwise the Firebase default is
     * read, and an IllegalStateException from it counts as disabled. Each call also logs the
     * result.
     */
    public synchronized boolean isCollectionEnabled() {
        Boolean flag = (Boolean) listener;
        boolean enabled;
        if (flag != null) {
            enabled = flag.booleanValue();
        } else {
            enabled = false;
            try {
                enabled = ((FirebaseHandle) serviceState).isDataCollectionDefaultEnabled();
            } catch (IllegalStateException illegalStateException) {
            }
        }
        logCollectionState(enabled);
        return enabled;
    }

    public void logCollectionState(boolean enabled) {
        // Source label: a null flag means the global setting, bound true means the
        // manifest, anything else means the API.
        String message = TextUtil.concat("Crashlytics automatic data collection ", enabled ? "ENABLED" : "DISABLED", " by ", listener == null ? "global Firebase setting" : bound ? "firebase_crashlytics_collection_enabled manifest flag" : "API", ".");
        // The message string is built even when debug logging is off.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void registerBillingReceiver(boolean enabled) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // Local-broadcast and alternative-billing actions share one filter, which is registered
        // through connection whatever enabled is.
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // bound records whether the public purchases filter is registered directly below or handed
        // to PurchaseUpdateReceiver.register.
        this.bound = enabled;
        ((PurchaseUpdateReceiver) this.connection).register((Context) this.serviceState, intentFilter2);
        if (!this.bound) {
            ((PurchaseUpdateReceiver) this.listener).register((Context) this.serviceState, intentFilter);
            return;
        }
        PurchaseUpdateReceiver receiver = (PurchaseUpdateReceiver) this.listener;
        Context context = (Context) this.serviceState;
        synchronized (receiver) {
            // The registered flag, checked under the receiver's lock, stops a second registration
            // of the same receiver on a repeat call.
            if (!receiver.registered) {
                // Example: exported true gives true != true, which is false, so 2 is passed.
                if (Build.VERSION.SDK_INT >= 33) {
                    // 2 = exported, 4 = not exported
                    ReceiverCompat.registerReceiver(context, receiver, intentFilter, true != receiver.exported ? 4 : 2);
                } else {
                    // Before API 33, the permission argument limits senders to apps holding that
                    // Play billing permission.
                    context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null);
                }
                receiver.registered = true;
            }
        }
    }

    public void sendToService(StateMessage serviceMessage) {
        // When unbound, the command is dropped silently if there is no listener, or logged as an
        // error if there is one; nothing is queued.
        if (!this.bound) {
            if (this.listener == null) {
                return;
            }
            Log.d("BoxingTimer", "Service initialization error: ".concat("ServiceNotBound"));
            return;
        }
        // what 32 matches the state command that ServiceHandler handles, and the StateMessage
        // travels in obj.
        Message msg = Message.obtain(null, 32, 0, 0, serviceMessage);
        try {
            // replyTo lets ServiceHandler store this Messenger as its client and send replies to
            // it.
            msg.replyTo = (Messenger) this.replyMessenger;
            Messenger serviceMessenger = (Messenger) this.serviceMessenger;
            // A null service Messenger drops the command even though bound is true.
            if (serviceMessenger != null) {
                serviceMessenger.send(msg);
            }
        } catch (Exception e) {
            // Send failures, such as a dead service process, are printed and the command is lost.
            e.printStackTrace();
        }
    }

    public static void handleServiceMessage(ServiceConnector controller, Message message, ServiceMessage serviceMessage) {
        // 0x21 (33) carries a SnapshotMessage and 0x20 (32) a StateMessage. A mismatched payload
        // leaves serviceState unchanged but still reaches the listener steps below.
        int what = message.what;
        if (what != 0x21) {
            if (what == 0x20 && (serviceMessage instanceof StateMessage)) {
                controller.serviceState = (TimerState) ((StateMessage) serviceMessage).state;
            }
        } else if (serviceMessage instanceof SnapshotMessage) {
            TimerSnapshot snapshot = (TimerSnapshot) ((SnapshotMessage) serviceMessage).snapshot;
            // A snapshot without training throws NullPointerException here, before serviceState
            // changes; MessageCallback catches it and returns false.
            snapshot.training.getClass();
            controller.serviceState = snapshot.state;
        }
        // Until an activity is set as listener, replies only update serviceState.
        ServiceListener listener = (ServiceListener) controller.listener;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            // The first reply per activity instance shows the settings fragment and starts
            // billing. mainScreenShown keeps this from running twice.
            if (!mainActivity.mainScreenShown) {
                mainActivity.mainScreenShown = true;
                TrainingSettingsFragment trainingSettingsFragment = new TrainingSettingsFragment();
                try {
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    // A null manager throws here and is caught below, so billing still starts.
                    fragmentManager.getClass();
                    BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                    backStackRecord.mEnterAnim = android.R.anim.fade_in;
                    backStackRecord.mExitAnim = android.R.anim.fade_out;
                    // Pop animations are 0 and the replace is never added to the back stack, so
                    // Back does not restore the previous content.
                    backStackRecord.mPopEnterAnim = 0;
                    backStackRecord.mPopExitAnim = 0;
                    backStackRecord.replace(R.id.content, trainingSettingsFragment);
                    // The true argument allows the commit after the activity state is saved, so a
                    // late reply does not throw IllegalStateException.
                    backStackRecord.commitInternal(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                BillingManager billingManager = ((BoxingTimerApplication) mainActivity.getApplicationContext()).billingManager;
                // With no billing manager on the application, billing is skipped, but
                // mainScreenShown stays true.
                if (billingManager != null) {
                    BillingListener billingListener = new BillingListener(mainActivity);
                    try {
                        ((StoreClient) billingManager.client).connect(new ConnectionCallback(2, billingManager, mainActivity, false));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // listener is assigned after connect returns, and also if connect threw.
                    billingManager.listener = billingListener;
                }
            }
            // Every snapshot reply, including the first, goes to the activity's fragments after
            // the settings fragment is committed above.
            if (what == 0x21 && (serviceMessage instanceof SnapshotMessage)) {
                mainActivity.forwardFragments(new TypedHolder(serviceMessage, 4));
            }
        }
    }

    /**
     * bound is cleared before unbindService so a repeat call does nothing, and an unbind exception
     * still leaves it false.
     */
    public void unbindService(Application application) {
        try {
            if (this.bound && application != null) {
                this.bound = false;
                application.unbindService((TimerServiceConnection) this.connection);
            }
        } catch (Exception exception) {
            this.bound = false;
            exception.printStackTrace();
        }
    }

    public static ServiceConnector from(Context context) {
        // A null context gives null; otherwise the application-wide connector is returned, which
        // needs the application to be BoxingTimerApplication.
        if (context == null) {
            return null;
        }
        return ((BoxingTimerApplication) context.getApplicationContext()).serviceConnector;
    }

    /**
     * Leaves every field null and bound false, so sendToService returns without sending until the
     * fields are assigned.
     */
    public ServiceConnector() {
    }
}
