/*
 * Serializes a list of property badges into a single string using the shared database Converters.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.domain.model.badge.PropertyBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PropertyBadgeListToStringMapper @Inject constructor() :
        Mapper<List<PropertyBadge>?, String?> {
    override fun map(source: List<PropertyBadge>?): String? {
        // The string format and the handling of a null list come from Converters, so the result
        // matches what the database layer produces.
        return Converters.fromPropertyBadgeList(source)
    }
}
