/*
 * Handles a request to open CookieOven. A notice from the stored settings can block the request.
 * When the settings have notice switched on and carry an ovenNotice, a titled dialog shows that
 * notice and CookieOven is not opened. Otherwise CookieOven opens, its tooltip is switched off and
 * the event is logged. It keeps no state of its own.
 */
package com.naver.series.oven

import android.content.Context
import co.vellezo.cookieoven.series.CookieOven
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CookieOvenNavigationHandlerImpl @Inject constructor() : CookieOvenNavigationHandler {

    override fun handleNavigationEvent(context: Context, ndsEvent: NdsEventModel) {
        // takeIf drops the settings when notice is false, so an ovenNotice stored alongside
        // notice=false is ignored and the oven opens.
        val cookieOvenSettings = SeriesPreference.getCookieOvenSettings()?.takeIf { it.notice }
        val ovenNotice = cookieOvenSettings?.ovenNotice

        if (ovenNotice != null) {
            AlertDialogHelper.showTitledMessageDialog(
                context = context,
                title = ovenNotice.title,
                message = ovenNotice.content,
            )
        } else {
            showCookieOvenAndLog(ndsEvent)
        }
    }

    private fun showCookieOvenAndLog(ndsEvent: NdsEventModel?) {
        CookieOven.showCookieOven()
        // Opening the oven once is enough to stop showing the tooltip.
        SeriesPreference.cookieOvenTooltipVisibility = false
        ndsEvent?.let { event -> NdsEventLogger.event(event) }
    }
}
