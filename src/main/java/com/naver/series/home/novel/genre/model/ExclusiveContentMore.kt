/*
 * Moshi model holding the genre number for an exclusive contents "more" link.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExclusiveContentMore(val genreNo: Int)
