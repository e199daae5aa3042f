/*
 * Holds a preview lambda that draws APTIcon.ArrowLeft through Material 3 Icon, so the arrow takes
 * the surrounding content tint instead of fixed colors.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsArrowLeftKt {
    val arrowLeftPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        Icon(
            imageVector = APTIcon.ArrowLeft,
            contentDescription = null
        )
    }
}
