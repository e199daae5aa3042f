/*
 * Turns lists of reaction creators into a Gson JSON string for a single Room text column and reads
 * them back through an array. Null maps to null both ways.
 */
package com.naver.webtoon.comment.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity

class CreatorReactionConverter {
    @TypeConverter
    fun fromCreatorEntities(value: List<ReactionCreatorEntity>?): String? =
        value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toCreatorEntities(value: String?): List<ReactionCreatorEntity>? =
        value?.let { Gson().fromJson(it, Array<ReactionCreatorEntity>::class.java).toList() }
}
