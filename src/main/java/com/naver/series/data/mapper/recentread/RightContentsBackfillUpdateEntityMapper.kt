/*
 * Turns a rights field-migration network response into a database backfill entity, attaching a
 * user id supplied alongside the response.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.RightContentsBackfillUpdateEntity
import com.naver.series.data.model.network.recentread.GetRightsContentsFieldMigrationResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RightContentsBackfillUpdateEntityMapper @Inject constructor() :
    Mapper<RightContentsBackfillUpdateEntityMapper.Source.Response, RightContentsBackfillUpdateEntity> {
    /**
     * Response pairs the caller's user id with the network response, and map accepts only this
     * case.
     */
    sealed interface Source {
        data class Response(val userId: String, val response: GetRightsContentsFieldMigrationResponse): Source
    }

    override fun map(source: Source.Response): RightContentsBackfillUpdateEntity = source.run {
        // Fields are copied one to one without defaults, and userId comes from the wrapper, not
        // the response.
        RightContentsBackfillUpdateEntity(
            contentsNo = response.contentsNo,
            serial = response.serial,
            genreNo = response.genreNo,
            buy = response.buy,
            hide = response.hide,
            userId = userId
        )
    }
}
