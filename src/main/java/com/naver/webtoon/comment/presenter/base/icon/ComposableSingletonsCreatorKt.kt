/*
 * Holds a ColumnScope preview lambda that draws the creator icon with Image, which keeps the
 * vector's own fill colors instead of applying a tint.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreatorKt {
    val creatorPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        Image(
            imageVector = APTIcon.getCreatorIcon,
            contentDescription = null
        )
    }
}
