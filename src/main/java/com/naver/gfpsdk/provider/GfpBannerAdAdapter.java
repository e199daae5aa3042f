/*
 * Base for banner ad adapters: requestAd copies the banner options, click handler, interest
 * listener and callback listener from a BannerAdMutableParam into fields, then starts the shared
 * request flow of GfpAdAdapter. Subclasses supply the view and size through getAdView and
 * getAdSize, and call the protected ad* methods as the provider reports progress. While isActive()
 * holds, each of those methods does some of three things: save a state log, send an event report
 * tagged BANNER with the current size, and forward to the BannerAdapterListener. Load and start
 * errors skip the isActive check. After destroy the listener is cleared, so later callbacks reach
 * a no-op listener.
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
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdOptions;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.LayoutType;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.BannerAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import java.util.Map;

import logging.Logger;

public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

	private static final String LOG_TAG = GfpBannerAdAdapter.class.getSimpleName();

	/**
	 * Assigned only in requestAd in this class; preRequestAd rejects a null value.
	 */
	protected BannerAdOptions bannerAdOptions;
	protected LayoutType layoutType;
	protected HostParam hostParam;
	protected UserShowInterestListener userShowInterestListener;
	/**
	 * Package-private. It is assigned by requestAd, replaced by a no-op instance in
	 * getAdapterListener when null, and cleared by destroy.
	 */
	BannerAdapterListener adapterListener;

	protected GfpBannerAdAdapter(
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
		// The listener field is read directly rather than through getAdapterListener, because that
		// method would substitute a no-op instance and hide a missing listener.
		Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
		Validate.checkNotNull(adapterListener, "Adapter listener is null.");
	}

	/**
	 * Prepare to load Ad using the provided ad configuration.
	 * @param adParam   the banner ad configuration.
	 * @param adapterListener    the banner ad listener.
	 */
	public final void requestAd(
		@NonNull final BannerAdMutableParam adParam,
		@NonNull final BannerAdapterListener adapterListener
	) {
		// Every field is filled before internalRequestAd runs, so nothing that request reaches
		// sees them unset.
		this.adapterListener = adapterListener;
		this.bannerAdOptions = adParam.getBannerAdOptions();
		this.clickHandler = adParam.getClickHandler();
		this.userShowInterestListener = adParam.getUserShowInterestListener();

		// These calls dereference bannerAdOptions, so the param must carry non-null options or
		// this line throws a NullPointerException.
		this.layoutType = bannerAdOptions.getLayoutType();
		this.hostParam = bannerAdOptions.getHostParam();
		this.activateObservingOnBackground = bannerAdOptions.getActivateObservingOnBackground();

		internalRequestAd();
	}

	/**
	 * Returns false by default, which lets onImpress1px report the rendered impression. A subclass
	 * that returns true must call adRenderedImpression itself, or no rendered impression is
	 * reported.
	 */
	protected boolean hasImpressionCallback() {
		return false;
	}

	@Override
	protected UserShowInterestListener getUserShowInterestListener() {
		return userShowInterestListener;
	}

	@Override
	protected void onAttached() {
		adAttached();
	}

	@Override
	protected final void onActiveView() {
		adViewableImpression();
	}

	@Override
	protected final void onImpress1px() {
		if (!hasImpressionCallback()) {
			adRenderedImpression();
		}
	}

	protected final void adAttached() {
		Logger.debug(LOG_TAG, createEventLogMessage("adAttached"));
		// Only the debug log runs when the adapter is inactive; the state log and the report are
		// skipped.
		if (isActive()) {
			saveStateLog("ATTACHED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(AdType.BANNER)
				.adSize(getAdSize());
			eventReporter.reportAttached(queryBuilder.build());
		}
	}

	/**
	 * See {@link BannerAdapterListener#onAdLoaded(GfpBannerAdAdapter, View, AdSize2)}.
	 */
	protected final void adLoaded() {
		Logger.debug(LOG_TAG, createEventLogMessage("adLoaded"));
		if (isActive()) {
			// A null view is treated as no fill: adError receives LOAD_NO_FILL_ERROR in place of
			// the load report, and onAdLoaded is not called.
			View adView = getAdView();
			if (adView == null) {
				adError(
					GfpError.create(
						ErrorCode.LOAD_NO_FILL_ERROR,
						"GFP_NO_FILL",
						"Banner ad view is null."
					)
				);
			} else {
				// A banner counts as rendered as soon as it loads, so LOADED and RENDERED are
				// saved together. View observation then starts on the same view that is handed to
				// the listener.
				saveMajorStateLog("LOADED");
				saveMajorStateLog("RENDERED");

				startViewObserver(getAdView());
				// Bundle.getLong returns 0 when the extras lack the adcall_response_time key, so a
				// missing value is reported as a zero response time.
				EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
					.creativeType(AdType.BANNER)
					.adSize(getAdSize())
					.elapsedTimeMillis(getAckImpressionTimeMillis())
					.adCallResponseTime(extraParameters.getLong("adcall_response_time"))
					.eventMode(EventMode.NORMAL);
				eventReporter.reportLoaded(queryBuilder.build());

				// The listener is notified last, after the state logs and the loaded report.
				getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
			}
		}
	}

	@Override
	protected void adLoadError(@NonNull GfpError error) {
		// Unlike the success callbacks, this has no isActive guard: the load error is reported and
		// forwarded even for an inactive adapter.
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getLoadErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportLoadError(queryBuilder.build());
		getAdapterListener().onLoadError(this, error);
	}

	/**
	 * See {@link BannerAdapterListener#onStartError(GfpBannerAdAdapter, GfpError)}.
	 */
	@Override
	protected void adStartError(@NonNull GfpError error) {
		// Same flow as adLoadError, but with the start-error elapsed time and onStartError.
		EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
			.elapsedTimeMillis(getStartErrorTimeMillis())
			.error(error)
			.adCallResponseTime(extraParameters.getLong("adcall_response_time"));
		eventReporter.reportStartError(queryBuilder.build());
		getAdapterListener().onStartError(this, error);
	}

	/**
	 * Called from {@link #onImpress1px()} only if {@link #hasImpressionCallback()} returns false.
	 */
	protected boolean adRenderedImpression() {
		Logger.debug(LOG_TAG, createEventLogMessage("adRenderedImpression"));
		// Returns true only when the impression was actually reported. No listener call is made
		// here; onAdImpression belongs to the viewable impression.
		if (isActive()) {
			saveStateLog("OCCURRED_RENDERED_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(AdType.BANNER)
				.adSize(getAdSize());
			eventReporter.reportRenderedImpression(queryBuilder.build());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * See {@link BannerAdapterListener#onAdImpression(GfpBannerAdAdapter)}.
	 */
	protected boolean adViewableImpression() {
		Logger.debug(LOG_TAG, createEventLogMessage("adViewableImpression"));
		if (isActive()) {
			saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(AdType.BANNER)
				.adSize(getAdSize());
			eventReporter.reportViewableImpression(queryBuilder.build());
			// The listener's impression callback is tied to the viewable impression, not the
			// rendered one.
			getAdapterListener().onAdImpression(this);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * See {@link BannerAdapterListener#onAdSizeChanged(GfpBannerAdAdapter, AdSize2)}.
	 */
	protected final void adSizeChanged() {
		Logger.debug(LOG_TAG, createEventLogMessage("adSizeChanged") + getAdSize());
		// A size change only reaches the listener; no state log or event report is made.
		if (isActive()) {
			getAdapterListener().onAdSizeChanged(this, getAdSize());
		}
	}

	/**
	 * See {@link BannerAdapterListener#onAdMetaChanged(GfpBannerAdAdapter, Map)}.
	 */
	protected final void adMetaChanged(Map<String, String> meta) {
		Logger.debug(LOG_TAG, createEventLogMessage("adMetaChanged") + meta);
		if (isActive()) {
			getAdapterListener().onAdMetaChanged(this, meta);
		}
	}

	protected void adMuted() {
		Logger.debug(LOG_TAG, createEventLogMessage("adMuted"));
		if (isActive()) {
			saveStateLog("MUTED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(AdType.BANNER)
				.adSize(getAdSize());
			eventReporter.reportMuted(queryBuilder.build());
			getAdapterListener().onAdMuted(this);
		}
	}

	/**
	 * See {@link BannerAdapterListener#onAdClicked(GfpBannerAdAdapter)}.
	 */
	@Override
	protected final void adClicked() {
		Logger.debug(LOG_TAG, createEventLogMessage("adClicked"));
		if (isActive()) {
			// The base click handling in super.adClicked runs first, followed by the state log,
			// the report and the listener call.
			super.adClicked();
			saveStateLog("CLICKED");
			EventReporterQueries.Builder queryBuilder = new EventReporterQueries.Builder()
				.creativeType(AdType.BANNER)
				.adSize(getAdSize());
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

	protected final BannerAdapterListener getAdapterListener() {
		// Never returns null. When no listener is set, or destroy has cleared it, an empty
		// implementation is created and stored, so late callbacks are dropped silently.
		if (adapterListener == null) {
			adapterListener = new BannerAdapterListener() {
				@Override
				public void onAdLoaded(@NonNull final GfpBannerAdAdapter adapter, @NonNull final View view, final AdSize2 adSize) {

				}

				@Override
				public void onLoadError(@NonNull final GfpBannerAdAdapter adapter, @NonNull final GfpError error) {

				}

				@Override
				public void onStartError(@NonNull final GfpBannerAdAdapter adapter, @NonNull final GfpError error) {

				}

				@Override
				public void onAdSizeChanged(@NonNull final GfpBannerAdAdapter adapter, final AdSize2 adSize) {

				}

				@Override
				public void onAdMetaChanged(@NonNull final GfpBannerAdAdapter adapter, @NonNull final Map<String, String> meta) {

				}

				@Override
				public void onAdMuted(@NonNull final GfpBannerAdAdapter adapter) {

				}

				@Override
				public void onAdImpression(@NonNull final GfpBannerAdAdapter adapter) {

				}

				@Override
				public void onAdClicked(@NonNull final GfpBannerAdAdapter adapter) {

				}
			};
		}
		return adapterListener;
	}

	@Override
	public void destroy() {
		super.destroy();
		// The listener is cleared after super.destroy, so callbacks arriving afterwards fall
		// through to the no-op listener from getAdapterListener.
		adapterListener = null;
	}

	/**
	 * Both are read repeatedly by the event methods. getAdView returning null at load time is
	 * treated as no fill.
	 */
	protected abstract AdSize2 getAdSize();

	protected abstract View getAdView();
}
