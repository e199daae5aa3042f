/*
 * Base for interstitial adapters: requestAd stores the options and listener and starts the shared
 * request flow, and subclasses report provider progress through the ad* methods. Each of those
 * methods is guarded by isActive(), except the error paths. When a load succeeds, a delayed action
 * on a main-looper Handler is scheduled from getExpirationDelay to mark the ad as expired. showAd
 * cancels that action and allows only one show per adapter, and isAdInvalidated combines expiry,
 * isActive and the one-show flag. Reports are tagged with the creative type parsed from the ad
 * response and carry no ad size.
 */
package com.naver.gfpsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;
import com.naver.ads.util.DelayedAction;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.ErrorCode;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.InterstitialAdOptions;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {

	private static final String LOG_TAG = GfpInterstitialAdAdapter.class.getSimpleName();

	/**
	 * A boxed sentinel. The check in adLoaded unboxes it, so a delay of -1 turns off the
	 * expiration timer.
	 */
	protected static final Long INVALID_EXPIRE_TIME = -1L;

	protected InterstitialAdOptions interstitialAdOptions;
	InterstitialAdapterListener adapterListener;

	/**
	 * Set to true by the expiration callback and never reset in this class; once true,
	 * isAdInvalidated returns true.
	 */
	final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
	/**
	 * Turns true on the first showAd call, and later calls see it and fail.
	 */
	protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
	/**
	 * Bound to a Handler on the main looper, so the expiry callback runs on the main thread.
	 * showAd, stopAllAction and destroy all cancel it.
	 */
	final DelayedAction expirationAction = new DelayedAction(new Handler(Looper.getMainLooper()));

	protected GfpInterstitialAdAdapter(
		@NonNull final Context context,
		@NonNull final AdParam adParam,
		@NonNull final Ad ad,
		@NonNull final AdapterHost adapterHost,
		@NonNull final Bundle extraParameters
	) {
		super(context, adParam, ad, adapterHost, extraParameters);
	}

	@Override
	protected void preRequestAd() throws Exception {
		super.preRequestAd();
		Validate.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.");
		Validate.checkNotNull(adapterListener, "Adapter listener is null.");
	}

	/**
	 * Prepare to load Ad using the provided ad configuration.
	 *
	 * @param adOptions   the interstitial ad configuration.
	 * @param adapterListener    the interstitial ad listener.
	 */
	public final void requestAd(
		@NonNull final InterstitialAdOptions adOptions,
		@NonNull final InterstitialAdapterListener adapterListener
	) {
		// Both fields are assigned before internalRequestAd and are the ones preRequestAd requires
		// to be non-null.
		this.adapterListener = adapterListener;
		this.interstitialAdOptions = adOptions;
		internalRequestAd();
	}

	protected final void adRequested() {
		Logger.debug(LOG_TAG, createEventLogMessage("adRequested"));
		if (isActive()) {
			saveStateLog("REQUESTED_TO_PROVIDER");
		}
	}

	protected final void adAttached() {
		Logger.debug(LOG_TAG, createEventLogMessage("adAttached"));
		if (isActive()) {
			saveStateLog("ATTACHED");
			// Unlike a banner, an interstitial counts as RENDERED when it is attached, not when it
			// loads.
			saveMajorStateLog("RENDERED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder().creativeType(getCreativeType());
			eventReporter.reportAttached(queryBuilder.build());
		}
	}

	/**
	 * See {@link InterstitialAdapterListener#onAdLoaded(GfpInterstitialAdAdapter)}.
	 */
	protected final void adLoaded() {
		Logger.debug(LOG_TAG, createEventLogMessage("adLoaded"));
		if (isActive()) {
			saveMajorStateLog("LOADED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(getCreativeType())
				.elapsedTimeMillis(getAckImpressionTimeMillis())
				.adCallResponseTime(extraParameters.getLong("adcall_response_time"))
				.eventMode(EventMode.NORMAL);
			eventReporter.reportLoaded(queryBuilder.build());

			// The listener hears about the load before the expiration timer is scheduled.
			getAdapterListener().onAdLoaded(this);
			// Example: a delay of 3600 schedules the action, which later sets isAdExpiration; a
			// delay of -1 skips scheduling, so the ad never expires by time.
			if (getExpirationDelay().longValue() != INVALID_EXPIRE_TIME) {
				expirationAction.schedule(
					getExpirationDelay(), () -> {
						// getExpirationDelay is called again inside the callback, so the logged
						// value is whatever it returns at that moment.
						Logger.info(
							LOG_TAG,
							String.format(
								Locale.US,
								"%s expired since it was not shown within %d seconds of it being loaded.",
								getClass().getSimpleName(),
								getExpirationDelay()
							)
						);
						isAdExpiration.set(true);
					}
				);
			}
		}
	}

	@Override
	protected void adLoadError(@NonNull GfpError error) {
		// No isActive guard: the failure is reported and forwarded to onAdFailedToLoad even for an
		// inactive adapter.
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getLoadErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportLoadError(queryBuilder.build());
		getAdapterListener().onAdFailedToLoad(this, error);
	}

	/**
	 * See {@link InterstitialAdapterListener#onAdFailedToShow(GfpInterstitialAdAdapter, GfpError)}.
	 */
	@Override
	protected void adStartError(@NonNull GfpError error) {
		// A start error is reported as a start error but reaches the listener as onAdFailedToShow.
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getStartErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportStartError(queryBuilder.build());
		getAdapterListener().onAdFailedToShow(this, error);
	}

	/**
	 * See {@link InterstitialAdapterListener#onAdStarted(GfpInterstitialAdAdapter)}.
	 */
	protected final void adStarted() {
		Logger.debug(LOG_TAG, createEventLogMessage("adStarted"));
		if (isActive()) {
			// The start of display is recorded as the rendered impression, and it is the only
			// impression event that notifies the listener; adViewableImpression only reports.
			saveStateLog("OCCURRED_RENDERED_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder().creativeType(getCreativeType());
			eventReporter.reportRenderedImpression(queryBuilder.build());
			getAdapterListener().onAdStarted(this);
		}
	}

	protected final void adViewableImpression() {
		Logger.debug(LOG_TAG, createEventLogMessage("adViewableImpression"));
		if (isActive()) {
			saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder().creativeType(getCreativeType());
			eventReporter.reportViewableImpression(queryBuilder.build());
		}
	}

	/**
	 * See {@link InterstitialAdapterListener#onAdClicked(GfpInterstitialAdAdapter)}.
	 */
	@Override
	protected final void adClicked() {
		Logger.debug(LOG_TAG, createEventLogMessage("adClicked"));
		if (isActive()) {
			super.adClicked();
			saveStateLog("CLICKED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder().creativeType(getCreativeType());
			eventReporter.reportClicked(queryBuilder.build());
			getAdapterListener().onAdClicked(this);
		}
	}

	protected final void adClosed() {
		Logger.debug(LOG_TAG, createEventLogMessage("adClosed"));
		if (isActive()) {
			// A close is logged and forwarded but not sent to the event reporter.
			saveStateLog("CLOSED");
			getAdapterListener().onAdClosed(this);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// The pending expiration is cancelled so its callback cannot fire after destroy.
		expirationAction.cancel();
		adapterListener = null;
	}

	protected final InterstitialAdapterListener getAdapterListener() {
		// Never returns null: an empty listener is created and stored when none is set, so
		// callbacks arriving after destroy are dropped.
		if (adapterListener == null) {
			adapterListener = new InterstitialAdapterListener() {
				@Override
				public void onAdLoaded(@NonNull final GfpInterstitialAdAdapter adapter) {

				}

				@Override
				public void onAdFailedToLoad(@NonNull final GfpInterstitialAdAdapter adapter, @NonNull final GfpError error) {

				}

				@Override
				public void onAdFailedToShow(@NonNull final GfpInterstitialAdAdapter adapter, @NonNull final GfpError error) {

				}

				@Override
				public void onAdStarted(@NonNull final GfpInterstitialAdAdapter adapter) {

				}

				@Override
				public void onAdClicked(@NonNull final GfpInterstitialAdAdapter adapter) {

				}

				@Override
				public void onAdClosed(@NonNull final GfpInterstitialAdAdapter adapter) {

				}
			};
		}
		return adapterListener;
	}

	/**
	 * Delay in seconds after loading before the ad expires.
	 *
	 * @return {@link #INVALID_EXPIRE_TIME} to disable expiration.
	 */
	@NonNull
	public abstract Long getExpirationDelay();

	public AdType getCreativeType() {
		// Recomputed on each call from the creative type name carried by the ad.
		return AdType.valueOfCreativeTypeName(ad.getCreativeType());
	}

	// This adapter needs to check whether it is destroyed, expired or already shown.
	public boolean isAdInvalidated() {
		return isAdExpiration.get() || !isActive() || showAdCalled.get();
	}

	/**
	 * Determine if it is loaded.
	 *
	 * @return true if loaded.
	 */
	public abstract boolean isLoaded();

	/**
	 * The entry point where you should show the actual ad content when it is ready.
	 */
	public boolean showAd(@NonNull Activity activity) {
		// adAttached runs on every call, before the one-show check, so a repeated call still
		// records ATTACHED and RENDERED while the adapter is active.
		adAttached();
		// Example: the first call finds false, cancels expiry, sets the flag and returns true. A
		// second call finds true, raises INTERSTITIAL_RENDERING_ERROR through adError and returns
		// false.
		if (showAdCalled.get()) {
			adError(
				GfpError.create(
					ErrorCode.INTERSTITIAL_RENDERING_ERROR,
					"GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
					String.format(
						"%s has already been tried or shown.",
						getClass().getSimpleName()
					)
				)
			);
			return false;
		} else {
			// Cancelling before setting the flag means a shown ad can no longer be marked expired.
			expirationAction.cancel();
			showAdCalled.set(true);
			return true;
		}
	}

	@Override
	protected void stopAllAction() {
		super.stopAllAction();
		// The expiration timer is cancelled together with the actions the base class stops.
		expirationAction.cancel();
	}
}
