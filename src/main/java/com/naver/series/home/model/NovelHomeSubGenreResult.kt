package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Returns the novel list, so code typed on HomeSubGenreResult reads either home's genres alike.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NovelHomeSubGenreResult(
    val novelGenreTypeList: List<Genre>,
) : HomeSubGenreResult() {

    override val genreTypeList: List<Genre>
        get() = novelGenreTypeList
}
