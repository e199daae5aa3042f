/*
 * Defines the three bubble variants, each of which fixes its own background drawable and height
 * while the caller supplies the text. The height sets both the popup size and the drawable bounds
 * in ContentsBubbleMessage. Because these are data classes, equal text within the same variant
 * compares equal, which also keeps the message's display timer from restarting.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.feature.contents.home.R

sealed interface ContentsBubbleProperties {

    val backgroundRes: Int
    val text: AnnotatedString
    val height: Dp

    data class Alarm(override val text: AnnotatedString) : ContentsBubbleProperties {

        @DrawableRes
        override val backgroundRes: Int = R.drawable.bg_bubble_alarm_setting

        override val height: Dp = 72.dp
    }

    data class EnableFavorite(override val text: AnnotatedString) : ContentsBubbleProperties {

        @DrawableRes
        override val backgroundRes: Int = R.drawable.bg_bubble_favorite_enabled

        /**
         * This variant is 16dp taller than the other two, so its bubble and the text area inside
         * it are larger.
         */
        override val height: Dp = 88.dp
    }

    data class DisableFavorite(override val text: AnnotatedString) : ContentsBubbleProperties {

        @DrawableRes
        override val backgroundRes: Int = R.drawable.bg_bubble_favorite_disabled

        override val height: Dp = 72.dp
    }
}
