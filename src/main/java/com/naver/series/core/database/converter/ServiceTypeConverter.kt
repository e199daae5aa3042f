/*
 * Room converters that store ServiceType by its name; JvmStatic exposes them as static methods
 * Room can call.
 */
package com.naver.series.core.database.converter

import androidx.room.TypeConverter

import com.naver.series.domain.model.badge.ServiceType

import kotlin.jvm.JvmStatic

/**
 * Service type converter.
 *
 * @constructor Create empty Service type converter
 */
class ServiceTypeConverter {

    companion object {

        @JvmStatic
        @TypeConverter
        fun fromServiceType(value: ServiceType): String = value.name

        @JvmStatic
        @TypeConverter
        fun fromServiceTypeString(value: String?): ServiceType = ServiceType.getType(value)
    }
}
