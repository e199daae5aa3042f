/*
 * Base for adapters whose provider may return either a banner or a native ad: requestAd stores
 * both option sets, the click handler and a CombinedAdapterListener, then starts the shared
 * request flow. The adLoaded overload the subclass calls records which kind arrived in
 * creativeType: NATIVE for the NativeNormalApi overload, BANNER for the one that reads
 * getBannerAdView. Later logs and reports are tagged with that type. The banner path starts view
 * observation at load; the native path uses startTrackingView, trackViewSuccess and untrackView to
 * mark rendering and to start or pause observation. destroy clears the listener and resets the
 * type to UNKNOWN.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdSize2;
import com.naver.gfpsdk.ErrorCode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdOptions;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.NativeAdOptions;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import logging.Logger;

public abstract class GfpCombinedAdAdapter extends GfpAdAdapter{
	private static final String LOG_TAG = GfpCombinedAdAdapter.class.getSimpleName();
	protected BannerAdOptions bannerAdOptions;
	protected NativeAdOptions nativeAdOptions;
	protected CombinedAdapterListener adapterListener;
	/**
	 * Stays UNKNOWN until one of the adLoaded overloads runs, so any event reported before a load
	 * carries UNKNOWN.
	 */
	AdType creativeType = AdType.UNKNOWN;

	protected GfpCombinedAdAdapter(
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
		// All three values come from requestAd. The listener field is read directly because
		// getAdapterListener would hide a missing one behind a no-op.
		Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
		Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
		Validate.checkNotNull(adapterListener, "Adapter listener is null.");
	}

	public final void requestAd(@NonNull UnifiedAdMutableParam adParam, @NonNull CombinedAdapterListener adapterListener) {
		this.bannerAdOptions = adParam.getBannerAdOptions();
		this.nativeAdOptions = adParam.getNativeAdOptions();
		this.clickHandler = adParam.getClickHandler();

		this.adapterListener = adapterListener;
		internalRequestAd();
	}

	@Override
	protected void onAttached() {
		adAttached();
	}

	@Override
	protected final void onActiveView() {
		adViewableImpression();
	}

	protected final void adAttached() {
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("adAttached[%s]", getCreativeType())));
		if (isActive()) {
			saveStateLog("ATTACHED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(getCreativeType())
				.adSize(getBannerAdSize());
			eventReporter.reportAttached(queryBuilder.build());
		}
	}

	protected final void startTrackingView() {
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("startTrackingView[%s]", getCreativeType())));
		// On the native path this records RENDERED, which the banner adLoaded writes for itself.
		if (isActive()) {
			saveMajorStateLog("RENDERED");
		}
	}

	protected final void trackViewSuccess(@NonNull View adView) {
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("trackViewSuccess[%s]", getCreativeType())));
		if (isActive()) {
			saveStateLog("TRACKED_VIEW");
			// Observation starts on whichever view the subclass passes in, not on getBannerAdView.
			startViewObserver(adView);
		}
	}

	protected final void untrackView() {
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("untrackView[%s]", getCreativeType())));
		if (isActive()) {
			// The observer is paused, not stopped, before UNTRACKED_VIEW is logged.
			pauseViewObserver();
			saveStateLog("UNTRACKED_VIEW");
		}
	}

	protected final void adLoaded(NativeNormalApi adView){
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("adLoaded[%s]", getCreativeType())));
		if(isActive()){
			// The type is set before the report so the loaded event is tagged NATIVE. This path
			// adds no ad size and starts no view observer.
			creativeType = AdType.NATIVE;
			saveMajorStateLog("LOADED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.elapsedTimeMillis(getAckImpressionTimeMillis())
				.creativeType(creativeType)
				.adCallResponseTime(extraParameters.getLong("adcall_response_time"))
				.eventMode(EventMode.NORMAL);
			eventReporter.reportLoaded(queryBuilder.build());

			getAdapterListener().onAdLoaded(this, adView);
		}
	}

	/**
	 * See {@link CombinedAdapterListener#onAdLoaded(GfpCombinedAdAdapter, View, AdSize2)}.
	 */
	protected final void adLoaded() {
		Logger.debug(LOG_TAG, createEventLogMessage("adLoaded[Banner]"));
		if (isActive()) {
			// BANNER is recorded before the null check, so even a no-fill result leaves
			// creativeType as BANNER until destroy.
			creativeType = AdType.BANNER;
			View bannerAdView = getBannerAdView();
			// A null banner view is turned into LOAD_NO_FILL_ERROR through adError, in place of a
			// load report.
			if (bannerAdView == null) {
				adError(
					GfpError.create(
						ErrorCode.LOAD_NO_FILL_ERROR,
						"GFP_NO_FILL",
						"Banner ad view is null."
					)
				);
			} else {
				// Same order as the banner adapter: LOADED and RENDERED together, then the
				// observer, the loaded report, and finally the listener with the view and size.
				saveMajorStateLog("LOADED");
				saveMajorStateLog("RENDERED");

				startViewObserver(getBannerAdView());
				// A missing adcall_response_time extra reads as 0 through Bundle.getLong.
				EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
					.elapsedTimeMillis(getAckImpressionTimeMillis())
					.creativeType(creativeType)
					.adSize(getBannerAdSize())
					.adCallResponseTime(extraParameters.getLong("adcall_response_time"))
					.eventMode(EventMode.NORMAL);
				eventReporter.reportLoaded(queryBuilder.build());
				getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
			}
		}
	}

	@Override
	protected void adLoadError(@NonNull GfpError error) {
		// No isActive guard here: load and start errors are always reported and forwarded.
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getLoadErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportLoadError(queryBuilder.build());
		getAdapterListener().onLoadError(this, error);
	}

	/**
	 * See {@link CombinedAdapterListener#onStartError(GfpCombinedAdAdapter, GfpError)}.
	 */
	@Override
	protected void adStartError(@NonNull GfpError error) {
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getStartErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportStartError(queryBuilder.build());
		getAdapterListener().onStartError(this, error);
	}

	protected final void adRenderedImpression() {
		// Nothing in this class calls this method, since there is no onImpress1px override here.
		// Rendered impressions are reported only when a subclass calls it, and the listener is not
		// notified.
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("adRenderedImpression[%s]", getCreativeType())));
		if (isActive()) {
			saveStateLog("OCCURRED_RENDERED_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(getCreativeType())
				.adSize(getBannerAdSize());
			eventReporter.reportRenderedImpression(queryBuilder.build());
		}
	}

	/**
	 * See {@link CombinedAdapterListener#onAdImpression(GfpCombinedAdAdapter)}.
	 */
	void adViewableImpression() {
		// Package-private and reached from onActiveView. It is the only impression path that
		// notifies onAdImpression.
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("adViewableImpression[%s]", getCreativeType())));
		if (isActive()) {
			saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(getCreativeType())
				.adSize(getBannerAdSize());
			eventReporter.reportViewableImpression(queryBuilder.build());
			getAdapterListener().onAdImpression(this);
		}
	}

	/**
	 * See {@link CombinedAdapterListener#onAdClicked(GfpCombinedAdAdapter)}.
	 */
	@Override
	protected final void adClicked() {
		Logger.debug(LOG_TAG, createEventLogMessage(String.format("adClicked[%s]", getCreativeType())));
		if (isActive()) {
			super.adClicked();
			saveStateLog("CLICKED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(getCreativeType())
				.adSize(getBannerAdSize());
			eventReporter.reportClicked(queryBuilder.build());
			getAdapterListener().onAdClicked(this);
		}
	}

	protected final void adRequested() {
		Logger.debug(LOG_TAG, createEventLogMessage("adRequested"));
		if (isActive()) {
			saveStateLog("REQUESTED_TO_PROVIDER");
		}
	}

	public final AdType getCreativeType() {
		// Read by log lines and reports, so the value depends on which adLoaded overload ran last.
		return creativeType;
	}

	@Override
	public void destroy() {
		super.destroy();
		adapterListener = null;
		// Reset so that anything reported after destroy carries UNKNOWN again.
		creativeType = AdType.UNKNOWN;
	}

	final CombinedAdapterListener getAdapterListener() {
		// Never returns null: an empty listener is created when none is set, so callbacks arriving
		// after destroy are dropped.
		if (adapterListener == null) {
			adapterListener = new CombinedAdapterListener() {
				@Override
				public void onAdLoaded(@NonNull final GfpCombinedAdAdapter adapter, @NonNull final NativeNormalApi adView) {

				}

				@Override
				public void onAdLoaded(@NonNull final GfpCombinedAdAdapter adapter, @NonNull final View view, final AdSize2 adSize) {

				}

				@Override
				public void onAdClicked(@NonNull final GfpCombinedAdAdapter adapter) {

				}

				@Override
				public void onAdImpression(@NonNull final GfpCombinedAdAdapter adapter) {

				}

				@Override
				public void onLoadError(@NonNull final GfpCombinedAdAdapter adapter, @NonNull final GfpError error) {

				}

				@Override
				public void onStartError(@NonNull final GfpCombinedAdAdapter adapter, @NonNull final GfpError error) {

				}


			};
		}
		return adapterListener;
	}

	protected abstract View getBannerAdView();

	/**
	 * getBannerAdView is read only on the banner path, but getBannerAdSize is read by the attach,
	 * impression and click reports for every creative type.
	 */
	protected abstract AdSize2 getBannerAdSize();
}
