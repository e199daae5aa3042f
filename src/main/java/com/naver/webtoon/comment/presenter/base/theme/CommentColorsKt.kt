/*
 * Builds the light and dark comment palettes from AppPlatformColorTokens and provides them to
 * composables through a composition local. Each builder call returns a new CommentColors. Readers
 * that have no provider above them get the dark palette.
 */
@file:JvmName("CommentColorsKt")

package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The dark factory supplies the value when nothing is provided, so comments render dark unless a
 * light palette is provided above them.
 */
internal val LocalCommentColors: ProvidableCompositionLocal<CommentColors> =
    compositionLocalOf { createDarkCommentColors() }

/**
 * A second name for the same local, so a value provided through either name reaches readers of
 * both.
 */
internal val CommentColorsLocal: ProvidableCompositionLocal<CommentColors>
    get() = LocalCommentColors

/**
 * Maps each of the four background roles to a color token. The dark builder fills the same roles,
 * so any new role must be set in both builders.
 */
public fun createLightCommentColors(): CommentColors {
    val colorTokens = AppPlatformColorTokens

    return CommentColors(
        background = CommentColors.Background(
            default = colorTokens.white100,
            container1 = colorTokens.grayF3,
            container2 = colorTokens.grayEE,
            alpha97 = colorTokens.white97,
        ),
    )
}

public fun createDarkCommentColors(): CommentColors {
    val colorTokens = AppPlatformColorTokens

    return CommentColors(
        background = CommentColors.Background(
            default = colorTokens.gray17,
            container1 = colorTokens.gray22,
            container2 = colorTokens.gray3C,
            alpha97 = colorTokens.gray17Alpha97,
        ),
    )
}
