package com.naver.gfpsdk

import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerAdapterStrategyTest {

    private val events = mutableListOf<String>()

    /** The strategy never reads the adapter it is handed in these callbacks. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> noAdapter(): T = null as T

    private fun strategy(): BannerAdapterStrategy {
        val view = object : GfpBannerAdViewBase(RuntimeEnvironment.getApplication(), AdParam.Builder().build()) {
            override fun getMutableParam(): BannerAdMutableParam = TODO()
        }
        view.setAdListener(object : BannerAdListener() {
            override fun onBannerAdLoaded(bannerAd: GfpBannerAd) { events += "loaded" }
            override fun onBannerAdClicked(bannerAd: GfpBannerAd) { events += "clicked" }
        })
        return BannerAdapterStrategy(null, null, view)
    }

    /** A click the adapter reports reaches the banner listener as a click. */
    @Test
    fun adapterClickReachesBannerListenerAsClick() {
        strategy().onAdClicked(noAdapter())
        assertEquals(listOf("clicked"), events)
    }

    /** An impression the adapter reports is no click for the banner listener. */
    @Test
    fun adapterImpressionIsNoClick() {
        strategy().onAdImpression(noAdapter())
        assertEquals(emptyList<String>(), events)
    }
}
