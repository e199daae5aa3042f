/*
 * Connects one native ad adapter to a processor listener. attach hands the listener to the base
 * class and then asks the adapter for an ad at once. The adapter's callbacks come back to this
 * object, and each one is forwarded to the listener. On load, the adapter's api is stored in the
 * shared nativeAdImpl before that object is passed on. Every forward is skipped while the listener
 * is null.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.internal.mediation.NativeAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.NativeAdapterListener;
import com.naver.gfpsdk.mediation.NativeNormalApi;

/**
 * A native adapter: its loaded api is set on nativeAdImpl, which the listener then receives.
 * prefetch requests the ad in disk-cache mode.
 */
final class NativeAdapterStrategy extends AdapterStrategy<GfpNativeAdAdapter> implements NativeAdapterListener {
    private final NativeAdMutableParam mutableParam;
    private final GfpNativeAdImpl nativeAdImpl;
    private final boolean prefetch;

    public NativeAdapterStrategy(GfpNativeAdAdapter adapter,
                                 NativeAdMutableParam mutableParam,
                                 GfpNativeAdImpl nativeAdImpl,
                                 boolean prefetch) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.nativeAdImpl = nativeAdImpl;
        this.prefetch = prefetch;
    }

    /**
     * The base attach runs before requestAd, so whatever it records is in place before the adapter
     * can call back.
     */
    @Override
    void attach(AdapterProcessorListener listener, String adCallId) {
        super.attach(listener, adCallId);
        // prefetch is passed straight to the adapter; the same mutableParam is sent on every
        // attach.
        adapter.requestAd(mutableParam, this, prefetch);
    }

    @Override
    public void onAdLoaded(GfpNativeAdAdapter adapter, NativeNormalApi nativeNormalApi) {
        // The api is set first, so the listener receives nativeAdImpl with the newly loaded api
        // already in it.
        nativeAdImpl.setNormalApi(nativeNormalApi);
        if (listener != null) {
            listener.onAdLoaded(nativeAdImpl);
        }
    }

    /**
     * A failed load is reported through onAdLoadFailed. A failure after loading arrives as
     * onStartError and is reported through onAdError, so the listener can tell the two apart.
     */
    @Override
    public void onLoadError(GfpNativeAdAdapter adapter, GfpError gfpError) {
        if (listener != null) {
            listener.onAdLoadFailed(gfpError);
        }
    }

    @Override
    public void onStartError(GfpNativeAdAdapter adapter, GfpError gfpError) {
        if (listener != null) {
            listener.onAdError(gfpError);
        }
    }

    @Override
    public void onAdClicked(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdMuted(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onAdSlotClicked(GfpNativeAdAdapter adapter, int slotId) {
        // A slot click counts as a click of the ad.
        if (listener != null) {
            // The slot id is dropped here, so the listener cannot tell a slot click from a click
            // on the whole ad.
            listener.onAdClicked();
        }
    }
}
