/*
 * Room type converters that store StateBadge and ServiceType as strings and rebuild them through
 * each type's own lookup.
 */
package com.naver.series.core.database.converter

import androidx.room.TypeConverter

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge

class RecentReadTypeConverter {

    @TypeConverter
    fun fromStringToContentState(str: String): StateBadge = StateBadge.getBadge(str)

    @TypeConverter
    fun toStringFromContentState(state: StateBadge): String = "$state"

    @TypeConverter
    fun fromStringToServiceType(str: String): ServiceType = ServiceType.getType(str)

    @TypeConverter
    fun toStringFromServiceType(serviceType: ServiceType): String = "$serviceType"
}
