/*
 * Rewarded ad manager that passes the context and initial AdParam to its base and lets callers
 * assign the base's clickHandler.
 */
package com.naver.gfpsdk

import android.content.Context

import com.naver.ads.util.ClickHandler

class GfpRewardedAdManager(
    private val context: Context,
    initAdParam: AdParam
) : GfpRewardedAdManagerBase(context, initAdParam) {

    fun setClickHandler(clickHandler: ClickHandler) {
        this.clickHandler = clickHandler
    }
}
