/*
 * Gives composables read access to the current BonUi color and typography schemes, which come from
 * the composition locals that the BonUiTheme composable provides.
 */
package com.naver.bonui.foundation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import com.naver.bonui.foundation.compose.auto.scheme.BonUiColorScheme
import com.naver.bonui.foundation.compose.scheme.BonUiTypography

object BonUiTheme {

    val colorScheme: BonUiColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typoScheme: BonUiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypos.current
}
