/*
 * Banner shown with the oven settings, holding a color, an image and a title.
 */
package com.naver.series.oven.model

import androidx.annotation.Keep

@Keep
data class CookieOvenBanner(
        val color: String,
        val image: String,
        val title: String
)
