/*
 * Draws the cookie auto-charge menu row inside the series theme with 16 dp horizontal padding. A
 * click records a cookieAutoCharge event on the current screen through NdsEventLogger, then opens
 * the row state's deeplink through the activity.
 */
package com.naver.series.feature.cookie.charge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRow
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRowState
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.core.nstat.NdsEventLogger

internal class CookieChargeBaseActivityCollectCookieAutoChargeMenuRow(
    private val state: CookieAutoChargeMenuRowState,
    private val activity: CookieChargeBaseActivity,
) {
    @Composable
    fun Content() {
        SeriesTheme {
            CookieAutoChargeMenuRow(
                state = state,
                values = PaddingValues(horizontal = 16.dp)
            ) {
                handleMenuClick(activity, state)
            }
        }
    }
    private fun handleMenuClick(
        activity: CookieChargeBaseActivity,
        state: CookieAutoChargeMenuRowState,
    ) {
        // Logging comes before navigation, so the event is recorded against the screen that is
        // current when the row is tapped.
        NdsEventLogger.eventOnCurrentScreen("cookieAutoCharge")
        activity.openUriString(state.deeplink)
    }
}
