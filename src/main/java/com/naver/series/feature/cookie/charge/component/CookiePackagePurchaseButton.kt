/*
 * Draws a cookie package purchase button on the shared SeriesButton, with a fixed width, 32 height
 * size and filled-outline colors taken from the current theme. Callers pass a price string and
 * click handler, and can disable it or override its text with a label. Private composable lambdas
 * set up sample states.
 */
package com.naver.series.feature.cookie.charge.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Every instance gets this width whatever its text length.
 */
private val ButtonWidth = 80.dp

/**
 * Only price and onClick are required, so callers can pass the handler as a trailing lambda.
 */
@Composable
internal fun CookiePackagePurchaseButton(
    price: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    onClick: () -> Unit
) {
    // Reading the composition local here makes the colors follow the theme in effect.
    val color = LocalSeriesColor.current
    // Enabled and onClick are forwarded unchanged, so any disabled look comes from SeriesButton.
    SeriesButton(
        // The label, when given, is shown instead of the price.
        content = SeriesButtonContent.TextOnly(label ?: price),
        colors = SeriesButtonDefaults.filledOutline(
            fill = color.b01,
            stroke = color.t05
        ),
        modifier = modifier,
        width = SeriesButtonWidth.Fixed(ButtonWidth),
        enabled = enabled,
        size = SeriesButtonSize.H32,
        onClick = onClick
    )
}

// Sample button states.
private val samplePrice: @Composable () -> Unit = {
    CookiePackagePurchaseButton(price = "12,000원") {
    }
}

/**
 * A longer price still gets the same 80 dp width.
 */
private val sampleHighPrice: @Composable () -> Unit = {
    CookiePackagePurchaseButton(price = "105,000원") {
    }
}

/**
 * With no label, the disabled button still shows the price.
 */
private val sampleDisabled: @Composable () -> Unit = {
    CookiePackagePurchaseButton(enabled = false, price = "12,000원") {
    }
}

/**
 * A label replaces the price text, but price must still be given because it has no default.
 */
private val sampleCompleted: @Composable () -> Unit = {
    CookiePackagePurchaseButton(enabled = false, label = "구매 완료", price = "12,000원") {
    }
}
