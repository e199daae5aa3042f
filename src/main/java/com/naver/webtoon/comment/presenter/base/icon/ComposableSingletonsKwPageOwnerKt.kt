/*
 * Holds a ColumnScope preview lambda that draws APTIcon.KwWebtoonOwner with Image, so the vector
 * shows in its own colors, untinted.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsKwPageOwnerKt {
    val kwPageOwnerPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        Image(
            imageVector = APTIcon.KwWebtoonOwner,
            contentDescription = null
        )
    }
}
