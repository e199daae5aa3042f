/*
 * Opens the cookie oven, unless the stored oven settings turn on a notice. In that case a confirm
 * dialog shows the notice's title and content, and the oven is not opened. Opening the oven also
 * clears the tooltip preference and logs the optional event.
 */
package com.naver.series.oven

import android.content.Context

import co.vellezo.cookieoven.series.CookieOven

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel

object CookieOvenHelper {
    private fun showCookieOvenAndLog(ndsEvent: NdsEventModel?) {
        CookieOven.showCookieOven()
        // Marks the oven tooltip as no longer to be shown once the oven has been opened.
        SeriesPreference.cookieOvenTooltipVisibility = false
        ndsEvent?.let { NdsEventLogger.event(it) }
    }

    fun openCookieOven(context: Context, ndsEvent: NdsEventModel?) {
        // When a notice is enabled, show it instead of opening the oven
        SeriesPreference.getCookieOvenSettings()?.takeIf { it.notice }?.ovenNotice?.let { notice ->
            AlertDialogHelper.showConfirmDialog(context, notice.title, notice.content)
            // This returns from openCookieOven out of the inline let, so the oven is skipped. If
            // notice is true but ovenNotice is null, the chain yields null and the oven still
            // opens.
            return
        }
        showCookieOvenAndLog(ndsEvent)
    }
}
