/*
 * Declares the composition locals that hold the BonUi color and typography schemes, and the
 * composable that provides them to its content. Outside any BonUiTheme call, reads fall back to
 * the light scheme and the default typography. Inside it, the color scheme follows darkTheme,
 * which defaults to the system setting, and the content is then wrapped in a MaterialTheme.
 */
@file:JvmName("BonUiThemeKt")

package com.naver.bonui.foundation.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.naver.bonui.foundation.compose.auto.scheme.BonUiColorScheme
import com.naver.bonui.foundation.compose.auto.scheme.darkColorScheme
import com.naver.bonui.foundation.compose.auto.scheme.lightColorScheme
import com.naver.bonui.foundation.compose.scheme.BonUiTypography
import com.naver.bonui.foundation.compose.scheme.defaultTypography

/**
 * This is a static local, so changing the provided value recomposes everything below the provider,
 * not only the readers; that cost is acceptable for a scheme that rarely switches.
 */
val LocalColors: ProvidableCompositionLocal<BonUiColorScheme> = staticCompositionLocalOf { LocalColorsDefault() }

val LocalTypos: ProvidableCompositionLocal<BonUiTypography> = staticCompositionLocalOf { LocalTyposDefault() }

private fun LocalColorsDefault(): BonUiColorScheme = lightColorScheme()

private fun LocalTyposDefault(): BonUiTypography = defaultTypography()

@Composable
fun BonUiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Keyed on darkTheme, so the scheme is rebuilt only when the mode flips, not on every
    // recomposition.
    val scheme = remember(darkTheme) {
        when {
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }
    }
    // Typography takes no input, so it is built once and kept for as long as this call stays in
    // the composition.
    val typography = remember { defaultTypography() }
    CompositionLocalProvider(
        LocalColors provides scheme,
        LocalTypos provides typography,
    ) {
        // Material's color scheme is passed through unchanged from the enclosing composition, so
        // only the BonUi locals change here.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme,
            content = content
        )
    }
}
