package com.naver.gfpsdk.internal.services.adcall

import com.naver.gfpsdk.AdParam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad-call rules the rewarded ad (job 13) and the end-page native ad (job 7) both rest on:
 * how the app's custom parameters go out, and how the server's answer is read.
 */
@RunWith(RobolectricTestRunner::class)
class AdCallRulesTest {

    @Test
    fun customParamsAreSentAsEncodedPairsWithoutBlankEntries() {
        val encoded = AdParam.encodeCustomParam(
            linkedMapOf("platformType" to "ANDROID", "a b" to "c,d", " " to "x", "blank" to " ", "none" to null)
        )
        assertEquals("platformType:ANDROID,a%20b:c%2Cd", encoded)
        assertEquals("", AdParam.encodeCustomParam(emptyMap()))
    }

    @Test
    fun adCallResponseKeepsParsableAdsAndDefaultsMissingFields() {
        val response = AdCallResponse.createFromJSONObject(
            JSONObject(
                """{"requestId":"r1","adUnit":"series_end","cachedTimeMillis":0,
                   "ads":[{"adProviderName":"NDA","creativeType":"NATIVE","renderType":"NN","adInfo":{"adm":"<p>ad</p>"}}]}"""
            )
        )!!
        assertEquals("r1", response.requestId)
        assertEquals("series_end", response.adUnit)
        assertEquals(listOf("NDA"), response.ads.map { it.adProviderName })
        assertEquals("<p>ad</p>", response.ads.single().adInfo?.adm)
        // A zero cache time means "not cached".
        assertNull(response.cachedTimeMillis)

        // An empty answer is a valid "no fill" response: empty strings, no ads.
        val empty = AdCallResponse.createFromJSONObject(JSONObject("{}"))!!
        assertEquals("", empty.requestId)
        assertTrue(empty.ads.isEmpty())
        assertNull(AdCallResponse.createFromJSONObject(null))
    }
}
