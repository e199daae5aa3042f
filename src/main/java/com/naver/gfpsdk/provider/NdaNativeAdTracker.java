/*
 * Attaches an NdaNativeAd to a GfpNativeAdView and detaches it again. trackView moves the ad
 * view's assets container into an inner FrameLayout tagged with KEY. It then builds or reuses an
 * NdaMediaView inside the GfpMediaView, holding a new NdaNativeImageView with the ad's image.
 * Finally it registers the media view and asset views with the ad. untrackView empties and
 * detaches that inner container, clears the GfpMediaView and unregisters the ad.
 */
package com.naver.gfpsdk.provider;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;

import java.util.Map;

final class NdaNativeAdTracker extends NativeNormalAdTracker {

	/**
	 * Lookup key for both the inner ad container and the inner media view, and the tag that marks
	 * a container this class created.
	 */
	static final String KEY = "nda_nn";

	@NonNull
	private final NdaNativeAd nativeAd;

	NdaNativeAdTracker(@NonNull final GfpNativeAdOptions nativeAdOptions, @NonNull final NdaNativeAd nativeAd) {
		super(nativeAdOptions);
		this.nativeAd = nativeAd;
	}

	@Override
	public void trackView(@NonNull GfpNativeAdView nativeAdView, @Nullable final GfpMediaView gfpMediaView, @NonNull Map<String, View> assetViews) {
		super.trackView(nativeAdView, gfpMediaView, assetViews);

		ViewGroup adContainerView = nativeAdView.getInnerAdViewGroup(KEY);
		FrameLayout innerAdFrameLayout;

		// A stored container is reused only if it is a FrameLayout tagged with KEY; otherwise a
		// new one is created and stored under KEY for the next call.
		if (adContainerView instanceof FrameLayout && KEY.equals(adContainerView.getTag())) {
			innerAdFrameLayout = (FrameLayout) adContainerView;
		} else {
			innerAdFrameLayout = new FrameLayout(nativeAdView.getContext());
			innerAdFrameLayout.setTag(KEY);
			nativeAdView.setInnerAdViewGroup(KEY, innerAdFrameLayout);
		}

		ViewGroup assetsContainerView = nativeAdView.getAssetsContainer();

		// Without an assets container the inner FrameLayout is not added to the ad view at all.
		if (assetsContainerView != null) {
			nativeAdView.removeView(assetsContainerView);
			innerAdFrameLayout.addView(assetsContainerView);
			nativeAdView.addView(innerAdFrameLayout);
		}

		NdaMediaView mediaView = null;
		if (gfpMediaView != null) {
			View internalAdMediaView = gfpMediaView.getInnerMediaView(KEY);

			if (internalAdMediaView instanceof NdaMediaView) {
				mediaView = (NdaMediaView) internalAdMediaView;
			} else {
				mediaView = new NdaMediaView(nativeAdView.getContext());
				mediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				gfpMediaView.setInnerMediaView(KEY, mediaView);
			}


			// A new image view is built on every call, even when the media view is reused.
			BaseNdaImageView imageView = new NdaNativeImageView(nativeAdView.getContext());
			imageView.setImage(nativeAd.getImage());
			mediaView.setMainImageView(imageView);
			gfpMediaView.addView(mediaView);
		}

		// mediaView is still null when no GfpMediaView was given, and register is called with it
		// anyway.
		nativeAd.register(mediaView, assetViews);
	}

	@Override
	public void untrackView(@NonNull GfpNativeAdView nativeAdView, @Nullable final GfpMediaView gfpMediaView) {
		ViewGroup adContainerView = nativeAdView.getInnerAdViewGroup(KEY);

		// Only the container stored under KEY is touched; removeAllViews also takes out any assets
		// container that trackView moved into it.
		if (adContainerView != null ){
			adContainerView.removeAllViews();
			nativeAdView.removeView(adContainerView);
		}

		if (gfpMediaView != null) {
			gfpMediaView.removeAllViews();
		}

		nativeAd.unregister();
	}
}
