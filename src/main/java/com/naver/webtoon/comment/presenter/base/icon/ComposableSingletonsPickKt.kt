/*
 * Holds a ColumnScope preview lambda that draws APTIcon.Pick with Image, leaving the vector's own
 * fill colors untinted.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPickKt {
    val pickPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        Image(
            imageVector = APTIcon.Pick,
            contentDescription = null
        )
    }
}
