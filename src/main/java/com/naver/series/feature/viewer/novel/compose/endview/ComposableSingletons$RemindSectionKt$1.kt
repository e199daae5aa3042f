/*
 * Renders RemindSection from previewRemindSection data with the footer shown and new
 * EndViewCallbacks, as a preview body.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RemindSectionKt$1` {
    @Composable
    fun composeRemindSection() {
        RemindSection(
            information = previewRemindSection(),
            showFooter = true,
            callbacks = EndViewCallbacks()
        )
    }
}
