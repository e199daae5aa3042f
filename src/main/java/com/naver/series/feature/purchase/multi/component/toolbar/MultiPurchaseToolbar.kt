/*
 * Renders the multi-purchase screen's top bar: a title with a tappable info icon that opens a help
 * dialog, a back button, and an optional trailing action made of an icon and a label. Whether the
 * dialog is shown lives in one saveable boolean. Tapping the icon logs the click and sets it to
 * true, and the dialog's dismiss callback sets it back to false. Back and action taps go to
 * lambdas supplied by the caller, so the toolbar owns only the dialog state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.purchase.multi.component.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarActionProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.purchase.multi.R

/**
 * showInfo decides whether the trailing action is drawn at all; when onClickAction is null, the
 * action row still shows and takes clicks, but a tap does nothing.
 */
@Composable
fun MultiPurchaseToolbar(
    titleText: String,
    onClickBack: () -> Unit,
    infoDialogTitle: String,
    infoDialogMessages: List<String>,
    showInfo: Boolean = false,
    onClickAction: (() -> Unit)? = null
) {
    val color = LocalSeriesColor.current
    val logger = clientLoggerLocal.current
    // rememberSaveable keeps the dialog open across configuration changes such as rotation, where
    // plain remember would reset it to closed.
    val showInfoDialog = rememberSaveable { mutableStateOf(false) }
    // While the flag is true, the dialog is composed on every recomposition; its trailing lambda
    // is the dismiss path that clears the flag.
    if (showInfoDialog.value) {
        DownloadSelectInfoDialog(infoDialogTitle, infoDialogMessages) {
            showInfoDialog.value = false
        }
    }
    SeriesToolbar(
        properties = SeriesToolbarProperties(
            title = ToolbarTitleProperties(
                text = titleText,
                icon = R.drawable.ic_nav_info,
                iconModifier = Modifier
                    .padding(start = 4.dp, top = 2.dp)
                    .clickable {
                        // The click is logged before the flag flips; integrationLogList is passed
                        // as null.
                        logger.onClick(areaName = "TOPBAR", elementName = "INFO", integrationLogList = null)
                        showInfoDialog.value = true
                    }
            ),
            navigation = ToolbarNavigationProperties(
                onClick = onClickBack,
            ),
            actions = if (showInfo) listOf(
                ToolbarActionProperties(
                    {
                        // End padding is chosen through getBySW600dp between 16.dp and 24.dp, and
                        // the whole row, not just the label, is the click target.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(end = getBySW600dp(16.dp, 24.dp))
                                .clickable { onClickAction?.invoke() }
                        ) {
                            // Icon and label share the tint color.p02, so they read as one
                            // control.
                            SeriesImage(
                                painter = painterResource(id = R.drawable.ic_end_info_cookie),
                                colorFilter = ColorFilter.tint(color.p02)
                            )
                            Spacer(Modifier.width(1.dp))
                            SeriesText(
                                text = stringResource(id = R.string.btn_free_multi_purchase),
                                color = color.p02,
                                appearance = SeriesTextAppearance.BODY4,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                )
            ) else listOf(),
        )
    )
}
