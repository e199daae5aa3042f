/*
 * Three fixed styles; defaultTypography fills each from a TypographyTokens entry, and @Immutable
 * lets Compose treat an instance as unchanging.
 */
package com.naver.bonui.foundation.compose.scheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import com.naver.bonui.foundation.compose.auto.tokens.TypographyTokens

// The BonUi text styles a screen reads through BonUiTheme.typoScheme.
@Immutable
class BonUiTypography(
    val headingMedium: TextStyle,
    val labelMedium: TextStyle,
    val paragraphMedium: TextStyle,
)

/**
 * Creates a new instance on each call.
 */
fun defaultTypography(): BonUiTypography = BonUiTypography(
    headingMedium = TypographyTokens.headingMedium600,
    labelMedium = TypographyTokens.labelMedium500,
    paragraphMedium = TypographyTokens.paragraphMedium400,
)
