/*
 * Room type converters that store state badges and service types as strings. Writing uses toString
 * and reading uses each model's lookup, so a value reads back correctly only if that lookup
 * accepts its toString text.
 */
package com.naver.series.core.database.converter

import androidx.room.TypeConverter
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge

class RecentOpenTypeConverter {
    @TypeConverter
    fun fromStringToContentState(str: String) = StateBadge.getBadge(str)

    @TypeConverter
    fun toStringFromContentState(state: StateBadge) = state.toString()

    @TypeConverter
    fun fromStringToServiceType(str: String) = ServiceType.getType(str)

    @TypeConverter
    fun toStringFromServiceType(serviceType: ServiceType) = serviceType.toString()
}
