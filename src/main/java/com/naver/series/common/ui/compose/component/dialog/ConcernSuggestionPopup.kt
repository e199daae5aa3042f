/*
 * Shows a confirmation dialog with a heart image and cancel and OK buttons. Each button first logs
 * a click to the ClientLogger taken from the composition, then runs the caller's action. onShow is
 * run only once per entry into composition, from a coroutine that waits until the host lifecycle
 * is started. Dismissal goes straight to the caller through onDismiss.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import kotlinx.coroutines.launch

@Composable
fun ConcernSuggestionPopup(
    actionPositive: () -> Unit,
    actionNegative: () -> Unit,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val logger = clientLoggerLocal.current

    // Keyed on Unit, so recomposition never repeats onShow. The coroutine is launched in
    // lifecycleScope, not the effect's scope, so leaving composition does not cancel it; only the
    // lifecycle being destroyed does.
    LaunchedEffect(Unit) {
        // onShow() runs once the lifecycle is at least STARTED
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withStarted {
                onShow()
            }
        }
    }
    SeriesDialog(
        imageProperties = SeriesDialogImageProperties(
            R.drawable.favorite_alarm_popup_heart,
            63.dp
        ),
        negativeProperties = SeriesDialogButtonProperties(
            stringResource(R.string.contents_home_favorite_popup_cancel),
            {
                onCancelClicked(logger, actionNegative)
            }
        ),
        positiveProperties = SeriesDialogButtonProperties(
            stringResource(R.string.contents_home_favorite_popup_ok),
            {
                onOkClicked(logger, actionPositive)
            },
            FontWeight.Bold
        ),
        onDismiss = onDismiss,
        content = ComposableSingletonsConcernSuggestionPopupKt.popupContent
    )
}

/**
 * Logging happens before actionNegative runs, so the CANCEL click is recorded under POPUP_FAVORITE
 * first.
 */
private fun onCancelClicked(logger: ClientLogger, actionNegative: () -> Unit) {
    logger.onClick(areaName = "POPUP_FAVORITE", elementName = "CANCEL", integrationLogList = null)
    actionNegative()
}

/**
 * Same order as cancel, with the element logged as OK.
 */
private fun onOkClicked(logger: ClientLogger, actionPositive: () -> Unit) {
    logger.onClick(areaName = "POPUP_FAVORITE", elementName = "OK", integrationLogList = null)
    actionPositive()
}
