/*
 * Base class for rewarded-ad mediation adapters. requestAd stores the options and listener, picks
 * a click handler, then starts the load through internalRequestAd, and preRequestAd refuses to run
 * unless both were set. Subclasses report provider events through the protected final hooks
 * (adRequested, adLoaded, adAttached, adStarted, adCompleted, adClosed and so on); when the
 * adapter is active, each hook fires a tracking event and forwards it to the
 * RewardedAdapterListener. After a load, an optional main-thread expiration timer runs, and showAd
 * cancels it and marks the ad as shown; isAdInvalidated combines both flags. Server reward
 * verification needs setRewardCallbackParam before requestAdVerification, which fetches in the
 * background and passes the verdict to the external listener and to this adapter's overridable
 * callbacks.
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
import com.naver.ads.deferred.CancellationTokenSource;
import com.naver.ads.deferred.Deferrer;
import com.naver.ads.util.OneTimeAction;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpRewardItem;
import com.naver.gfpsdk.GfpRewardedAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.RewardStatus;
import com.naver.gfpsdk.internal.mediation.RewardVerificationListener;
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.reward.RewardCallbackFetcher;
import com.naver.gfpsdk.internal.services.reward.RewardCallbackParam;
import com.naver.gfpsdk.internal.services.reward.RewardCallbackRequest;
import com.naver.gfpsdk.internal.services.reward.RewardCallbackResponse;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpRewardedAdAdapter extends GfpAdAdapter implements RewardVerificationListener {

    private static final String LOG_TAG = GfpRewardedAdAdapter.class.getSimpleName();
    /**
     * -1 means "never expires": adLoaded compares getExpirationDelay() to it with equals, so
     * returning -1 skips the timer. INVALID_ELAPSED_TIME holds the same -1 value.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;

    /**
     * Only ever set to true in this class, by the expiration timer or by adExpired. Once set,
     * isAdInvalidated stays true.
     */
    protected final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    /**
     * Set by the first accepted showAd. Any later showAd sees it and fails with a rendering error
     * instead of showing again.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    protected GfpRewardedAdOptions rewardedAdOptions;

    @VisibleForTesting
    RewardedAdapterListener adapterListener;
    @VisibleForTesting
    final OneTimeAction expirationAction = new OneTimeAction(new Handler(Looper.getMainLooper()));
    /**
     * requestAdVerification creates it on first use and reuses it afterwards. Load and start
     * errors cancel it and set it to null, which cancels the token held by any fetch still
     * running.
     */
    private CancellationTokenSource cancellationTokenSource = null;

    /**
     * While null, requestAdVerification returns at once, so no server verification happens.
     */
    private RewardCallbackParam rewardCallbackParam = null;
    @VisibleForTesting
    RewardVerificationListener rewardVerificationListener = null;

    protected GfpRewardedAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Saves RENDERED and reports ATTACHED. showAd calls this before its repeat check, so a
     * rejected second show still reports ATTACHED if the adapter is active.
     */
    protected final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));
        if (!isActive()) {
            return;
        }

        saveState(AdapterState.RENDERED);
        fireEvent(AdapterEventType.ATTACHED, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .build()
        );
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (!isActive()) {
            return;
        }

        super.adClicked();

        fireEvent(AdapterEventType.CLICKED, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .build()
        );
        getAdapterListener().onAdClicked(this);
    }

    /**
     * elapsedTimeMillis goes into the CLOSED event as given, without checks.
     */
    protected final void adClosed(Long elapsedTimeMillis) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClosed"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.CLOSED, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .setElapsedTimeMillis(elapsedTimeMillis)
            .build()
        );
        getAdapterListener().onAdClosed(this);
    }

    protected final void adCompleted(@NonNull GfpRewardItem item) {
        NasLogger.i(LOG_TAG, createEventLogMessage(
            String.format(Locale.getDefault(), "adCompleted: type[%s], amount[%d]", item.getType(), item.getAmount())
        ));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.COMPLETED, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .build()
        );
        getAdapterListener().onAdCompleted(this, item);
    }

    /**
     * Subclasses that override this must call super. Otherwise an ad the provider says has expired
     * is not counted by isAdInvalidated.
     */
    @CallSuper
    protected void adExpired() {
        isAdExpiration.set(true);
    }

    /**
     * Unlike most hooks, this one is not gated by isActive(). Bundle.getLong returns 0 when
     * "adcall_response_time" is missing, so the event then carries 0.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        if (cancellationTokenSource != null) {
            NasLogger.w(LOG_TAG, "adLoadError - is it recycled?");
            cancellationTokenSource.cancel();
            cancellationTokenSource = null;
        }

        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, new EventReporterQueries.Builder()
            .setResponseTimeMillis(getLoadErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .build()
        );
        getAdapterListener().onAdFailedToLoad(this, error);
    }

    /**
     * The state change, the listener call and the expiration timer happen only while active, but
     * the ack impression below is reported in every case. For example, getExpirationDelay()
     * returning -1 schedules nothing, while any other value is passed to schedule. The value is
     * read again inside the log lambda, so subclasses should return a stable value.
     */
    protected final void adLoaded() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this);

            if (!INVALID_EXPIRE_TIME.equals(getExpirationDelay())) {
                expirationAction.schedule(getExpirationDelay(), () -> {
                    NasLogger.w(LOG_TAG, String.format(Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        this.getClass().getSimpleName(),
                        getExpirationDelay()
                    ));
                    isAdExpiration.set(true);
                });
            }
        }

        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setCreativeType(getCreativeType())
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .setEventTrackingStatType(EventTrackingStatType.NORMAL)
            .build()
        );
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }
        fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
    }

    @Override
    protected void adStartError(@NonNull GfpError error) {
        if (cancellationTokenSource != null) {
            NasLogger.w(LOG_TAG, "adStartError - is it recycled?");
            cancellationTokenSource.cancel();
            cancellationTokenSource = null;
        }

        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, new EventReporterQueries.Builder()
            .setResponseTimeMillis(getStartErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .build()
        );
        getAdapterListener().onAdFailedToShow(this, error);
    }

    protected final void adStarted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adStarted"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .build()
        );
        getAdapterListener().onAdStarted(this);
    }

    protected final void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .build()
        );
    }

    /**
     * Rewarded adapters opt out of debugger view capture.
     */
    @Override
    protected boolean shouldCaptureViewForDebugger() {
        return false;
    }

    @Override
    public void destroy() {
        // The base teardown runs first. Cancelling the timer afterwards keeps the expiration
        // lambda from firing on a destroyed adapter, and clearing the listener makes later hooks
        // fall back to the no-op listener.
        super.destroy();

        expirationAction.cancel();
        adapterListener = null;
    }

    /**
     * Gets whether the current ad has been invalidated and can no longer be shown.
     */
    public boolean isAdInvalidated() {
        // For example, an active adapter that is loaded, not expired and not yet shown returns
        // false. After showAd succeeds, after expiry or once the adapter is inactive, it returns
        // true.
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    /**
     * Gets whether an ad has been successfully loaded.
     */
    public abstract boolean isLoaded();

    /**
     * Gets the CreativeType
     */
    public CreativeType getCreativeType() {
        // The ad's creative type name is mapped through CreativeType.valueOfCreativeTypeName.
        // Every event in this class uses that result.
        return CreativeType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    /**
     * Gets the expiration delay time value of ad. If it returns -1, it means there is no expiration date.
     */
    @NonNull
    public abstract Long getExpirationDelay();

    /**
     * Installs a no-op listener the first time it finds none, so hooks fired before requestAd or
     * after destroy do not throw. Because this assigns the field, calling it before requestAd also
     * fills the field that preRequestAd checks.
     */
    protected final RewardedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {

                @Override
                public void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdStarted(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdClosed(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError) {

                }

                @Override
                public void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpRewardItem reward) {

                }
            };
        }
        return adapterListener;
    }

    /**
     * Both values are set by requestAd, so that method must run before the load reaches this
     * check.
     */
    @Override
    @CallSuper
    protected void preRequestAd() throws Exception {
        super.preRequestAd();

        Validate.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @Override
    protected void stopAllAction() {
        super.stopAllAction();

        expirationAction.cancel();
    }

    /**
     * Informs the adapter that the ad should be displayed.
     */
    @CallSuper
    public boolean showAd(Activity activity) {
        adAttached();

        if (showAdCalled.get()) {
            adError(GfpError.create(GfpErrorType.REWARDED_RENDERING_ERROR,
                "GFP_FAILED_TO_RENDER_REWARDED_AD",
                String.format("%s has already been tried or shown.", getClass().getSimpleName())));
            return false;
        }
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }

    /**
     * Does nothing by default; subclasses can override it to close a showing ad.
     */
    public void requestToClose() {

    }

    /**
     * Requests an ad from this adapter with the specified ad parameters.
     */
    public final void requestAd(
        @NonNull RewardedAdMutableParam rewardedAdMutableParam,
        @NonNull RewardedAdapterListener listener
    ) {
        rewardedAdOptions = rewardedAdMutableParam.getRewardedAdOptions();
        adapterListener = listener;

        if (rewardedAdMutableParam.getClickHandler() != null) {
            clickHandler = rewardedAdMutableParam.getClickHandler();
        } else if (rewardedAdOptions.getClickHandler() != null) {
            clickHandler = rewardedAdOptions.getClickHandler();
        }
        internalRequestAd();
    }

    /**
     * Either argument may be null. A null param turns verification off, and a null listener means
     * only this adapter's own callbacks are notified.
     */
    public void setRewardCallbackParam(
        RewardCallbackParam rewardCallbackParam,
        RewardVerificationListener rewardVerificationListener
    ) {
        this.rewardCallbackParam = rewardCallbackParam;
        this.rewardVerificationListener = rewardVerificationListener;
    }

    @VisibleForTesting
    void handleRewardStatus(RewardStatus status) {
        NasLogger.d(LOG_TAG, "handleRewardStatus: " + status.name());
        if (status == RewardStatus.SUCCESS) {
            if (rewardVerificationListener != null) {
                rewardVerificationListener.onSuccessServerRewardVerification();
            }
            onSuccessServerRewardVerification();
        } else if (status == RewardStatus.FAIL) {
            GfpError error = GfpError.create(GfpErrorType.REWARDED_ERROR, "GFP_INTERNAL_ERROR", "Receive reject status from server");
            if (rewardVerificationListener != null) {
                rewardVerificationListener.onFailedServerRewardVerification(error);
            }
            onFailedServerRewardVerification(error);
        } else {
            if (rewardVerificationListener != null) {
                rewardVerificationListener.onReceiveErrorServerRewardVerification();
            }
            onReceiveErrorServerRewardVerification();
        }
    }

    /**
     * Each call starts a new background fetch, and all of them share one cancellation source. A
     * duplicate of the stored param builds the request.
     */
    public void requestAdVerification() {
        if (rewardCallbackParam == null) {
            return;
        }

        if (cancellationTokenSource == null) {
            cancellationTokenSource = new CancellationTokenSource();
        }

        // Copied into a local so the lambda keeps its token even if an error handler later sets
        // the field to null.
        final CancellationTokenSource tokenSource = cancellationTokenSource;
        Deferrer.callInBackground(() -> {
            RewardCallbackResponse response = RewardCallbackFetcher.fetch(
                new RewardCallbackRequest.Factory(rewardCallbackParam.duplicate()),
                rewardCallbackParam.getCallTimeoutMillis(),
                tokenSource.getToken()
            );

            handleRewardStatus(RewardStatus.fromServerResponse(response));
            return response;
        }).addFailureCallback(e -> {
            NasLogger.w(LOG_TAG, "requestAdVerification failed - " + e.getClass().getSimpleName());
            if (rewardVerificationListener != null) {
                rewardVerificationListener.onReceiveErrorServerRewardVerification();
            }
            onReceiveErrorServerRewardVerification();
        });
    }

    /**
     * The default verification callbacks only log; subclasses override them to react to the
     * verdict.
     */
    @Override
    public void onSuccessServerRewardVerification() {
        NasLogger.d(LOG_TAG, "onSuccessServerRewardVerification");
    }

    @Override
    public void onFailedServerRewardVerification(@NonNull GfpError error) {
        NasLogger.d(LOG_TAG, "onFailedServerRewardVerification");
    }

    @Override
    public void onReceiveErrorServerRewardVerification() {
        NasLogger.d(LOG_TAG, "onReceiveErrorServerRewardVerification");
    }
}
