/*
 * Application that builds the app-wide objects once in onCreate and exposes them as fields, which
 * screens and services read through the application context. Settings load first, because
 * AppSettings.INSTANCE is null until then. The cache and the ad manager are created last.
 */
package cz.galmetra.boxing.round.interval.timer2;

import android.app.Application;
import android.app.NotificationManager;

import analytics.AnalyticsHolder;

import app.billing.BillingManager;
import app.events.AdManager;
import app.holder.TypedHolder;
import app.settings.AppSettings;
import app.sound.SoundPlayerPool;
import app.timer.service.ServiceConnector;
import app.timer.ui.PlatformCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppRegistry;

import cz.galmetra.boxing.round.interval.timer2.model.BoxingTimerSettings;

/**
 * Holds what the screens share: the service link, the sounds, billing, analytics, the remote
 * config defaults (cache, TypedHolder kind 7) and the ad manager.
 */
public class BoxingTimerApplication extends Application {
    public ServiceConnector serviceConnector;
    public SoundPlayerPool soundPlayers;
    public BillingManager billingManager;
    public AnalyticsHolder analyticsTracker;
    public TypedHolder cache;
    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.INSTANCE = BoxingTimerSettings.loadDefault(this);
        // Creating a channel that already exists does no harm, so this runs on every start.
        getSystemService(NotificationManager.class).createNotificationChannel(PlatformCompat.createBackgroundTimerChannel());
        serviceConnector = new ServiceConnector();
        soundPlayers = new SoundPlayerPool(this);
        billingManager = new BillingManager(this);
        analyticsTracker = new AnalyticsHolder(FirebaseAnalytics.getInstance(this));
        AppRegistry.initializeApp(this);
        // BillingManager reads cache only when it launches or queries, not when it is constructed,
        // so the cache can be created here after billing.
        cache = new TypedHolder();
        adManager = new AdManager(this);
    }
}
