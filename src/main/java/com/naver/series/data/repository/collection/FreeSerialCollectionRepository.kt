/*
 * Contract that streams the contents collection for one service type as a Flow whose values may be
 * null.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freeserial.ContentsCollection
import kotlinx.coroutines.flow.Flow

interface FreeSerialCollectionRepository {

    fun getCollection(
        serviceType: ServiceType
    ): Flow<ContentsCollection?>
}
