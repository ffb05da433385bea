/*
 * Runs one of several deferred actions, chosen by a kind code fixed at construction. Its inputs
 * sit in four untyped Object slots that run() casts back for each kind. Kind 0 shows a one-button
 * alert. Kind 1 writes a session's user id, custom keys and items through a metadata store. Kinds
 * 2 to 7 forward the slots to static methods of other classes. Any other kind schedules a
 * transport event and reports the outcome to a callback. Dedicated constructors fix kinds 2, 6 and
 * 7; the general constructor takes the kind from the caller.
 */
package app.ui2;

import dialogs.AlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.d5;
import com.applovin.impl.gc;
import com.applovin.impl.la;
import com.applovin.impl.ma;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.tb;
import com.applovin.impl.v_2;
import com.applovin.sdk.AppLovinAd;

import alertdialog.AlertParams;
import backend.EventBackend;
import backendimpl.DecoratingBackend;
import common.IoUtils;
import crash.UserDataHolder;
import metadata.MetadataFileStore;
import metadata.UserDataJson;
import persistence.GuardedEventStore;
import schedule.ScheduleCallback;
import scheduling.EventScheduler;
import tasks.SwitchTask;
import transport.TransportEvent;
import transport.TransportTarget;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    // selects which action run() performs
    public final int kind;
    /**
     * What each slot holds depends on the kind. A slot holding the wrong type fails with
     * ClassCastException only when run() reaches the cast.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    /**
     * Kind 2 keeps arguments in parameter order across primary, secondary, tertiary and extra,
     * exactly as case 2 unpacks them.
     */
    public DispatchTask(d5 presenter, com.applovin.impl.adview.a_2 adViewController, Activity activity, String value) {
        this.kind = 2;
        this.primary = presenter;
        this.secondary = adViewController;
        this.tertiary = activity;
        this.extra = value;
    }

    /**
     * The parameter order (primary, extra, secondary, tertiary) differs from the field declaration
     * order, so callers must follow this signature rather than the fields.
     */
    public DispatchTask(Object primary, Object extra, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0: primary is the Context, extra the title, secondary the message and
                // tertiary the OK button's listener.
                Context context = (Context) this.primary;
                String title = (String) this.extra;
                String message = (String) this.secondary;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) this.tertiary;
                try {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                    AlertParams params = (AlertParams) alertDialogBuilder.params;
                    params.title = title;
                    params.message = message;
                    params.cancelable = false;
                    params.positiveButtonText = params.context.getText(android.R.string.ok);
                    params.positiveButtonListener = listener;
                    alertDialogBuilder.create().show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                UserDataHolder holder = (UserDataHolder) this.primary;
                // Kind 1 reads the user id from the holder's AtomicMarkableReference and ignores
                // the mark. A null id skips the user-data file, but keys and items are still
                // written.
                String reference = (String) ((AtomicMarkableReference) holder.userIdRef).getReference();
                String sessionId = (String) this.extra;
                MetadataFileStore store = (MetadataFileStore) holder.metadataStore;
                if (reference != null) {
                    String userId = (String) ((AtomicMarkableReference) holder.userIdRef).getReference();
                    // The session's "user-data" file is opened with a truncating FileOutputStream,
                    // so it is rewritten whole with one JSON object holding userId.
                    File file = store.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        try {
                            JSONObject json = new UserDataJson();
                            json.put("userId", userId);
                            String serialized = json.toString();
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFileStore.CHARSET));
                            bufferedWriter.write(serialized);
                            bufferedWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                        }
                        IoUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    } catch (Throwable t) {
                        IoUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                        throw t;
                    }
                }
                // secondary holds the custom keys and tertiary the list of items. An empty map or
                // list writes nothing for that part.
                Map map = (Map) this.secondary;
                if (!map.isEmpty()) {
                    store.writeKeys(sessionId, map, false);
                }
                List list = (List) this.tertiary;
                if (!list.isEmpty()) {
                    store.writeItems(sessionId, list);
                    return;
                }
                return;
            case 2:
                // Kinds 2 to 7 only unpack the slots and forward them. The slot-to-argument
                // mapping differs per kind and must match the constructor that built the task.
                d5.b((d5) this.primary, (com.applovin.impl.adview.a_2) this.secondary, (Activity) this.tertiary, (String) this.extra);
                return;
            case 3:
                gc.R((AppLovinAdViewEventListener) this.primary, (AppLovinAd) this.extra, (AppLovinAdView) this.secondary, (AppLovinAdViewDisplayErrorCode) this.tertiary);
                return;
            case 4:
                ma.b((ma) this.primary, (la) this.extra, this.secondary, (List) this.tertiary);
                return;
            case 5:
                ImageViewUtils.d((j_2) this.primary, (String) this.extra, (ImageView) this.secondary, (Uri) this.tertiary);
                return;
            case 6:
                tb.b((tb) this.extra, (Context) this.primary, (AppLovinFullscreenAdViewObserver) this.tertiary, (ViewGroup) this.secondary);
                return;
            case 7:
                v_2.a((v_2) this.primary, (v_2.b_2) this.tertiary, (String) this.extra, (String) this.secondary);
                return;
            // Any kind outside 0 to 7 lands here. primary is the EventScheduler, extra the
            // TransportTarget, secondary the callback and tertiary the event.
            default:
                EventScheduler scheduler = (EventScheduler) this.primary;
                TransportTarget target = (TransportTarget) this.extra;
                ScheduleCallback callback = (ScheduleCallback) this.secondary;
                TransportEvent event = (TransportEvent) this.tertiary;
                Logger logger = EventScheduler.LOGGER;
                try {
                    EventBackend eventBackend = scheduler.backendRegistry.get(target.backendName);
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException with the same warning text, and nothing is
                    // scheduled.
                    if (eventBackend == null) {
                        String warning = "Transport backend '" + target.backendName + "' is not registered";
                        logger.warning(warning);
                        callback.onScheduled(new IllegalArgumentException(warning));
                        return;
                    }
                    ((GuardedEventStore) scheduler.guard).runGuarded(new SwitchTask(scheduler, target, ((DecoratingBackend) eventBackend).decorate(event), 1));
                    // A null argument tells the callback that runGuarded returned without
                    // throwing.
                    callback.onScheduled(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                    return;
                }
        }
    }

    /**
     * Kind 6 puts the presenter in extra and the context in primary, matching the casts in case 6.
     */
    public DispatchTask(tb presenter, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
        this.kind = 6;
        this.extra = presenter;
        this.secondary = container;
        this.primary = context;
        this.tertiary = observer;
    }

    /**
     * Kind 7 puts the source in primary and the callback in tertiary. The first string goes in
     * extra and the second in secondary, the order in which case 7 passes them on.
     */
    public DispatchTask(v_2 source, v_2.b_2 callback, String first, String second) {
        this.kind = 7;
        this.primary = source;
        this.tertiary = callback;
        this.extra = first;
        this.secondary = second;
    }
}
