/*
 * Maps a badge name string, which may be null, to a StateBadge through StateBadge.getBadge.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.badge.StateBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateBadgeMapper @Inject constructor() : Mapper<String?, StateBadge> {
    override fun map(source: String?): StateBadge {
        // getBadge alone decides how null or unknown names are treated.
        return StateBadge.getBadge(source)
    }
}
