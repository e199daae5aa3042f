package com.naver.gfpsdk;

import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The GfpNativeSimpleAd encapsulates the assets that make up a native ad.
 * It is obtained with callback method {@link OnNativeSimpleAdLoadedListener#onNativeSimpleAdLoaded(GfpNativeSimpleAd)}.
 */
public abstract class GfpNativeSimpleAd implements GfpAd, NativeSimpleAssetProvider {

    /**
     * Private, and nothing in this class writes to it after construction.
     */
    private final Map assets;

    protected GfpNativeSimpleAd() {
        super();
        assets = new HashMap<>();
    }

    abstract NativeSimpleApi getSimpleApi();

    /**
     * Returns a copy of the display assets.
     *
     * @return copy of the display asset map
     */
    public Map getAssets() {
        return new HashMap<>(assets);
    }

    /**
     * Interface for a ad loaded listener.
     */
    public interface OnNativeSimpleAdLoadedListener {

        /**
         * Called when the GfpNativeSimpleAd is loaded.
         *
         * @param nativeAd GfpNativeSimpleAd object
         */
        void onNativeSimpleAdLoaded(GfpNativeSimpleAd nativeAd);
    }

    /**
     * Destroys this object and releases the resources that are being held by ad.
     */
    public abstract void destroy();
}
