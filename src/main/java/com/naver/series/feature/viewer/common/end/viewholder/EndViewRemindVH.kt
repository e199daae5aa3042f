/*
 * Draws the remind section inside the ComposeView created with the holder, setting new content on
 * every bind. Each bind builds fresh callbacks that log impressions and clicks under page
 * VIEWER_END, area REMIND and element ITEM. A click is logged first and then navigates with the
 * tapped contents number; the second click argument is unused.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.extension.isViewerInDarkTheme
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.compose.endview.RemindSection
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.openContentsHome

/**
 * Remind row of the viewer end page (contents the user started and has unread volumes of), drawn
 * by the compose RemindSection in a ComposeView; a tap opens the contents home.
 */
internal class EndViewRemindVH(
    private val agreeAdultAppointed: Boolean,
    private val clientLogger: ClientLogger,
    context: Context,
    private val navigator: Navigator,
) : RecyclerView.ViewHolder(ComposeView(context)) {

    fun bind(item: EndViewSectionUiState.RemindSection) {
        // Captured by the click lambda for navigation and read inside the composition for the dark
        // theme check.
        val context = itemView.context
        // The meta lists are narrowed to IntegrationLog, so other entries never reach the logger
        // and a null list becomes empty.
        val callbacks = EndViewCallbacks(
            agreeAdultAppointed = agreeAdultAppointed,
            onImpressionRemindItem = { meta ->
                clientLogger.onImpression(
                    pageName = "VIEWER_END",
                    areaName = "REMIND",
                    elementName = "ITEM",
                    integrationLogList = meta.orEmpty().filterIsInstance<IntegrationLog>(),
                )
            },
            onClickRemindItem = { contentsNo, _, meta ->
                clientLogger.onClick(
                    pageName = "VIEWER_END",
                    areaName = "REMIND",
                    elementName = "ITEM",
                    integrationLogList = meta.orEmpty().filterIsInstance<IntegrationLog>(),
                )
                navigator.openContentsHome(context, contentsNo)
            },
        )
        (itemView as ComposeView).setContent {
            // BLACK when the context reports a dark viewer theme, WHITE otherwise.
            val themeType = if (context.isViewerInDarkTheme()) BindableViewerThemeType.BLACK else BindableViewerThemeType.WHITE
            ViewerTheme(themeType = themeType) {
                // agreeAdultAppointed reaches RemindSection both directly and inside the
                // callbacks.
                RemindSection(
                    uiState = item,
                    agreeAdultAppointed = agreeAdultAppointed,
                    callbacks = callbacks,
                )
            }
        }
    }
}
