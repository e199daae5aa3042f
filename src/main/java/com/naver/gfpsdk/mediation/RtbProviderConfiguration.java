package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * A provider that bids in real time: before an ad call it collects signals to send with it.
 */
public abstract class RtbProviderConfiguration extends ProviderConfiguration {

    /**
     * Whether one of the given adapter classes is an adapter of this provider.
     */
    public boolean checkAdapters(@NonNull Set<Class<? extends GfpAdAdapter>> adapterClasses) {
        for (Class<? extends GfpAdAdapter> adapterClass : adapterClasses) {
            if (adapterClass == getBannerAdAdapter()
                || adapterClass == getVideoAdAdapter()
                || adapterClass == getNativeAdAdapter()
                || adapterClass == getNativeSimpleAdAdapter()
                || adapterClass == getCombinedAdAdapter()
                || adapterClass == getRewardedAdAdapter()
                || adapterClass == getInterstitialAdAdapter()) {
                return true;
            }
        }
        return false;
    }

    public abstract void collectSignals(@NonNull SignalData signalData, @NonNull SignalListener signalListener);
}
