/*
 * Room type converters that store a RightsInfoVO as a JSON string column and read it back, each
 * call building a fresh Moshi adapter.
 */
package com.naver.series.end

import androidx.room.TypeConverter

import com.naver.series.data.model.end.RightsInfoVO
import com.squareup.moshi.Moshi

class VolumeTypeConverter {
    private val moshi = Moshi.Builder().build()

    @TypeConverter
    fun fromJsonToRightsInfo(json: String?): RightsInfoVO? = json?.let {
        Moshi.Builder().build().adapter(RightsInfoVO::class.java).fromJson(it)
    }

    @TypeConverter
    fun toJsonFromRightsInfo(timeDeal: RightsInfoVO?): String? =
        Moshi.Builder().build().adapter(RightsInfoVO::class.java).toJson(timeDeal)
}
