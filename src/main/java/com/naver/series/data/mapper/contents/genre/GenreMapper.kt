/*
 * Turns a data-layer genre record into the domain Genre, resolving the service type string with
 * ServiceType.findByName and copying the number and name as they are.
 */
package com.naver.series.data.mapper.contents.genre

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.genre.GenreVO
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.common.ServiceType
import javax.inject.Inject

class GenreMapper @Inject constructor() : Mapper<GenreVO, Genre> {

    override fun map(source: GenreVO) = Genre(
        genreNo = source.genreNo,
        serviceType = ServiceType.findByName(source.serviceType),
        genreName = source.genreName
    )
}
