/*
 * Holds process-wide ad request context: locale, location, user agent, request timeouts and the
 * advertising id. init builds the single instance and then starts provider setup, and getInstance
 * throws until init has run. The constructor fetches the advertising id on a background thread.
 * setAdIdInitializedListener queues listeners while that fetch runs and calls each of them once it
 * ends, whether it succeeded or not. The timeout setters replace negative values with 60000 ms.
 */
package com.naver.gfpsdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.naver.gfpsdk.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdManager {

    private final static String LOG_TAG = AdManager.class.getSimpleName();

    /**
     * Set only by init; each call to init replaces it and starts a new id fetch.
     */
    static AdManager manager;

    final Locale locale;
    final Location location;
    final String userAgent;
    /**
     * Written by the fetch thread; it is null until the fetch succeeds and stays null if the fetch
     * fails.
     */
    AdvertisingIdClient.Info advertisingClientInfo;

    /**
     * Guarded by this instance's monitor together with the two flags, and emptied when the fetch
     * ends.
     */
    List<AdIdInitializedListener> adIdInitializedListeners = new ArrayList<>();
    boolean isAdIdInitializing;
    /**
     * Becomes true when the fetch ends, even after a failure, so it means finished, not succeeded.
     */
    boolean isAdIdInitialized;

    long bannerAdRequestTimeout;
    long videoAdRequestTimeout;
    long nativeAdRequestTimeout;
    boolean isDebugMode;

    public static AdManager getInstance() {
        AdManager manager = AdManager.manager;
        if (manager == null) {
            // Thrown whenever init has not yet assigned the instance.
            throw new GfpInitializationException();
        }
        return manager;
    }

    public static void init(Application application, GfpSdkConfiguration configuration) {
        manager = new AdManager(application, configuration);

        // The order matters: the instance must exist first, because AdProviderManager.initialize
        // calls getInstance to register its listener.
        AdProviderManager.getInstance().initialize(application, configuration.getProviderOptionsMap());
    }

    AdManager(Application application, GfpSdkConfiguration configuration) {
        // The constructor copies timeouts as given, without the check for negative values that the
        // setters apply.
        GfpLogger.logLevel = configuration.getLogLevel();
        bannerAdRequestTimeout = configuration.getBannerAdRequestTimeout();
        videoAdRequestTimeout = configuration.getVideoAdRequestTimeout();
        nativeAdRequestTimeout = configuration.getNativeAdRequestTimeout();

        locale = CommonUtils.getLocale(application);
        location = CommonUtils.getLocation(application);
        userAgent = createUserAgent(application);

        isAdIdInitializing = true;
        isAdIdInitialized = false;
        // getAdvertisingIdInfo blocks and cannot be called on the main thread, so it runs on a
        // thread of its own.
        new Thread(() -> {
            try {
                advertisingClientInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);

            } catch (IllegalStateException |GooglePlayServicesRepairableException | IOException |
                    GooglePlayServicesNotAvailableException e) {
                GfpLogger.e(LOG_TAG, "initialize ad id failed", e);

            } finally {
                List<AdIdInitializedListener> listeners;
                // Inside the lambda, this is the AdManager, so the flag change and the listener
                // snapshot share the lock with setAdIdInitializedListener. A listener added
                // earlier is in the snapshot; one added later is called directly.
                synchronized (this) {
                    isAdIdInitializing = false;
                    isAdIdInitialized = true;
                    listeners = new ArrayList<>(adIdInitializedListeners);
                    adIdInitializedListeners.clear();
                }
                // Listeners run on the fetch thread, outside the lock, so they can call
                // synchronized methods of this class.
                for (AdIdInitializedListener listener : listeners) {
                    listener.onInitialized();
                }
            }
        }).start();
    }

    synchronized void setAdIdInitializedListener(AdIdInitializedListener listener) {
        // Queued listeners later run on the fetch thread; once the fetch has ended, a new listener
        // runs at once on the caller's thread.
        if (isAdIdInitializing) {
            adIdInitializedListeners.add(listener);

        } else if (isAdIdInitialized) {
            listener.onInitialized();
        }
    }

    String createUserAgent(Application application) {
        String versionName = "unknown";
        try {
            // If the package info is missing, the version stays "unknown" and the user agent is
            // still built.
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            GfpLogger.v(LOG_TAG, "set UA : unknown app version", e);
        }

        // The format holds the OS release, the device model, the app label, the app version and a
        // fixed SDK version.
        String userAgent = String.format("nApps( Android %s; %s; %s; %s) glad/%s",
                Build.VERSION.RELEASE,
                Build.MODEL,
                application.getApplicationInfo().loadLabel(application.getPackageManager()),
                versionName,
                "1.3.1");
        return CommonUtils.normalizeToAsciiFromText(userAgent);
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAdId() {
        // Returns null while the fetch is still running or after it failed.
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            return null;
        }
        return advertisingClientInfo.getId();
    }

    public boolean isLimitAdTrackingEnabled() {
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            // Returns false when no id info is available.
            return false;
        }
        return advertisingClientInfo.isLimitAdTrackingEnabled();
    }

    public Location getLocation() {
        return location;
    }

    public String getLanguage() {
        // The locale from CommonUtils can be null; language and country are then null too.
        if (locale == null) {
            return null;
        }
        return locale.getLanguage();
    }

    public String getCountry() {
        if (locale == null) {
            return null;
        }
        return locale.getCountry();
    }

    public long getBannerAdRequestTimeout() {
        return bannerAdRequestTimeout;
    }

    public void setBannerAdRequestTimeout(long bannerAdRequestTimeout) {
        // Negative values fall back to 60000 ms; zero is kept as given.
        if (bannerAdRequestTimeout < 0) {
            this.bannerAdRequestTimeout = 60000L;
        } else {
            this.bannerAdRequestTimeout = bannerAdRequestTimeout;
        }
    }

    public long getVideoAdRequestTimeout() {
        return videoAdRequestTimeout;
    }

    public void setVideoAdRequestTimeout(long videoAdRequestTimeout) {
        if (videoAdRequestTimeout < 0) {
            this.videoAdRequestTimeout = 60000L;
        } else {
            this.videoAdRequestTimeout = videoAdRequestTimeout;
        }
    }

    public long getNativeAdRequestTimeout() {
        return nativeAdRequestTimeout;
    }

    public void setNativeAdRequestTimeout(long nativeAdRequestTimeout) {
        if (nativeAdRequestTimeout < 0) {
            this.nativeAdRequestTimeout = 60000L;
        } else {
            this.nativeAdRequestTimeout = nativeAdRequestTimeout;
        }
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    interface AdIdInitializedListener {
        void onInitialized();
    }
}
