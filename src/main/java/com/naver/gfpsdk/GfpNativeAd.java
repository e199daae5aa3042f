package com.naver.gfpsdk;

import com.naver.gfpsdk.mediation.NativeAssetProvider;
import com.naver.gfpsdk.mediation.NativeNormalApi;

/**
 * The GfpNativeAd encapsulates the assets that make up a native ad.
 *
 * <p>It is obtained with callback method {@link OnNativeAdLoadedListener#onNativeAdLoaded}.
 */
public abstract class GfpNativeAd implements GfpAd, NativeAssetProvider {

    protected GfpNativeAd() {
    }

    /**
     * Package-private and abstract, so only classes in this package can supply a concrete
     * subclass.
     */
    abstract NativeNormalApi getNormalApi();

    /**
     * Gets the media content of media asset.
     *
     * @return the media content of media asset or null
     */
    public abstract GfpMediaData getMediaData();

    /**
     * Returns visual image identifier for measuring viewability.
     *
     * @return visual key or null
     */
    public abstract String getVisualKey();

    /**
     * Returns invalidation state of the ad.
     *
     * @return true if the adapter reported to SDK that this ad is invalidated
     */
    public abstract boolean isAdInvalidated();

    /**
     * Destroys this object and releases the resources that are being held by ad.
     */
    public abstract void destroy();

    /**
     * Interface for a native ad load listener.
     */
    public interface OnNativeAdLoadedListener {

        /**
         * Called when the GfpNativeAd is loaded.
         *
         * @param nativeAd The loaded GfpNativeAd.
         */
        void onNativeAdLoaded(GfpNativeAd nativeAd);
    }
}
