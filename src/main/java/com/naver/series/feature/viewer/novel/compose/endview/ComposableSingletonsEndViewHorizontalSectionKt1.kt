/*
 * Stores one RowScope composable lambda that draws EndViewHorizontalSectionTitle, so that one
 * instance can be passed as row content.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEndViewHorizontalSectionKt1 {
    val rowScopeLambda: @Composable RowScope.() -> Unit = @Composable {
        EndViewHorizontalSectionTitle()
    }
}
