package com.naver.series.feature.oven

import android.content.Context

import com.naver.series.core.nstat.NdsEventModel

/**
 * Interface only. What each NDS event triggers is left to implementations.
 */
interface CookieOvenNavigationHandler {

    /**
     * 쿠키오븐 NDS 이벤트를 처리한다.
     * @param ndsEvent 쿠키오븐 NDS 이벤트
     */
    fun handleNavigationEvent(context: Context,ndsEvent: NdsEventModel)
}
