package com.naver.series.logging

import com.naver.series.core.nstat.NdsEventLogger

/**
 * Screen statistics of the screens under the names they call, over NdsEventLogger: an event code alone is logged
 * on the current screen, (screen, code) on that screen; the screen calls record a screen view.
 */
object Analytics {
    fun event(eventCategory: String) = NdsEventLogger.eventOnCurrentScreen(eventCategory)
    fun logEvent(eventCategory: String) = event(eventCategory)
    fun trackEvent(eventCategory: String) = event(eventCategory)
    fun send(eventCategory: String) = event(eventCategory)
    fun sendClick(eventCategory: String) = event(eventCategory)
    fun sendClickEvent(eventCategory: String) = event(eventCategory)
    fun sendScreenEvent(eventCategory: String) = event(eventCategory)
    fun sendEvent(eventCategory: String) = event(eventCategory)
    fun logClick(eventCategory: String) = event(eventCategory)

    fun sendEvent(screenName: String, eventCategory: String) = NdsEventLogger.event(screenName, eventCategory)
    fun logClick(screenName: String, eventCategory: String) = NdsEventLogger.event(screenName, eventCategory)
    fun logSwipe(screenName: String, eventCategory: String, direction: String) =
        NdsEventLogger.flick(screenName, eventCategory, direction)

    fun screen(screenName: String) = NdsEventLogger.site(screenName)
    fun logScreen(screenName: String) = screen(screenName)
    fun logScreenImpression(screenName: String) = screen(screenName)
    fun trackScreen(screenName: String) = screen(screenName)
    fun sendScreen(screenName: String) = screen(screenName)
    fun sendScreenView(screenName: String) = screen(screenName)
    fun sendPageView(screenName: String) = screen(screenName)
    fun setScreenName(screenName: String) = screen(screenName)
}
