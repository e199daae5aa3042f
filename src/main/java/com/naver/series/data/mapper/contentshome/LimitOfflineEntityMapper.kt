/*
 * Copies the start and end dates of an offline-limit network response into a database entity.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.network.shared.contents.LimitOfflineResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class LimitOfflineEntityMapper @Inject constructor() : Mapper<LimitOfflineResponse, LimitOfflineEntity?> {

    /**
     * The override returns a non-null type, narrower than the nullable output in the Mapper
     * declaration, so direct callers get a non-null entity.
     */
    override fun map(source: LimitOfflineResponse): LimitOfflineEntity {
        return LimitOfflineEntity(
            startDate = source.startDate,
            endDate = source.endDate
        )
    }
}
