/*
 * Turns a domain Genre back into a GenreVO, the opposite direction to GenreMapper, and stores the
 * service type as its enum constant name.
 */
package com.naver.series.data.mapper.contents.genre

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.genre.GenreVO
import com.naver.series.domain.model.contents.genre.Genre
import javax.inject.Inject

class GenreVOMapper @Inject constructor() : Mapper<Genre, GenreVO> {

    override fun map(source: Genre) = GenreVO(
        genreNo = source.genreNo,
        serviceType = source.serviceType.name,
        genreName = source.genreName
    )
}
