/*
 * Bridges a rewarded-ad provider to the SDK. A subclass calls the protected final event methods as
 * its provider reports progress. Unless the adapter is inactive, each method records a state log,
 * sends an event report and forwards the event to the RewardedAdapterListener. requestAd stores
 * the options, listener and click handler before starting the request, and preRequestAd rejects a
 * missing options object or listener. A successful load may arm an expiration timer, which showAd,
 * stopAllAction or destroy cancels; isAdInvalidated combines that expiration flag, the active
 * state and whether showAd already ran.
 */
package com.naver.gfpsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.naver.ads.util.DelayedAction;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.ErrorCode;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.RewardItem;
import com.naver.gfpsdk.RewardedAdOptions;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.RewardedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public abstract class GfpRewardedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = "GfpRewardedAdAdapter";

    /**
     * Set by the expiration timer or by adExpired and never cleared in this class, so once it is
     * true the ad stays invalidated.
     */
    final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    /**
     * Flipped to true by the first successful showAd; a second showAd sees it and reports an error
     * instead of showing again.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    /**
     * Timer bound to a main-looper Handler. It is armed in adLoaded and cancelled by showAd,
     * stopAllAction and destroy.
     */
    final DelayedAction expirationAction = new DelayedAction(new Handler(Looper.getMainLooper()));
    /**
     * Sentinel -1: a getExpirationDelay of -1 makes adLoaded skip scheduling. The elapsed-time
     * constant shares the same value.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;
    protected RewardedAdOptions rewardedAdOptions;

    /**
     * Assigned by requestAd and cleared by destroy. Event methods read it through
     * getAdapterListener, so a null field never causes a null dereference there.
     */
    RewardedAdapterListener adapterListener;

    protected GfpRewardedAdAdapter(@NonNull Context context,
                                   @NonNull AdParam adParam,
                                   @NonNull Ad ad,
                                   @NonNull AdapterHost adapterHost,
                                   @NonNull Bundle extras) {
        super(context, adParam, ad, adapterHost, extras);
    }

    /**
     * Implement this method to define whether this ad adapter is loaded.
     */
    public abstract boolean isLoaded();

    /**
     * Returns the delay after which a loaded ad expires, or -1 if it never expires.
     */
    @NonNull
    public abstract Long getExpirationDelay();


    /**
     * Returns whether the ad has expired, is no longer active or has already been shown.
     */
    public boolean isAdInvalidated() {
        // True if any one of these holds: the timer fired or adExpired was called, the adapter is
        // no longer active, or showAd already succeeded.
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    /**
     * This method set expired property true;
     */
    protected void adExpired() {
        isAdExpiration.set(true);
    }

    /**
     * This method is reported invoke a callback and report that the ad has been loaded.
     */
    protected final void adLoaded() {
        Logger.i(LOG_TAG, createEventLogMessage("adLoaded"));

        // The call is still logged above, but an inactive adapter records nothing, reports nothing
        // and does not notify the listener.
        if (!isActive()) {
            return;
        }

        saveMajorStateLog("LOADED");

        // The response time comes from the extras Bundle; Bundle.getLong yields 0 when the key is
        // absent.
        eventReporter.loaded(new EventReporterQueries.Builder()
                .setTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(getCreativeType())
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .setEventMode(EventMode.NORMAL)
                .build());
        getAdapterListener().onAdLoaded(this);

        // The delay is read separately for this check, for the schedule and for the log message.
        // Example: a delay of -1 arms nothing, so the ad stays valid until it is shown or the
        // adapter goes inactive. Any other value schedules the flag flip, and the scheduling
        // happens after the listener has already been told of the load.
        if(getExpirationDelay() != -1)
            expirationAction.schedule(getExpirationDelay(), () -> {
                // The ad was not shown in time, so mark it as expired.
                Logger.d(LOG_TAG, String.format(Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        getClass().getSimpleName(), getExpirationDelay()));

                isAdExpiration.set(true);
            });
    }

    /**
     *재생이 요청되었음을 알리는 이벤트를 발송합니다.
     */
    protected final void adRequested() {
        Logger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }

        // Only records a state log; unlike the other events it sends no report and calls no
        // listener.
        saveStateLog("REQUESTED_TO_PROVIDER");
    }
    /**
     * Reports that the ad view has been attached.
     */
    protected final void adAttached() {
        Logger.i(LOG_TAG, createEventLogMessage("adAttached"));
        if (!isActive()) {
            return;
        }

        // Records both a state log and the major RENDERED state, so the rewarded flow marks
        // rendering at attach time.
        saveStateLog("ATTACHED");
        saveMajorStateLog("RENDERED");
        eventReporter.attached(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    /**
     * The ad view is shown here.
     */
    protected final void adStarted() {
        Logger.i(LOG_TAG, createEventLogMessage("adStarted"));
        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.started(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType()).build());
        getAdapterListener().onAdStarted(this);
    }

    /**
     * Reports a viewable impression of the ad.
     */
    protected final void adViewableImpression() {
        Logger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.viewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    /**
     * It means that the landing page of the ad was opened.
     */
    @Override
    protected final void adClicked() {
        Logger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (!isActive()) {
            return;
        }

        // Base click handling runs only for active adapters, and before this class records its own
        // state and report.
        super.adClicked();
        saveStateLog("CLICKED");
        eventReporter.clicked(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
        getAdapterListener().onAdClicked(this);
    }

    /**
     * It means that the ad was fully shown.
     * The ad has completed play without closing.
     */
    protected final void adCompleted(@NonNull RewardItem rewardItem) {
        // The reward type and amount are logged before the active check, so they appear even when
        // the event is then dropped.
        Logger.i(LOG_TAG, createEventLogMessage(String.format(Locale.getDefault(), "adCompleted: type[%s], amount[%d]", rewardItem.getType(), rewardItem.getAmount())));
        if (!isActive()) {
            return;
        }

        saveStateLog("COMPLETED");
        eventReporter.completed(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
        getAdapterListener().onAdCompleted(this, rewardItem);
    }

    /**
     * It means that the ad was fully shown and closed.
     */
    protected final void adClosed(Long elapsedTime) {
        Logger.i(LOG_TAG, createEventLogMessage("adClosed"));
        if (!isActive()) {
            return;
        }

        saveStateLog("CLOSED");
        // elapsedTime is passed into the report exactly as the subclass supplies it.
        eventReporter.closed(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setElapsedTime(elapsedTime)
                .build());
        getAdapterListener().onAdClosed(this);
    }

    /**
     * It means that the ad could not be loaded.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        // Neither this method nor adStartError has an isActive guard, so errors are reported and
        // forwarded even after the adapter has gone inactive.
        eventReporter.loadError(new EventReporterQueries.Builder()
                .setTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onAdFailedToLoad(this, error);
    }

    /**
     * It means that the ad was not to be fully shown.
     */
    @Override
    protected void adStartError(@NonNull GfpError error) {
        eventReporter.startError(new EventReporterQueries.Builder()
                .setTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * This method resets the callback.
     */
    @Override
    public void destroy() {
        super.destroy();
        // Cancelled after the base teardown, so a pending timer does not fire on a destroyed
        // adapter.
        expirationAction.cancel();
        // With the field null, later event calls reach the no-op listener that getAdapterListener
        // installs.
        adapterListener = null;
    }

    @Override
    protected void stopAllAction() {
        super.stopAllAction();
        // Stopping actions also disarms the expiration timer and leaves isAdExpiration at its
        // current value.
        expirationAction.cancel();
    }

    /**
     * This method returns the creative type.
     */
    public AdType getCreativeType() {
        // Maps the creative type name carried by the ad response to an AdType; what an unknown
        // name yields is decided by AdType.valueOfCreativeTypeName.
        return AdType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        // Runs after the base checks. requestAd sets both fields, and if either is null the
        // pre-request step fails.
        Validate.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    protected final RewardedAdapterListener getAdapterListener() {
        // Lazily installs a listener whose callbacks do nothing, so events that arrive before
        // requestAd or after destroy are dropped silently instead of failing. The no-op stays in
        // the field until requestAd replaces it.
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {

                @Override
                public void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError) {

                }

                @Override
                public void onAdStarted(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardItem rewardItem) {

                }

                @Override
                public void onAdClosed(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpRewardedAdAdapter adapter) {

                }
            };
        }

        return adapterListener;
    }

    /**
     * Requests an ad. The click handler of the param takes precedence over that of the ad options.
     */
    public final void requestAd(@NonNull RewardedAdMutableParam param,
                                @NonNull RewardedAdapterListener adapterListener) {
        this.rewardedAdOptions = param.getRewardedAdOptions();
        this.adapterListener = adapterListener;
        // The param's handler takes precedence, then the options' handler. If both are null, the
        // clickHandler held before is left unchanged.
        if (param.getClickHandler() != null) {
            this.clickHandler = param.getClickHandler();
        } else if (rewardedAdOptions.getClickHandler() != null) {
            this.clickHandler = rewardedAdOptions.getClickHandler();
        }
        internalRequestAd();
    }


    /**
     * If the ad was already shown, reports an error and returns false. Otherwise disarms the
     * expiration timer, marks the ad as shown and returns true.
     */
    public boolean showAd(Activity activity) {
        // Attachment is recorded before the duplicate check, so a repeated call records ATTACHED
        // again before reporting the error.
        adAttached();

        if(showAdCalled.get()) {
            adError(GfpError.create(ErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", getClass().getSimpleName())));
            return false;
        }

        // Disarming the timer here means that an ad shown in time is not later flagged as expired
        // by it.
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }
}
