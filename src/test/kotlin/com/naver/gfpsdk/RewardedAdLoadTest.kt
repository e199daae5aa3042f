package com.naver.gfpsdk

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 13 (rewarded ads that unlock volumes): the app loads through GfpRewardedAdManager the way
 * GFPRewardedAdvertisementManager does and waits for onAdLoaded or onAdFailedToLoad.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdLoadTest {

    @Test
    fun rewardedLoadAgainstEmptyAdListEndsInFailedToLoad() {
        AdServerStandIn.start().use { server ->
            val context: Context = RuntimeEnvironment.getApplication()
            // The app declares its publisher code as manifest meta-data; the SDK's flags read it.
            shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
                .applicationInfo!!.metaData = Bundle().apply { putString("com.naver.gfpsdk.PUBLISHER_CD", "series") }
            val manager = GfpRewardedAdManager(
                context,
                AdParam.Builder().setAdUnitId("series_rewarded")
                    .putCustomParams(mapOf("platformType" to "ANDROID", "appVersion" to "1.0")).build()
            )
            manager.setClickHandler(object : ClickHandler {
                override fun openClickThrough(context: Context, vararg clickThroughs: String) = false
            })
            var loaded = false
            var error: GfpError? = null
            manager.adListener = object : RewardedAdListener {
                override fun onAdLoaded(ad: GfpRewardedAd) { loaded = true }
                override fun onAdFailedToLoad(ad: GfpRewardedAd, e: GfpError) { error = e }
            }
            manager.loadAd()
            val deadline = System.currentTimeMillis() + 15_000
            while (!loaded && error == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertFalse(loaded)
            assertNotNull("no callback within 15 s", error)
            // The SDK starts up against the stand-in, then reads an empty ad list as an invalid answer.
            assertEquals(GfpErrorType.INIT_ERROR, error!!.errorType)
            assertEquals("GFP_RECEIVED_INVALID_PROPERTY", error!!.errorSubCode)
            assertEquals(GfpAd.LoadStat.ERROR, manager.loadStat)
            // The ad call carried the unit and the app's custom parameters.
            val adCall = server.requests.single { it.startsWith("GET /gfp/v1?") }
            assertTrue(adCall, "u=series_rewarded" in adCall && "platformType" in adCall)
        }
    }
}
