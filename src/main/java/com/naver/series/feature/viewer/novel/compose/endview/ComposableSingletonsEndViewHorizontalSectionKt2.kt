/*
 * Stores a RowScope lambda drawing EndViewHorizontalSectionTitle, with the same body as
 * ComposableSingletonsEndViewHorizontalSectionKt1.rowScopeLambda.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEndViewHorizontalSectionKt2 {
    val rowScopeLambda: @Composable RowScope.() -> Unit = @Composable {
        EndViewHorizontalSectionTitle()
    }
}
