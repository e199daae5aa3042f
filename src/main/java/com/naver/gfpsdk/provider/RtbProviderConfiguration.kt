package com.naver.gfpsdk.provider

import android.content.Context

abstract class RtbProviderConfiguration : ProviderConfiguration() {

    /**
     * Checks whether any of the given adapter classes is one of this provider's adapters.
     *
     * @param adapterClasses Set of adapter classes to check.
     * @return <code>true</code> if at least one adapter matches.
     */
    internal fun checkAdapters(adapterClasses: Set<Class<out GfpAdAdapter>>): Boolean {
        // True if any class in the set equals one of the seven adapter slots. An empty set gives
        // false, and a null slot never matches.
        return adapterClasses.find {
            it == bannerAdAdapter
                || it == videoAdAdapter
                || it == nativeAdAdapter
                || it == nativeSimpleAdAdapter
                || it == combinedAdAdapter
                || it == rewardedAdAdapter
                || it == interstitialAdAdapter
        } != null
    }

    abstract fun collectSignals(context: Context, signalListener: SignalListener)
}
