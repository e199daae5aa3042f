/*
 * Stores three contents-home values as JSON text in Room columns, with a Moshi read/write pair for
 * each: one related-contents object, an optional rights-info object and an optional list of tag
 * items. Every method builds its own Moshi instance and adapter, so calls share no state and can
 * run in any order.
 */
package com.naver.series.data.model.database.converter

import androidx.room.TypeConverter
import com.naver.series.data.model.database.contentshome.RelatedContentsEntity
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.naver.series.data.model.database.contentshome.TagItemEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentsHomeTypeConverter {
    @TypeConverter
    fun fromJsonToRelatedContents(json: String): RelatedContentsEntity {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(RelatedContentsEntity::class.java)
        // The column is treated as non-null; if the stored text is the JSON literal null, fromJson
        // yields null and the !! throws a NullPointerException.
        return adapter.fromJson(json)!!
    }

    @TypeConverter
    fun toJsonFromRelatedContents(relatedContents: RelatedContentsEntity): String {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(RelatedContentsEntity::class.java)
        return adapter.toJson(relatedContents)
    }

    @TypeConverter
    fun fromJsonToRightsInfo(json: String?): RightsInfoEntity? {
        // A null column maps straight to null without building an adapter.
        if (json == null) return null
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(RightsInfoEntity::class.java)
        return adapter.fromJson(json)
    }

    @TypeConverter
    fun toJsonFromRightsInfo(rightsInfo: RightsInfoEntity?): String? {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(RightsInfoEntity::class.java)
        return adapter.toJson(rightsInfo)
    }

    @TypeConverter
    fun fromJsonToTagItemArray(json: String?): List<TagItemEntity>? {
        if (json == null) return null
        val moshi = Moshi.Builder().build()
        // A parameterized List<TagItemEntity> type is needed because List::class alone loses the
        // element type, and Moshi could not then pick the item adapter.
        val type = Types.newParameterizedType(List::class.java, TagItemEntity::class.java)
        val adapter = moshi.adapter<List<TagItemEntity>>(type)
        return adapter.fromJson(json)
    }

    @TypeConverter
    fun toJsonFromTagItemArray(list: List<TagItemEntity>?): String? {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, TagItemEntity::class.java)
        val adapter = moshi.adapter<List<TagItemEntity>>(type)
        return adapter.toJson(list)
    }
}
