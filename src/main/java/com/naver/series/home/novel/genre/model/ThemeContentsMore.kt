/*
 * Wraps a single required integer, themeNo, mapped to and from JSON.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ThemeContentsMore(
        val themeNo: Int
)
