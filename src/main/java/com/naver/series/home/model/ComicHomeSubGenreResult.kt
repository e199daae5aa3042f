package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Returns the comic list, so code typed on HomeSubGenreResult reads either home's genres alike.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ComicHomeSubGenreResult(
    val comicGenreTypeList: List<Genre>,
) : HomeSubGenreResult() {

    override val genreTypeList: List<Genre>
        get() = comicGenreTypeList
}
