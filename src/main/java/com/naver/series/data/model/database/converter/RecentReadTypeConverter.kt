/*
 * Converts service types and state badges to strings with toString() and back through each enum's
 * own lookup, on non-null columns. A round trip only holds while that lookup accepts what
 * toString() produces.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType

class RecentReadTypeConverter {

    @TypeConverter
    fun fromStringToServiceType(str: String): ServiceType {
        return ServiceType.findByName(str)
    }

    @TypeConverter
    fun toStringFromServiceType(serviceType: ServiceType): String {
        return serviceType.toString()
    }

    @TypeConverter
    fun fromStringToContentState(str: String): StateBadge {
        return StateBadge.getBadge(str)
    }

    @TypeConverter
    fun toStringFromContentState(state: StateBadge): String {
        return state.toString()
    }
}
