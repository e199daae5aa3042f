package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.genre.GenreVO
import com.squareup.moshi.JsonClass
import genre.BaseGenreResult

/**
 * Returns the novel list, so code typed on BaseGenreResult reads either home's genres alike.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NovelHomeSubGenreResult(
    val novelGenreTypeList: List<GenreVO>,
) : BaseGenreResult() {

    override fun getGenreTypeList(): List<GenreVO> {
        return novelGenreTypeList
    }
}
