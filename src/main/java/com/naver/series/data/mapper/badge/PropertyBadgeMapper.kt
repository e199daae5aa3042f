/*
 * Maps a badge name string, which may be null, to a PropertyBadge through its findByName lookup.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.badge.PropertyBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PropertyBadgeMapper @Inject constructor() : Mapper<String?, PropertyBadge> {
    override fun map(source: String?): PropertyBadge {
        // findByName decides the result for null or unknown names.
        return PropertyBadge.findByName(source)
    }
}
