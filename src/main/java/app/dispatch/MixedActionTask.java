/*
 * Packs one of many unrelated deferred actions into a Runnable. The constructor stores an int
 * selector and two untyped objects, and run() switches on the selector, casts both objects to the
 * types that case expects and performs that action. Nothing is checked at construction, so objects
 * of the wrong type fail with ClassCastException only when run() reaches the cast. Selectors 0 to
 * 27 each have a case, and any other value takes the default branch, which finishes a JobScheduler
 * job.
 */
package app.dispatch;

import Q2.o_2;
import Q2.q_2;

import W2.n_2;

import Y2.g;

import Z2.v0_2;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import billing.BillingManager;

import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import events.BillingEventHandler;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import n1.r_2;

public final class MixedActionTask implements Runnable {
    public final Object payload;
    public final Object target;
    // Selects which action run() performs.
    public final int type;

    /**
     * The selector comes first, then target, then payload, whereas MultiActionTask takes its
     * selector last, so argument order differs between the two.
     */
    public MixedActionTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BillingManager manager = (BillingManager) ((BillingEventHandler) this.target).manager;
                // The discarded getClass() call throws NullPointerException at once when the
                // handler has no manager, before any other work is done.
                manager.getClass();
                Context appContext = (Context)this.payload;
                // A null context skips the call entirely. Otherwise any exception from reading the
                // client or from d() is printed and swallowed, so run() does not throw from this
                // case.
                if (appContext != null) {
                    try {
                        X0.b_2 billingClient = (X0.b_2)manager.billingClient;
                        BillingEventHandler connectionListener = new BillingEventHandler(2, manager, appContext, false);
                        billingClient.d(connectionListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                // A null listener drops the message. The payload must be a String or null, and a
                // null message is passed on as it is.
                BillingResultListener listener = (BillingResultListener)this.target;
                if (listener != null) {
                    String message = (String)this.payload;
                    listener.onError(message);
                }
                break;
            case 2:
                H.b_2 fontProcessor = (H.b_2)this.target;
                Typeface typeface = (Typeface)this.payload;
                fontProcessor.j(typeface);
                break;
            case 3:
                q_2 wrapper = (q_2)this.target;
                p3.b_2 provider = (p3.b_2)this.payload;
                // This check runs before the lock is taken and requires field b to still hold
                // q_2.d. After this case has stored a provider in b, a later run on the same
                // wrapper fails here.
                if (wrapper.b != q_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                p3.a_2 pendingProvider;
                // Reading and clearing a and storing the provider happen under one lock, so other
                // synchronized code never sees only half of the swap. The pending object's c() is
                // called only after the lock is released.
                synchronized (wrapper) {
                    pendingProvider = wrapper.a;
                    wrapper.a = null;
                    wrapper.b = provider;
                }
                pendingProvider.c(provider);
                break;
            case 4:
                o_2 queue = (o_2)this.target;
                p3.b_2 pendingTask = (p3.b_2)this.payload;
                synchronized (queue) {
                    // While b is null, the task object itself is kept in a. Once b exists, get()
                    // is called and its result is added, and that call runs while the queue's lock
                    // is held.
                    if (queue.b == null) {
                        queue.a.add(pendingTask);
                    } else {
                        queue.b.add(pendingTask.get());
                    }
                }
                break;
            case 5:
                R2.a_2 activity = (R2.a_2)this.target;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the runnable runs. They are not restored afterwards, so they stay
                // in effect for later work on the same thread.
                android.os.Process.setThreadPriority(activity.c);
                StrictMode.ThreadPolicy policy = activity.d;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                Runnable r = (Runnable)this.payload;
                r.run();
                break;
            case 6:
                Callable callable = (Callable)this.target;
                w3.c_2 holder = (w3.c_2)this.payload;
                try {
                    // A normal result goes to h() and any Exception from call() goes to i() on the
                    // same future. An Error is not caught and propagates out of run().
                    Object result = callable.call();
                    R2.i_2 future = (R2.i_2)holder.c;
                    future.h(result);
                } catch (Exception e) {
                    R2.i_2 future = (R2.i_2)holder.c;
                    future.i(e);
                }
                break;
            case 7:
                n_2 factory = (n_2)this.target;
                String featureName = (String)this.payload;
                factory.c(featureName, Boolean.FALSE);
                break;
            case 8:
                c3.c_2 wrapper3 = (c3.c_2)this.target;
                g dbHelper = (g)wrapper3.b;
                dbHelper.h(wrapper3.a, (List)this.payload);
                break;
            // Cases 9 through 24 each cast target and payload and pass both to one static method
            // of the target's class. Nothing else happens in them.
            case 9:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2)this.target, (AppLovinAd)this.payload);
                break;
            case 10:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2)this.target, (MotionEvent)this.payload);
                break;
            case 11:
                com.applovin.impl.adview.a_2.u((com.applovin.impl.adview.a_2)this.target, (WebView)this.payload);
                break;
            case 12:
                AppLovinAdServiceImpl.c((AppLovinAdServiceImpl)this.target, (p9)this.payload);
                break;
            case 13:
                NativeCrashReporter.a((NativeCrashReporter)this.target, (com.applovin.impl.sdk.e_2.b_2)this.payload);
                break;
            case 14:
                com.applovin.impl.sdk.i_2.d((com.applovin.impl.sdk.i_2)this.target, (Activity)this.payload);
                break;
            case 15:
                com.applovin.impl.sdk.i_2.a((com.applovin.impl.sdk.i_2)this.target, (String)this.payload);
                break;
            case 16:
                j_2.k((j_2)this.target, (AppLovinSdkInitializationConfiguration)this.payload);
                break;
            case 17:
                k_2.a((k_2)this.target, (AppLovinBidTokenCollectionListener)this.payload);
                break;
            case 18:
                m_2.a((m_2)this.target, (Long)this.payload);
                break;
            case 19:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2)this.target, (AppLovinNativeAdImpl)this.payload);
                break;
            case 20:
                com.applovin.impl.sdk.q_2.e((com.applovin.impl.sdk.q_2)this.target, (List)this.payload);
                break;
            case 21:
                com.applovin.impl.sdk.q_2.c((com.applovin.impl.sdk.q_2)this.target, (String)this.payload);
                break;
            case 22:
                com.applovin.impl.sdk.q_2.a((com.applovin.impl.sdk.q_2)this.target, (GetTopicsRequest)this.payload);
                break;
            case 23:
                ImageViewUtils.b((ImageView)this.target, (Bitmap)this.payload);
                break;
            case 24:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)this.target, (AppLovinAd)this.payload);
                break;
            case 25:
                d3.c_2 sender = (d3.c_2)this.target;
                sender.getClass();
                try {
                    n1.q_2 transport = sender.h;
                    k1.c_2 priority = k1.c_2.HIGHEST;
                    // The variable transport is already declared as n1.q_2, so this test fails
                    // only when sender.h is null, and in that case the warning branch runs.
                    if (transport instanceof n1.q_2) {
                        n1.j_2 transportContext = transport.a.b(priority);
                        r_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = v0_2.s("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception e) {
                    // Failures are ignored; the latch is released regardless.
                }
                ((CountDownLatch)this.payload).countDown();
                break;
            case 26:
                Runnable task = (Runnable)this.payload;
                f.q_2 executor = (f.q_2)this.target;
                executor.getClass();
                // executor.a() sits in finally, so it runs whether or not the task throws. An
                // exception from the task still propagates after it.
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                break;
            case 27:
                ((ProfileInstallerInitializer)this.target).getClass();
                // On API 28 and above the main-looper handler comes from t0.i_2.a, while older
                // versions construct a Handler directly. Both post to the main thread.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? t0.i_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Random delay of 5 to 6 seconds.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                // Because Math.max yields 1000, nextInt returns 0 to 999. A draw of 437, for
                // example, posts the f.n_2 task carrying the payload context after 5437 ms.
                handler.postDelayed(new f.n_2((Context)this.payload, 1), nextInt + 5000);
                break;
            // Any selector not handled above reaches this branch, including negative values.
            // jobFinished is passed false, so the finished job is not rescheduled.
            default:
                int ignored = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.payload, false);
                break;
        }
    }
}
