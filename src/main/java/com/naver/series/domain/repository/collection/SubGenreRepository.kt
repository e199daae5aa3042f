package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.common.ServiceType

interface SubGenreRepository {
    /**
     * The genre number comes before the ServiceType here, the reverse of the sibling genre calls.
     */
    suspend fun fetchSubGenres(
        parentGenreNo: Int,
        serviceType: ServiceType
    ): Any?
}
