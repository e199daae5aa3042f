/*
 * Base class that interstitial mediation adapters extend. Subclasses report provider lifecycle
 * through the final ad* hooks; each hook logs, checks isActive(), may record adapter state, fires
 * a tracking event with the creative type and forwards to the InterstitialAdapterListener.
 * requestAd stores the options, the listener and an optional click handler, then calls
 * internalRequestAd, and preRequestAd refuses a null options or listener field. After a load, an
 * expiry timer may be scheduled. That timer and showAd, which succeeds only once, together decide
 * isAdInvalidated. destroy and stopAllAction cancel the timer, and destroy also drops the listener
 * so later hooks reach a do-nothing listener.
 */
package com.naver.gfpsdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.OneTimeAction;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpInterstitialAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.InterstitialAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for interstitial ad adapters
 */
public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = "GfpInterstitialAdAdapter";

    /**
     * Sentinel that getExpirationDelay returns to mean no expiry; adLoaded schedules nothing when
     * the delay equals -1.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;

    /**
     * The same -1 sentinel, under a name meant for elapsed-time values.
     */
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;

    /**
     * Set to true only by the expiry callback scheduled in adLoaded; once true, isAdInvalidated
     * reports the ad as unusable.
     */
    protected final AtomicBoolean isAdExpiration = new AtomicBoolean(false);

    protected GfpInterstitialAdOptions interstitialAdOptions;

    /**
     * Null until requestAd and again after destroy; hooks read it through getAdapterListener so
     * they never dereference null.
     */
    @VisibleForTesting
    InterstitialAdapterListener adapterListener;

    /**
     * Flipped to true by the first successful showAd; a later showAd sees it and fails, and
     * isAdInvalidated treats the ad as used.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);

    /**
     * Expiry timer built on a Handler for the main looper; scheduled in adLoaded and cancelled by
     * showAd, destroy and stopAllAction.
     */
    @VisibleForTesting
    final OneTimeAction expirationAction = new OneTimeAction(new Handler(Looper.getMainLooper()));

    protected GfpInterstitialAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    protected final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));
        // Moves the adapter to RENDERED before firing ATTACHED. showAd calls this at its start,
        // including on a repeated call that then fails.
        if (isActive()) {
            saveState(AdapterState.RENDERED);
            fireEvent(
                AdapterEventType.ATTACHED,
                new EventReporterQueries.Builder()
                    .setCreativeType(this.getCreativeType())
                    .build()
            );
        }
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // Base click handling runs before the CLICKED event and the listener call.
            super.adClicked();
            fireEvent(
                AdapterEventType.CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    protected final void adClosed(Long elapsedTimeMillis) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClosed"));
        if (isActive()) {
            // elapsedTimeMillis is passed to the CLOSED event unchanged.
            fireEvent(
                AdapterEventType.CLOSED,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setElapsedTimeMillis(elapsedTimeMillis)
                    .build()
            );
            getAdapterListener().onAdClosed(this);
        }
    }

    @Override
    protected void adLoadError(@NonNull GfpError gfpError) {
        // Load and start errors are reported even when the adapter is not active, unlike the
        // success hooks. A missing adcall_response_time extra reads as 0 from the Bundle.
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );
        getAdapterListener().onAdFailedToLoad(this, gfpError);
    }

    protected final void adLoaded() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        // State and listener are updated only while active, but the ack impression below is
        // reported either way.
        if (isActive()) {
            saveState(AdapterState.LOADED);

            getAdapterListener().onAdLoaded(this);

            // Example: a delay of -1 skips scheduling. Any other value is handed to
            // expirationAction, whose callback later logs a warning and marks the ad expired.
            if (getExpirationDelay().longValue() != INVALID_EXPIRE_TIME) {
                expirationAction.schedule(getExpirationDelay(), () -> {
                    NasLogger.w(LOG_TAG, String.format(
                        Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        getClass().getSimpleName(),
                        getExpirationDelay()
                    ));

                    isAdExpiration.set(true);
                });
            }
        }

        // The ack impression carries the ack time, the ad-call response time, the elapsed time
        // since caching and the NORMAL stat type.
        eventReporter.reportAckImpression(
            new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build()
        );
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.REQUESTED_TO_PROVIDER,
                null
            );
        }
    }

    @Override
    protected void adStartError(@NonNull GfpError gfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );
        // A failure to show goes to onAdFailedToShow, separate from the onAdFailedToLoad path.
        getAdapterListener().onAdFailedToShow(this, gfpError);
    }

    protected final void adStarted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adStarted"));
        if (isActive()) {
            // The rendered impression is paired with onAdStarted; the viewable impression below
            // fires its event without any listener call.
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdStarted(this);
        }
    }

    protected final void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));

        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
        }
    }

    @Override
    public void destroy() {
        // Base teardown runs first. Then the timer is cancelled so it cannot mark a destroyed ad
        // as expired, and the listener is dropped.
        super.destroy();
        expirationAction.cancel();
        adapterListener = null;
    }

    protected final InterstitialAdapterListener getAdapterListener() {
        // Lazily installs a listener whose methods do nothing, so hooks fired before requestAd or
        // after destroy are ignored. It stays in place until requestAd replaces it.
        if (adapterListener == null) {
            adapterListener = new InterstitialAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter) { }

                @Override
                public void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError) { }

                @Override
                public void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError) { }

                @Override
                public void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter) { }

                @Override
                public void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter) { }

                @Override
                public void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter) { }
            };
        }
        return adapterListener;
    }

    public CreativeType getCreativeType() {
        // Maps the creative type name carried by the Ad to the CreativeType enum.
        return CreativeType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    /**
     * @return The time to expire from the moment the Ad was successfully received and prepared.
     */
    @NonNull
    public abstract Long getExpirationDelay();

    /**
     * @return True if Ad is expired or already used, otherwise false.
     */
    public boolean isAdInvalidated() {
        // True when the expiry timer has fired, when the adapter is no longer active, or when
        // showAd has already succeeded; any one of these is enough.
        return this.isAdExpiration.get() || !isActive() || this.showAdCalled.get();
    }

    public abstract boolean isLoaded();

    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        // These check the fields directly rather than going through getAdapterListener.
        Validate.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void requestAd(
        @NonNull InterstitialAdMutableParam adMutableParam,
        @NonNull InterstitialAdapterListener adapterListener
    ) {
        this.interstitialAdOptions = adMutableParam.getInterstitialAdOptions();
        this.adapterListener = adapterListener;
        // A null click handler leaves any existing clickHandler in place.
        if (adMutableParam.getClickHandler() != null) {
            this.clickHandler = adMutableParam.getClickHandler();
        }

        // Options and listener are stored before internalRequestAd so that preRequestAd's null
        // checks can see them.
        internalRequestAd();
    }

    @Override
    protected boolean shouldCaptureViewForDebugger() {
        return false;
    }

    @CallSuper
    public boolean showAd(@NonNull Activity activity) {
        adAttached();
        // Example: the first call finds false, cancels the timer, sets the flag and returns true.
        // A second call finds true, reports INTERSTITIAL_RENDERING_ERROR through adError and
        // returns false. Overrides must call this method, and a false return means the show was
        // refused.
        if (showAdCalled.get()) {
            adError(GfpError.create(
                GfpErrorType.INTERSTITIAL_RENDERING_ERROR,
                "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                String.format("%s has already been tried or shown.", getClass().getSimpleName())
            ));
            return false;
        }
        // Cancelling at show time keeps a shown ad from being flagged as expired later.
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }

    @Override
    protected void stopAllAction() {
        super.stopAllAction();
        // Stopping also cancels a pending expiry, so a stopped adapter is not marked expired
        // afterwards.
        expirationAction.cancel();
    }
}
