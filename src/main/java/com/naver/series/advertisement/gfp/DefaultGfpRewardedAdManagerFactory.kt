/*
 * Default factory that builds a new GfpRewardedAdManager from the given activity and ad parameters
 * on every create call.
 */
package com.naver.series.advertisement.gfp

import android.app.Activity
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpRewardedAdManager

internal object DefaultGfpRewardedAdManagerFactory : GfpRewardedAdManagerFactory {
    override fun create(
        context: Activity,
        adParam: AdParam
    ) = GfpRewardedAdManager(context, adParam)
}
