/*
 * Connects one native simple ad adapter to a processor listener. attach hands the listener to the
 * base class, then immediately requests an ad with the stored mutable parameters and prefetch
 * flag. The adapter calls back into this object, and each callback is forwarded to the listener
 * unchanged. The loaded simple api is first stored in the shared nativeSimpleAdImpl, and that
 * object is what the listener receives. Nothing is forwarded while the listener is null.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.internal.mediation.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.NativeSimpleAdapterListener;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

/**
 * A native simple adapter: its loaded api is set on nativeSimpleAdImpl, which the listener then
 * receives. prefetch requests the ad in disk-cache mode.
 */
final class NativeSimpleAdapterStrategy extends AdapterStrategy<GfpNativeSimpleAdAdapter>
        implements NativeSimpleAdapterListener {
    private final NativeSimpleAdMutableParam mutableParam;
    private final GfpNativeSimpleAdImpl nativeSimpleAdImpl;
    private final boolean prefetch;

    public NativeSimpleAdapterStrategy(GfpNativeSimpleAdAdapter adapter,
                                       NativeSimpleAdMutableParam mutableParam,
                                       GfpNativeSimpleAdImpl nativeSimpleAdImpl,
                                       boolean prefetch) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.nativeSimpleAdImpl = nativeSimpleAdImpl;
        this.prefetch = prefetch;
    }

    /**
     * The base attach must run first, so its state is set before requestAd can lead to a callback.
     */
    @Override
    void attach(AdapterProcessorListener listener, String adCallId) {
        super.attach(listener, adCallId);
        adapter.requestAd(mutableParam, this, prefetch);
    }

    @Override
    public void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi api) {
        // The api is stored before forwarding, so the listener never receives nativeSimpleAdImpl
        // without the api from this load.
        nativeSimpleAdImpl.setSimpleApi(api);
        if (listener != null) {
            listener.onAdLoaded(nativeSimpleAdImpl);
        }
    }

    /**
     * Load failures go to onAdLoadFailed. Errors raised after loading come through onStartError
     * and go to onAdError instead.
     */
    @Override
    public void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdClicked(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdMuted(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    /**
     * Expandable ad events are passed through as the same object. Unlike the other callbacks, this
     * one carries its argument to the listener.
     */
    @Override
    public void onExpandableAdEvent(GfpNativeSimpleAdAdapter adapter, ExpandableAdEvent event) {
        if (listener != null) {
            listener.onExpandableAdEvent(event);
        }
    }
}
