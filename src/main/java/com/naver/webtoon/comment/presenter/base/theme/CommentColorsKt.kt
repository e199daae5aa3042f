@file:JvmName("CommentColorsKt")

package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * compositionLocalOf, so readers recompose when a provider supplies a different palette. Without
 * any provider, readers get the dark palette.
 */
private val LocalCommentColors: ProvidableCompositionLocal<CommentColors> =
    compositionLocalOf { createDarkCommentColors() }

internal val CommentColorsLocal: ProvidableCompositionLocal<CommentColors>
    get() = LocalCommentColors

/**
 * Each call builds a new object. Because equality is by value, two light palettes still compare
 * equal.
 */
public fun createLightCommentColors(): CommentColors {
    val colorTokens = AppPlatformColorTokens

    return CommentColors(
        background = CommentColors.Background(
            default = colorTokens.opaqueWhite50,
            container1 = colorTokens.opaque1000,
            container2 = colorTokens.opaque0,
            alpha97 = colorTokens.alphaOpaqueWhite97,
        ),
    )
}

/**
 * Also the fallback for the composition local when no palette is provided.
 */
public fun createDarkCommentColors(): CommentColors {
    val colorTokens = AppPlatformColorTokens

    return CommentColors(
        background = CommentColors.Background(
            default = colorTokens.opaque850,
            container1 = colorTokens.opaque150,
            container2 = colorTokens.opaque100,
            alpha97 = colorTokens.alpha850,
        ),
    )
}
