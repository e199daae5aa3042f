/*
 * Builds a GfpRewardedAdManager for an Activity and ad parameters.
 */
package com.naver.series.advertisement.gfp

import android.app.Activity
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpRewardedAdManager

interface GfpRewardedAdManagerFactory {
    fun create(context: Activity, adParam: AdParam): GfpRewardedAdManager
}
