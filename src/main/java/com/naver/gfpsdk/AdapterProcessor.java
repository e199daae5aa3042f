/*
 * Holds at most one AdapterStrategy and forwards lookups to it. attach connects the strategy to
 * the listener under the shared adCallId, and replacing or releasing a strategy destroys the old
 * one first.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

final class AdapterProcessor {
    private final AdapterProcessorListener listener;
    private final String adCallId;
    AdapterStrategy adapterStrategy;

    AdapterProcessor(AdapterProcessorListener listener, String adCallId) {
        this.listener = listener;
        this.adCallId = adCallId;
    }

    void release() {
        if (adapterStrategy != null) {
            adapterStrategy.destroy();
        }
        adapterStrategy = null;
    }

    /**
     * Each getter returns null while no strategy is set, for example after release.
     */
    AdContextInfo getAdContextInfo() {
        if (adapterStrategy != null) {
            return adapterStrategy.getAdContextInfo();
        }
        return null;
    }

    String getAdProviderName() {
        if (adapterStrategy != null) {
            return adapterStrategy.getAdProviderName();
        }
        return null;
    }

    GfpAdAdapter getAdapter(){
        if (adapterStrategy != null) {
            return adapterStrategy.getAdapter();
        }
        return null;
    }

    /**
     * Does nothing without a strategy, so setStrategy must come first, as in BannerAdMediator.
     */
    void attach() {
        if (adapterStrategy != null) {
            adapterStrategy.attach(listener, adCallId);
        }
    }

    void setStrategy(AdapterStrategy adapterStrategy) {
        if (this.adapterStrategy != null) {
            this.adapterStrategy.destroy();
        }
        this.adapterStrategy = adapterStrategy;
    }
}
