/*
 * Wraps content in the app theme, choosing light or dark palettes from the system setting unless
 * the caller passes darkTheme or explicit palettes. Colors, one shared typography and comment
 * colors go in through composition locals, and Material3 then gets the chosen palette's material
 * scheme.
 */
@file:JvmName("AppPlatformThemeKt")

package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Built once at file load, so every theme switch reuses these instances instead of creating a new
 * palette per call.
 */
private val lightColors = createLightColors()
private val darkColors = createDarkColors()
private val typography = AppPlatformTypography(AppPlatformTypographyTokens())

private val lightCommentColors = createLightCommentColors()
private val darkCommentColors = createDarkCommentColors()

@Composable
fun AppPlatformTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: AppPlatformColors = selectColors(darkTheme),
    commentColors: CommentColors = selectCommentColors(darkTheme),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalAppPlatformColors provides colors,
        LocalAppPlatformTypography provides typography,
        LocalCommentColors provides commentColors
    ) {
        MaterialTheme(
            colorScheme = colors.material,
            content = content,
        )
    }
}


private fun selectColors(darkTheme: Boolean): AppPlatformColors {
    return if (darkTheme) darkColors else lightColors
}


private fun selectCommentColors(darkTheme: Boolean): CommentColors {
    return if (darkTheme) darkCommentColors else lightCommentColors
}
