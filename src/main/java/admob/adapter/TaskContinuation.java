/*
 * Packs many small callbacks into one class. Each instance stores a kind code, a target and a
 * payload, and each interface method casts those two to the types it needs, with kind choosing the
 * branch where one method serves several uses. The paths cover a traced factory call, loading
 * queued events and their metadata from SQLite, deleting events by id, forwarding to two
 * delegates, posting billing outcomes to the billing manager's handler, and Firebase Remote Config
 * fetch and real-time stream handling. The casts are unchecked, so a caller must pair each kind
 * with the target and payload types its branch expects, or a ClassCastException follows.
 */
package admob.adapter;

import B2.D_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import billing.BillingManager;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import dispatch.BillingException;
import app.dispatch.BillingResultListener;
import app.dispatch.ErrorNotifyTask;
import app.dispatch.MultiActionTask;
import app.dispatch.PurchaseNotifyTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// Callback that runs one of several behaviours, chosen by kind.
public final class TaskContinuation implements Q2.e_2, p3.a_2, p.a_2, v1.b_2, u1.g, Continuation {
    public final Object payload;
    public final int kind;
    public final Object target;

    public TaskContinuation(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructor, but payload comes first and must be a String.
     */
    public TaskContinuation(String payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 3 runs the emitter's factory inside a Trace section named by the payload; the finally
     * block closes the section even when the factory throws. Any other kind reads the Context from
     * the container, has the target derive a string from it, and pairs that string with the
     * payload in a new w3.a_2.
     */
    public Object a(E1.b_2 container) {
        return switch (kind) {
            case 3 -> {
                Q2.b_2 emitter = (Q2.b_2) target;
                String name = (String) payload;
                try {
                    Trace.beginSection(name);
                    yield emitter.f.a(container);
                } finally {
                    Trace.endSection();
                }
            }
            default -> {
                Context context = (Context) container.get(Context.class);
                String iid = ((D_2) target).d(context);
                yield new w3.a_2((String) payload, iid);
            }
        };
    }

    public Object apply(Object input) {
        return switch (kind) {
            case 5 -> {
                tl response = (tl) input;
                // Kind 5 hands the input to AppLovinAdImpl.b, with payload and target both cast to
                // String.
                yield AppLovinAdImpl.b((String) payload, (String) target, response);
            }
            default -> {
                // Loads events for the context, fills up with the other priorities, then attaches their metadata.
                SQLiteDatabase db = (SQLiteDatabase) input;
                u1.i_2 store = (u1.i_2) target;
                u1.a_2 config = store.f;
                // config.b caps the first query and also the total across all priorities. For
                // example, with a cap of 100 and 60 events loaded first, the next priority may add
                // at most 40; if it fills those, remaining reaches 0 and the loop stops.
                int limit = config.b;
                n1.j_2 eventContext = (n1.j_2) payload;
                ArrayList<u1.b_2> events = store.e(db, eventContext, limit);
                for (k1.c_2 priority : k1.c_2.values()) {
                    // The context's own priority is skipped because its events were already loaded
                    // above.
                    if (priority != eventContext.c) {
                        int remaining = config.b - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(store.e(db, eventContext.b(priority), remaining));
                    }
                }
                HashMap<Long, Set<u1.h_2>> metadata = new HashMap<>();
                // Builds a clause from the loaded ids; events 4 and 7 give "event_id IN (4,7)".
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    selection.append(events.get(i).a);
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"},
                        selection.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Metadata rows are grouped into one set per event id.
                        Set<u1.h_2> entries = metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            metadata.put(eventId, entries);
                        }
                        entries.add(new u1.h_2(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
                ListIterator<u1.b_2> iterator = events.listIterator();
                while (iterator.hasNext()) {
                    u1.b_2 event = iterator.next();
                    // Events without metadata rows stay in the list unchanged.
                    if (!metadata.containsKey(event.a)) {
                        continue;
                    }
                    n1.h_2 eventBuilder = event.c.c();
                    long eventId = event.a;
                    for (u1.h_2 entry : metadata.get(eventId)) {
                        eventBuilder.a(entry.a, entry.b);
                    }
                    n1.i_2 rebuilt = eventBuilder.b();
                    // iterator.set replaces the element in place, keeping its id, its b field and
                    // its position, but with a rebuilt payload that carries every name/value pair.
                    iterator.set(new u1.b_2(eventId, event.b, rebuilt));
                }
                yield events;
            }
        };
    }

    public Object b() {
        return switch (kind) {
            case 6 -> {
                u1.i_2 store = (u1.i_2) ((t1.h_2) target).c;
                Iterable<Long> ids = (Iterable<Long>) payload;
                // getClass throws NullPointerException here if the store is null, before any SQL
                // runs.
                store.getClass();
                // Kind 6 skips the delete entirely when there are no ids.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + u1.i_2.h(ids);

                    SQLiteDatabase db = store.a();
                    db.compileStatement(sql).execute();

                }

                yield null;
            }

            default -> {
                // Records each entry's count under the invalid-payload reason.
                t1.h_2 visitor = (t1.h_2) target;
                visitor.getClass();
                Map<String, Integer> markers = (Map<String, Integer>) payload;
                // Entries are reported in the map's iteration order; an empty map reports nothing.
                for (Map.Entry<String, Integer> entry : markers.entrySet()) {
                    String path = entry.getKey();

                    ((u1.i_2) visitor.i).f(entry.getValue().intValue(), q1.c_2.INVALID_PAYLOD, path);
                }

                yield null;
            }
        };
    }

    // Forwards to both delegates.
    public void c(p3.b_2 callback) {
        // Target gets the callback before payload; if the first call throws, the second is not
        // made.
        p3.a_2 first = (p3.a_2) target;
        first.c(callback);
        p3.a_2 second = (p3.a_2) payload;
        second.c(callback);
    }

    public void postPurchase(X0.f_2 result) {
        // The result and purchase go to the manager's handler as action 1, so they are handled on
        // that handler's thread rather than the caller's.
        BillingManager bm = (BillingManager) target;
        ((Handler) bm.handler).post(new MultiActionTask(bm, result, (Purchase) payload, 1));
    }

    public void handleInventory(X0.f_2 response, List purchases) {
        BillingResultListener listener = (BillingResultListener) payload;
        BillingManager bm = (BillingManager) target;
        Handler main = (Handler) bm.handler;
        // Each failure is thrown as an exception and caught below: a nonzero response code, an
        // empty list, or no purchase chosen by pickPurchase. A null list also ends up here,
        // through NullPointerException. The listener therefore gets exactly one post: a purchase
        // or an error.
        try {
            if (response.a != 0) {
                throw new BillingException("Failed to query inventory, negative result received.");
            } else if (purchases.size() < 1) {
                throw new BillingException("No purchases received.");
            } else {
                Purchase purchase = bm.pickPurchase(purchases);
                if (purchase == null) {
                    throw new BillingException("No valid purchase found.");
                } else {
                    main.post(new PurchaseNotifyTask(listener, purchase, 0));
                }
            }
        } catch (Exception e) {
            main.post(new ErrorNotifyTask(listener, e, 1));
        }
    }

    public Object then(Task task) {
        return switch (kind) {
            case 10 -> {
                y3.g remoteConfig = (y3.g) target;
                final HashMap customSignalsToUpdate = (HashMap) payload;

                // Kind 10 hands the task to remoteConfig.b with a zero argument and the custom
                // signals map.
                yield remoteConfig.b(task, 0L, customSignalsToUpdate);
            }

            case 11 -> recordFetchOutcome(task);

            default -> {
                y3.l_2 streamRetryHandler = (y3.l_2) target;
                final Task connection = (Task) payload;

                HttpURLConnection v = null;
                Integer num = null;
                try {
                    try {
                        // A failed connection task becomes an IOException, which the inner catch
                        // logs. The code after the try then runs with no connection and no status.
                        // Since num is null, z is true, so l is called with the current time and h
                        // is called.
                        if (!connection.isSuccessful()) {
                            throw new IOException(connection.getException());
                        }

                        // Marks the stream active; both exit paths below call i(false).
                        streamRetryHandler.i(true);
                        HttpURLConnection httpURLConnection = (HttpURLConnection)
                                connection.getResult();
                        v = httpURLConnection;

                        int num1 = httpURLConnection.getResponseCode();
                        num = num1;

                        if (num1 == 200) {
                            // Connected: reset the retry count and start listening for updates.
                            synchronized (streamRetryHandler) {
                                streamRetryHandler.c = 8;
                            }

                            streamRetryHandler.o.e(0, y3.j_2.f);
                            streamRetryHandler.k(v).c();
                        }
                    } catch (IOException ioException) {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ioException);
                    }
                } catch (Throwable throwable) {
                    y3.l_2.b(v);
                    streamRetryHandler.i(false);
                    boolean z;
                    // z is false only when a status code was read and y3.l_2.d rejects it.
                    if (num != null && !y3.l_2.d(num.intValue())) {
                        z = false;
                    } else {
                        z = true;
                    }

                    if (z) {
                        streamRetryHandler.n.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        streamRetryHandler.l(new Date(currentTimeMillis));
                    }

                    // z being false implies that num is non-null, so unboxing it here cannot fail.
                    // For status 403, the message is replaced by text that f reads from the
                    // connection's error stream.
                    if (!z && (num.intValue() != 200)) {
                        String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        if (num.intValue() == 403) {
                            str = y3.l_2.f(v.getErrorStream());
                        }

                        int intValue = num;
                        x3.g remoteConfigException = new x3.g(intValue, 0, str);
                        streamRetryHandler.g(remoteConfigException);
                    } else {
                        streamRetryHandler.h();
                    }

                    throw throwable;
                }

                y3.l_2.b(v);
                streamRetryHandler.i(false);
                boolean z;
                if (num != null && !y3.l_2.d(num.intValue())) {
                    z = false;
                } else {
                    z = true;
                }

                if (z) {
                    streamRetryHandler.n.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    streamRetryHandler.l(new Date(currentTimeMillis));
                }

                if (!z && (num.intValue() != 200)) {
                    String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                    if (num.intValue() == 403) {
                        str = y3.l_2.f(v.getErrorStream());
                    }

                    x3.g remoteConfigException = new x3.g(num.intValue(), 0, str);
                    streamRetryHandler.g(remoteConfigException);
                } else {
                    streamRetryHandler.h();
                }

                // Returns an already completed task, so the continuation chain carries on with a
                // null result.
                yield Tasks.forResult(null);
            }
        };
    }

    private Object recordFetchOutcome(Task task) {
        y3.g remoteConfig = (y3.g) target;
        Date date = (Date) payload;
        remoteConfig.getClass();
        // On success, both values go into a single edit, applied asynchronously while holding the
        // lock object backoffMetadata.b. The fetch time comes from the Date in the payload, not
        // from the current clock.
        if (task.isSuccessful()) {
            // The fetch succeeded, so reset the backoff metadata.
            y3.j_2 backoffMetadata = remoteConfig.g;
            synchronized (backoffMetadata.b) {
                backoffMetadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            // Throttled fetches and other failures are recorded differently.
            Exception exception = task.getException();
            // A failed task with no exception records nothing.
            if (exception != null) {
                if (exception instanceof x3.f_2) {
                    remoteConfig.g.g();
                } else {
                    remoteConfig.g.f();
                }
            }
        }
        // The same task is returned, so later continuations see the original outcome.
        return task;
    }

}
