/*
 * Holds one object of varying type behind a class that implements many callback and adapter
 * interfaces, so one class can act as a consent-status value, a content-info wrapper, a
 * font-provider query client, an analytics-to-breadcrumb sink, a measurement session helper, a
 * remote-config client, and billing, fragment, preference and ad callbacks. Each constructor sets
 * kind and target, and each method casts target to the type its role needs, so a holder may only
 * receive calls that match what it was built with; any other call fails with ClassCastException.
 * The session methods share the tracker's prefs: checkForegroundSession and updateSession both
 * hand off to startSession, which writes the session id and logs the start events.
 */
package app.holder;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;
import androidx.preference.Preference;

import app.billing.BillingManager;
import billing.PurchaseListener;
import app.sound.SoundPlayerPool;
import app.common.TickTask;
import app.compat.ContentInfoAccess;
import app.dispatch.BillingResultListener;
import app.enums.IteratorState;
import app.fonts.FontQuery;
import app.input.InputContentWrapper;
import app.settings.AppSettings;
import app.support.ControllerHolder;
import app.tasks.AdDismissListener;
import app.tasks.DelayedAction;
import app.timer.TimerSnapshot;
import app.timer.message.SnapshotMessage;
import app.training.FightFragment;
import app.ui.ToolbarFragment;
import app.ui2.Action;
import app.ui2.FragmentCallback;
import app.util.TimeFormatter;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.adview.o_2;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzftm;
import com.google.android.gms.internal.ads.zzftn;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.RemoteConfig;
import config.ConfigComponent;
import config.ConfigSettings;
import config.ConfigTask;

import core.AppRegistry;

import crash.BreadcrumbSink;
import crash.BreadcrumbTask;
import crash.CrashController;
import crash.CrashCore;
import crash.analytics.AnalyticsEventSink;
import crash.breadcrumbs.BreadcrumbRegistrar;
import crash.settings.CrashSettings;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.R;

import inject.LazyProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import measurement.ConsentCodes;
import measurement.ConsentStatus;
import measurement.EventFrontend;
import measurement.EventInterceptor;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.ResponseCallback;
import measurement.ServiceContext;
import measurement.SessionTracker;
import measurement.UploadHandler;

import org.json.JSONException;
import org.json.JSONObject;

import sessions.SessionRecord;

import transport.api.EventEncoding;
import transport.api.EventEnvelope;
import transport.api.EventPriority;
import transport.api.EventTransportFactory;
import transport.runtime.DefaultTransportFactory;

public class TypedHolder implements zzftn, zzapl, zzgcf, FragmentCallback, Action, ContentInfoAccess, BillingResultListener, FontQuery, AnalyticsEventSink, BreadcrumbRegistrar, EventInterceptor, ResponseCallback, SuccessContinuation, androidx.activity.result.ActivityResultCallback, AdViewParentApi, Preference.OnPreferenceChangeListener {
    /**
     * Role tag fixed at construction; in the shown code only toString reads it, to pick the
     * ContentInfo format for kind 13.
     */
    public final int kind;
    /**
     * The wrapped object that each method casts to the type it expects; it is not final because
     * registerHandler replaces it, and it stays null after the int-only constructor until
     * something assigns it.
     */
    public Object target;

    /**
     * Maps a one-character code to a consent status held with kind 17; null, empty or longer
     * strings fall back to UNINITIALIZED, e.g. "12" has length 2 and is never passed to
     * ConsentCodes.
     */
    public static TypedHolder ofChar(String digit) {
        ConsentStatus status;
        if (!TextUtils.isEmpty(digit) && digit.length() <= 1) {
            status = ConsentCodes.fromChar(digit.charAt(0));
        } else {
            status = ConsentStatus.UNINITIALIZED;
        }
        return new TypedHolder(status, 17);
    }

    /**
     * Kind 13 wraps a platform ContentInfo; the null check fails here at construction rather than
     * at the first getter call.
     */
    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 13;
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    @Override
    public void onEvent(String origin, String name, Bundle bundle) {
        if (!TextUtils.isEmpty(origin)) {
            EventFrontend frontend = (EventFrontend) this.target;
            frontend.runtime.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventFrontend frontend = (EventFrontend) this.target;
        Objects.requireNonNull(frontend.runtime.clock);
        // The timestamp is wall-clock millis, read only after the null check on the runtime clock
        // passes.
        frontend.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Kind 10 acquires an unstable provider client for the URI; it is null when no provider
     * matches, which close and query both handle, and close must be called to release it.
     */
    public TypedHolder(Context context, Uri uri) {
        this.kind = 10;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Releases the client taken in the constructor; a null client is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void onAnalyticsEvent(String name, Bundle bundle) {
        BreadcrumbSink sink = (BreadcrumbSink) this.target;
        if (sink != null) {
            try {
                String eventJson = toEventJson(name, bundle);
                // Analytics events are stored as breadcrumbs with the "$A$:" prefix
                String breadcrumb = "$A$:" + eventJson;
                CrashCore core = sink.core;
                core.getClass();
                // Time is relative to core.startTime, e.g. a start of 1000 and a current time of
                // 4500 give 3500.
                long elapsedMillis = System.currentTimeMillis() - core.startTime;
                core.workers.commonWorker.submit(new BreadcrumbTask(core, elapsedMillis, breadcrumb, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Builds a JSON object with a name field and a parameters object that copies each bundle key
     * and value, e.g. name "open" with a=1 gives name "open" and parameters {"a":1}; the bundle
     * must not be null.
     */
    public static String toEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Kind 16 keeps the three values in an InputContentWrapper on API 25 and up, and below that in
     * a SoundPlayerPool constructed with 11 and false.
     */
    public TypedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 16;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentWrapper(contentUri, description, linkUri);
        } else {
            this.target = new SoundPlayerPool(11, contentUri, description, linkUri, false);
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            cursor = contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }
        return cursor;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = result.data;
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.x;
        if (resultReceiver != null) {
            // A null intent sends null extras instead of failing.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.resultCode;
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void registerHandler(BreadcrumbSink sink) {
        this.target = sink;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Leaves target null so it can be assigned later, as registerHandler does.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
    }

    public TypedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Must run on the tracker's thread. If the stored session has expired at the current wall
     * time, it sets the new-session flag and starts the session at once only when the process is
     * in the foreground; otherwise the flag waits for updateSession.
     */
    public void checkForegroundSession() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        MeasurementPrefs prefs = tracker.prefs();
        MeasurementRuntime runtime = tracker.runtime;
        Objects.requireNonNull(runtime.clock);
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            tracker.prefs().needsNewSession.set(true);
            // getMyMemoryState fills in the importance of this process; only IMPORTANCE_FOREGROUND
            // leads to startSession.
            ActivityManager.RunningAppProcessInfo myMemoryState = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myMemoryState);
            if (myMemoryState.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.log().verbose.logMessage("Detected application was in foreground");
                Objects.requireNonNull(runtime.clock);
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * For an activity timestamp, an expired session sets the new-session flag and resets the
     * session service; the activity time is then recorded, and a pending flag, whether set here or
     * earlier by checkForegroundSession, starts a session at the same timestamp.
     */
    public void updateSession(long timeMillis, boolean flag) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        tracker.checkInitialized();
        if (tracker.prefs().isSessionExpired(timeMillis)) {
            tracker.prefs().needsNewSession.set(true);
            tracker.runtime.sessionService().resetSession();
        }
        // The time is written before the flag check so that the next expiry test measures from
        // this activity.
        tracker.prefs().lastActivityTime.set(timeMillis);
        if (tracker.prefs().needsNewSession.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * Returns at once when measurement is disabled; needsNewSession then stays set, so a later
     * call tries again.
     */
    public void startSession(long timeMillis) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        MeasurementRuntime runtime = tracker.runtime;
        if (!runtime.isEnabled()) {
            return;
        }
        tracker.prefs().lastActivityTime.set(timeMillis);
        Objects.requireNonNull(runtime.clock);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLog log = tracker.log();
        log.verbose.logValue("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is the timestamp in whole seconds, e.g. 123456789 ms gives 123456. It is
        // stored as the _sid user property and in prefs, the flag is cleared, and a _s event
        // carries the same id.
        long sessionId = timeMillis / 1000;
        tracker.frontend().setUserProperty(timeMillis, Long.valueOf(sessionId), "auto", "_sid");
        tracker.prefs().sessionId.set(sessionId);
        tracker.prefs().needsNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        tracker.frontend().logEvent("auto", "_s", bundle, timeMillis);
        // A non-empty stored rollout string is reported in a separate _ssr event under _ffr; null
        // or empty skips it.
        String rollouts = tracker.prefs().featureRollouts.get();
        if (!TextUtils.isEmpty(rollouts)) {
            Bundle rolloutParams = new Bundle();
            rolloutParams.putString("_ffr", rollouts);
            tracker.frontend().logEvent("auto", "_ssr", rolloutParams, timeMillis);
        }
    }

    @Override
    public void execute() {
        FragmentManager fragmentManager = ((ToolbarFragment) this.target).mFragmentManager;
        if (fragmentManager != null) {
            fragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void onAttachFragment(q_2 fragment) {
        int remaining = 0;
        if (fragment instanceof FightFragment) {
            FightFragment fightFragment = (FightFragment) fragment;
            TimerSnapshot snapshot = (TimerSnapshot) ((SnapshotMessage) this.target).snapshot;
            if (snapshot != null) {
                // Progress is elapsed divided by training length as a percentage, e.g. 90 of 360
                // gives 0.25 and the bar shows 25; the float division keeps the fraction until the
                // int cast truncates it.
                float progress = (float) snapshot.elapsed.intValue() / snapshot.training.getTrainingLength();
                fightFragment.progressBar.setProgress((int) (progress * 100.0f));
                int round = snapshot.round.intValue();
                int roundCount = snapshot.training.getRoundCount();
                int phase = snapshot.phase;
                // The gong sounds only when the phase differs from the one last shown and the
                // round is within the count. shownPhase is updated afterwards, so each transition
                // plays once. Ordinal 0 gets the full gong and ordinal 1 the short one.
                if (fightFragment.shownPhase != phase && round <= roundCount) {
                    int transition = IteratorState.ordinal(phase);
                    if (transition != 0) {
                        if (transition == 1) {
                            fightFragment.playShortGong();
                        }
                    } else {
                        fightFragment.playGong();
                    }
                }
                fightFragment.shownPhase = phase;
                // Ordinal 0 shows the round countdown, 1 the rest countdown and 2 the ended
                // screen; other ordinals update no text and leave remaining at 0.
                int current = IteratorState.ordinal(phase);
                if (current != 0) {
                    if (current != 1) {
                        // The ended phase returns early, so the end-of-round chime below never
                        // plays after the training ends.
                        if (current == 2) {
                            fightFragment.statusText.setVisibility(View.GONE);
                            fightFragment.progressBar.setVisibility(View.GONE);
                            fightFragment.countdownText.setText(R.string.training_ended);
                            fightFragment.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48.0f);
                            fightFragment.actionButton.setVisibility(View.GONE);
                            fightFragment.isEnded = true;
                            if (AppSettings.INSTANCE.isVibrationsEnabled(fightFragment.getContext())) {
                                // The pattern alternates off and on durations starting with no
                                // delay, and -1 means it plays once without repeating.
                                fightFragment.vibrator.vibrate(new long[]{0, 300, 150, 300, 150, 700}, -1);
                            }
                            fightFragment.playShortGong();
                            fightFragment.handler.postDelayed(new TickTask(fightFragment, 4), 1000);
                            return;
                        }
                    } else {
                        // Rest time minus phase elapsed, e.g. 60 and 45 give 15 remaining.
                        remaining = snapshot.training.getRestTime() - snapshot.phaseElapsed.intValue();
                        fightFragment.statusText.setText(String.format(fightFragment.getResources().getString(R.string.training_running_rest), Integer.valueOf(round), Integer.valueOf(roundCount)));
                        fightFragment.countdownText.setText(TimeFormatter.formatSeconds(remaining));
                    }
                } else {
                    // Round length minus phase elapsed, e.g. 180 and 170 give 10 remaining.
                    remaining = snapshot.training.getRoundLength() - snapshot.phaseElapsed.intValue();
                    fightFragment.statusText.setText(String.format(fightFragment.getResources().getString(R.string.training_running_round), Integer.valueOf(round), Integer.valueOf(roundCount)));
                    fightFragment.countdownText.setText(TimeFormatter.formatSeconds(remaining));
                }
                // The chime plays on each call while remaining is at or below the notice time; a
                // null notice setting, disabled sound, a missing context or no pool skips it.
                Integer endOfRoundNoticeTime = AppSettings.INSTANCE.getEndOfRoundNoticeTime(fightFragment.getContext());
                if (endOfRoundNoticeTime != null && AppSettings.INSTANCE.isSoundEnabled(fightFragment.getContext()) && remaining <= endOfRoundNoticeTime.intValue() && AppSettings.INSTANCE.isSoundEnabled(fightFragment.getContext())) {
                    Context context = fightFragment.getContext();
                    SoundPlayerPool soundPlayerPool = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).soundPlayers;
                    if (soundPlayerPool != null) {
                        soundPlayerPool.play(R.raw.chimes);
                    }
                }
            }
        }
    }

    /**
     * Resolves the transport factory lazily on each call and schedules the session record as a
     * JSON-encoded event at default priority on the FIREBASE_APPQUALITY_SESSION transport, passing
     * this holder inside an AdDismissListener and o_2(16) to the transport calls.
     */
    public void reportAppQualitySession(SessionRecord sessionRecord) {
        EventTransportFactory transportFactory = (EventTransportFactory) ((LazyProvider) this.target).get();
        EventEncoding encoding = new EventEncoding("json");
        AdDismissListener adDismissListener = new AdDismissListener(this, 1);
        DefaultTransportFactory defaultFactory = (DefaultTransportFactory) transportFactory;
        defaultFactory.getTransport("FIREBASE_APPQUALITY_SESSION", encoding, adDismissListener).schedule(new EventEnvelope(sessionRecord, EventPriority.DEFAULT), new o_2(16));
    }

    /**
     * Kind 7 takes the default remote-config client from the app registry, applies a minimum fetch
     * interval of 3600 seconds, and registers in-app defaults that are returned for keys that have
     * no fetched value.
     */
    public TypedHolder() {
        this.kind = 7;
        RemoteConfig configClient = AppRegistry.getInstance().get(ConfigComponent.class).getDefault();
        this.target = configClient;
        ConfigSettings settingsBuilder = new ConfigSettings();
        settingsBuilder.minimumFetchIntervalSeconds = 3600L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        configClient.getClass();
        ConfigTask configTask = new ConfigTask(0, configClient, settings);
        // Tasks.call runs the settings update on the client's executor, and the constructor does
        // not wait for it to finish.
        Tasks.call(configClient.executor, configTask);
        HashMap defaults = new HashMap<>();
        defaults.put("time_between_ads", 180);
        defaults.put("no_ads_skuid", "premium_no_ads");
        defaults.put("rating_dialog_probability", 10);
        defaults.put("remove_ads_dialog_probability", 10);
        configClient.setDefaults(defaults);
    }

    /**
     * An empty config string becomes premium_no_ads, the same value registered as the default.
     */
    public String getNoAdsSku() {
        String sku = ((RemoteConfig) this.target).getString("no_ads_skuid");
        if ("".equals(sku)) {
            sku = "premium_no_ads";
        }
        return sku;
    }

    @Override
    public Task then(Object result) {
        CrashSettings settings = (CrashSettings) result;
        ControllerHolder holder = (ControllerHolder) this.target;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        CrashController.prepareReports((CrashController) holder.controller);
        CrashController controller = (CrashController) holder.controller;
        controller.reportCoordinator.sendReports(null, controller.backgroundWorker.executor);
        controller.reportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Kind 8: choosing a gong type plays that gong.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context = ((q_2) this.target).getContext();
        SoundPlayerPool soundPlayerPool = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).soundPlayers;
        if (soundPlayerPool != null) {
            // The new value arrives as a string and is parsed as an int, so a non-numeric value
            // throws NumberFormatException; returning true lets the preference store the value.
            soundPlayerPool.play(AppSettings.INSTANCE.getGongSoundResource(Integer.parseInt((String) newValue)));
        }
        return true;
    }

    @Override
    public void onResponse(String appId, int status, IOException error, byte[] body, Map headers) {
        ((UploadHandler) this.target).handleResponse(appId, status, error, body, headers);
    }

    @Override
    public String toString() {
        // Only kind 13 gets the ContentInfoCompat{...} form; every other kind uses Object's
        // default.
        switch (this.kind) {
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Picks a view to act on: the held view itself when it is a text editor or in edit mode, after
     * it requests focus, or else the focused view in its window, falling back to the content root.
     * The DelayedAction is posted to run later on the UI thread, and only when that view's window
     * has focus.
     */
    public void requestViewFocus() {
        View view;
        View targetView = (View) this.target;
        if (targetView != null) {
            if (targetView.isInEditMode() || targetView.onCheckIsTextEditor()) {
                targetView.requestFocus();
                view = targetView;
            } else {
                view = targetView.getRootView().findFocus();
            }
            if (view == null) {
                view = targetView.getRootView().findViewById(android.R.id.content);
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(new DelayedAction(view, 6));
            }
        }
    }

    @Override
    public void onError(String message) {
        // Logs the billing error and reports it to the listener as a null purchase, so listeners
        // must treat null as a failure.
        Log.i("BoxingTimer", message);
        PurchaseListener purchaseListener = (PurchaseListener) ((BillingManager) this.target).listener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseUpdated(null);
        }
    }

    @Override
    public void onPurchase(Purchase purchase) {
        PurchaseListener purchaseListener = (PurchaseListener) ((BillingManager) this.target).listener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseUpdated(purchase);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    @Override
    public void zza(zzapq zzapqVar) {
        ((zzbzt) this.target).zzd(zzapqVar);
    }

    /**
     * Kind 18 passes the service context to H_2.i before storing it.
     */
    public TypedHolder(ServiceContext serviceContext) {
        this.kind = 18;
        com.google.android.gms.common.internal.H_2.i(serviceContext);
        this.target = serviceContext;
    }

    @Override
    public void zza(zzftm status) {
        zzx overlay = (zzx) this.target;
        overlay.getClass();
        if (!TextUtils.isEmpty(status.zzb())) {
            if (!((Boolean) zzba.zzc().zza(zzbbw.zzkC)).booleanValue()) {
                overlay.a = status.zzb();
            }
        }
        switch (status.zza()) {
            case 8152:
                zzbzo.zze.execute(new zzv(overlay, "onLMDOverlayOpened", new HashMap()));
                return;
            case 8153:
                zzbzo.zze.execute(new zzv(overlay, "onLMDOverlayClicked", new HashMap()));
                return;
            default:
                return;
            case 8155:
                zzbzo.zze.execute(new zzv(overlay, "onLMDOverlayClose", new HashMap()));
                return;
            case 8157:
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap parameters = new HashMap();
                // For example, code 8161 posts onLMDOverlayFailedToOpen with error set to "8161".
                parameters.put("error", String.valueOf(status.zza()));
                zzbzo.zze.execute(new zzv(overlay, "onLMDOverlayFailedToOpen", parameters));
                return;
        }
    }

    /**
     * The failure path passes only the throwable's message, which may be null, to the held object;
     * the success path below casts its result to zzay first.
     */
    @Override
    public void zza(Throwable th) {
        ((zzdff) this.target).zzb(th.getMessage());
    }

    @Override
    public void zzb(Object obj) {
        ((zzdff) this.target).zza((zzay) obj);
    }
}
