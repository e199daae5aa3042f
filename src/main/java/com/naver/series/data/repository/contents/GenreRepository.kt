/*
 * Contract for loading genres by service type and group type; the returned list is non-nullable.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.Genre

interface GenreRepository {

    suspend fun getGenreList(serviceType: ServiceType, groupType: String): List<Genre>
}
