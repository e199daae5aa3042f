/*
 * Maps a badge name string, which may be null, to a RightBottomBadge through its findByName
 * lookup.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.badge.RightBottomBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RightBottomBadgeMapper @Inject constructor() : Mapper<String?, RightBottomBadge> {
    override fun map(source: String?): RightBottomBadge {
        // findByName decides the result for null or unrecognized names.
        return RightBottomBadge.findByName(source)
    }
}
