package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.common.ServiceType

interface HighRatedAdultGenreRepository {
    /**
     * The result is nullable Any?, so callers must null-check and cast it.
     */
    suspend fun fetchHighRatedAdultGenres(serviceType: ServiceType): Any?
}
