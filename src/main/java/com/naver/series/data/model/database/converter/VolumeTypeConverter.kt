/*
 * Stores an optional rights-info entity as a JSON text column, building a fresh Moshi instance and
 * adapter in each call.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.squareup.moshi.Moshi

class VolumeTypeConverter {
    private val converter = Moshi.Builder().build()

    @TypeConverter
    fun fromJsonToRightsInfo(json: String?): RightsInfoEntity? {
        // A null column is returned as null before any adapter is built.
        if (json == null) return null
        val converterRightInfo = Moshi.Builder().build().adapter(RightsInfoEntity::class.java)
        return converterRightInfo.fromJson(json)
    }

    @TypeConverter
    fun toJsonFromRightsInfo(timeDeal: RightsInfoEntity?): String? {
        val converterTimeDeal = Moshi.Builder().build().adapter(RightsInfoEntity::class.java)
        return converterTimeDeal.toJson(timeDeal)
    }
}
