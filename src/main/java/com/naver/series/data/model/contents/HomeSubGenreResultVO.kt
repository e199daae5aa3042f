/*
 * Contract for results that expose a list of genre types.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.GenreVO

interface HomeSubGenreResultVO {
    val genreTypeList: List<GenreVO>
}
