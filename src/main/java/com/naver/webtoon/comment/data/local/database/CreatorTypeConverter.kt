/*
 * Stores lists of creator types as Gson JSON text for Room and rebuilds them from an array. Null
 * stays null in both directions.
 */
package com.naver.webtoon.comment.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.naver.webtoon.comment.domain.entity.CreatorType

class CreatorTypeConverter {
    @TypeConverter
    fun fromCreatorType(value: List<CreatorType>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toCreatorType(value: String?): List<CreatorType>? =
        value?.let { Gson().fromJson(it, Array<CreatorType>::class.java)?.toList() }
}
