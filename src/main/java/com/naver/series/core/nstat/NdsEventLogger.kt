/*
 * Sends site (screen) logs and event logs through its own Ace client, and remembers the last
 * logged screen so later events can default to it. initialize must be called first, because
 * aceClient is lateinit and any logging call before it throws. site updates currentScreen,
 * purchase sets a separate screen used only by eventOnPurchaseScreen, and every event path ends in
 * the four-argument event.
 */
package com.naver.series.core.nstat

import android.content.Context
import com.nhncorp.nstatlog.StatLogClientFactory
import com.nhncorp.nstatlog.ace.AceClient
import timber.log.Timber

object NdsEventLogger {

    private lateinit var aceClient: AceClient
    var currentScreen: String? = null
        private set

    /**
     * Set only by purchase; until then eventOnPurchaseScreen logs nothing.
     */
    private var purchaseScreen: String? = null

    fun initialize(context: Context, appName: String, hostUrl: String) {
        aceClient = StatLogClientFactory(context, appName).createAceClient(hostUrl)
    }

    fun saveLastEventTime() {
        aceClient.saveLastEventTime()
    }

    fun setCurrentScreen(screenName: String) {
        currentScreen = screenName
    }

    /**
     * A null screenName skips the log and leaves currentScreen unchanged.
     */
    fun site(screenNameAware: ScreenNameAware) {
        val screenName = screenNameAware.screenName
        if (screenName != null) {
            site(screenName)
        }
    }

    fun site(screenName: String) {
        aceClient.logSite(screenName)
        setCurrentScreen(screenName)
        Timber.v("AceClient : send site log. [screenName=$screenName]")
    }

    /**
     * The model's own screen name wins; otherwise the last site screen is used. Nothing is logged
     * when neither exists or when the model is null.
     */
    fun event(ndsEventModel: NdsEventModel?) {
        var screenName = ndsEventModel?.screenName

        if (screenName == null) {
            if (currentScreen == null) {
                return
            }
            screenName = currentScreen
        }

        if (ndsEventModel == null || screenName == null) {
            return
        }

        event(
            screenName!!,
            ndsEventModel.eventCategory,
            ndsEventModel.eventAction,
            ndsEventModel.eventValue
        )
    }

    fun event(
        screenName: String,
        eventCategory: String,
        eventAction: String? = null,
        eventValue: String? = null
    ) {
        Timber.v("AceClient : send event log. [screenName=$screenName, eventCategory=$eventCategory, eventAction=$eventAction, eventValue=$eventValue]")

        aceClient.logEvent(screenName, eventCategory, eventAction, eventValue)
    }

    fun eventOnPurchaseScreen(eventCategory: String) {
        purchaseScreen?.run {
            event(this, eventCategory, null, null)
        }
    }

    fun eventOnCurrentScreen(eventCategory: String, eventAction: String? = null, eventValue: String? = null) {
        event(currentScreen ?: return, eventCategory, eventAction, eventValue)
    }

    fun purchase(purchaseScreenName: String) {
        purchaseScreen = purchaseScreenName
    }

    fun flickOnCurrentScreen(eventCategory: String, direction: String) {
        flick(currentScreen ?: return, eventCategory, direction)
    }

    /**
     * The direction is appended to the category, e.g. category "list" with direction "Left" logs
     * category "listLeft" with action "flick".
     */
    fun flick(screenName: String, eventCategory: String, direction: String) {
        val eventCategoryForFlick = eventCategory + direction
        val eventAction = "flick"
        event(screenName, eventCategoryForFlick, eventAction)
    }

    /**
     * Logs the fixed site "EXE" without changing currentScreen.
     */
    fun exeLog() {
        aceClient.logSite("EXE")
    }
}
