/*
 * Stores an optional limit-offline entity as a JSON text column, using one Moshi instance per
 * converter object for both directions.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.squareup.moshi.Moshi

class LimitOfflineTypeConverter {

    private val jsonConverter = Moshi.Builder().build()

    @TypeConverter
    fun jsonToLimitOffline(json: String?): LimitOfflineEntity? {
        // Null passes through as null in both directions without touching the adapter.
        return json?.let { jsonConverter.adapter(LimitOfflineEntity::class.java).fromJson(it) }
    }

    @TypeConverter
    fun limitOfflineToJson(limitOffline: LimitOfflineEntity?): String? {
        return limitOffline?.let { jsonConverter.adapter(LimitOfflineEntity::class.java).toJson(it) }
    }
}
