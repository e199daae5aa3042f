/*
 * Stores ServiceType by its name as static Room converters; on reading, it passes the possibly
 * null string to ServiceType.findByName, which decides the result.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.domain.model.common.ServiceType

class ServiceTypeConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromServiceType(value: ServiceType): String {
            return value.name
        }

        @JvmStatic
        @TypeConverter
        fun fromServiceTypeString(value: String?): ServiceType {
            return ServiceType.findByName(value)
        }
    }
}
