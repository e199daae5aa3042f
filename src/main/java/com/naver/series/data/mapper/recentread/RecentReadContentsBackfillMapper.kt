/*
 * Copies contentsNo, serial and genreNo from a latest-field migration response into a domain
 * RecentReadContentsBackfill. The class has no @Singleton, so each injection gets a new instance.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recentread.GetContentsLatestFieldMigrationResponse
import com.naver.series.domain.model.recentread.RecentReadContentsBackfill
import javax.inject.Inject

class RecentReadContentsBackfillMapper @Inject constructor() :
    Mapper<GetContentsLatestFieldMigrationResponse, RecentReadContentsBackfill> {
    override fun map(source: GetContentsLatestFieldMigrationResponse): RecentReadContentsBackfill {
        return RecentReadContentsBackfill(
            contentsNo = source.contentsNo,
            serial = source.serial,
            genreNo = source.genreNo
        )
    }
}
