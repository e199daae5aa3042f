/*
 * Holds one composable lambda that draws ContentsChurnBottomSheetContent with fixed literal texts,
 * a thumbnail built from an empty string, a null integrationLogList and a click handler that does
 * nothing.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties

internal object ComposableSingletonsContentsChurnBottomSheetContentKt {
    /**
     * Since integrationLogList is null, the impression logged by ContentsChurnBottomSheetContent
     * carries no integration entries, and tapping the thumbnail has no effect.
     */
    private val `lambda-1`: @Composable () -> Unit = {
        ContentsChurnBottomSheetContent(
            properties = ContentsChurnBottomSheetContentProperties(
                title = "\ubb34\ub9bc 4\ub300\ucc9c\ud669\uc774 \ub098\uc5d0\uac8c\ub9cc \ubb34\uacf5\uc744 \uc804\uc218\ud568",
                description = "\ubcf4\uc168\ub2e4\uba74 \uc774 \uc791\ud488\ub3c4 \uc88b\uc544\ud558\uc2e4 \uac70\uc5d0\uc694",
                contentTitle = "\uc0c8 \uc774\uc57c\uae30 25\uac1c",
                thumbnailProperties = SeriesThumbnailProperties(""),
                integrationLogList = null,
                onClick = {}
            )
        )
    }
}
