/*
 * Holds the background and text image URLs of a genre legend banner, exposed through the
 * LegendBanner interface.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep
import com.naver.series.home.model.LegendBanner
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HomeGenreLegendBanner(
    override var backgroundImageUrl: String,
    override var textImageUrl: String
) : LegendBanner
