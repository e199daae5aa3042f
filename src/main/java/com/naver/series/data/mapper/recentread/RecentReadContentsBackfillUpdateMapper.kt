/*
 * Turns a user ID plus one RecentReadContentsBackfill into a
 * RecentReadContentsBackfillUpdateEntity that carries contentsNo, serial and genreNo for that
 * user.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.RecentReadContentsBackfillUpdateEntity
import com.naver.series.domain.model.recentread.RecentReadContentsBackfill
import javax.inject.Inject

class RecentReadContentsBackfillUpdateMapper @Inject constructor() :
    Mapper<RecentReadContentsBackfillUpdateMapper.Source, RecentReadContentsBackfillUpdateEntity> {
    override fun map(source: Source): RecentReadContentsBackfillUpdateEntity {
        return RecentReadContentsBackfillUpdateEntity(
            contentsNo = source.backfillData.contentsNo,
            userId = source.userId,
            serial = source.backfillData.serial,
            genreNo = source.backfillData.genreNo
        )
    }

    /**
     * Source bundles the two inputs because Mapper.map takes a single argument.
     */
    data class Source(
        val userId: String,
        val backfillData: RecentReadContentsBackfill
    )
}
