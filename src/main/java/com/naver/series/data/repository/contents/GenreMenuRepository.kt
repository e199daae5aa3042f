/*
 * Contract that streams the genre menu list for a service type; emitted lists are non-nullable.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import kotlinx.coroutines.flow.Flow

interface GenreMenuRepository {

    fun getGenreMenuList(serviceType: ServiceType): Flow<List<GenreMenu>>
}
