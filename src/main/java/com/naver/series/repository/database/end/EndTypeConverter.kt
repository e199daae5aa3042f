/*
 * Lets Room store the end-page model's nested objects and lists as JSON text columns. Each pair of
 * @TypeConverter methods encodes a type to a Moshi string on write and parses it back on read.
 * Room picks the pair whose parameter and return types match the field. The nullable readers
 * return null for a null column without calling Moshi.
 */
package com.naver.series.repository.database.end

import androidx.room.TypeConverter

import com.naver.series.common.model.TagItem
import com.naver.series.data.model.end.LimitOfflineVO
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.end.model.Notice
import com.naver.series.data.model.network.contents.GetContentsHomeResponse.Contents.RelatedContents
import com.naver.series.data.model.end.SaleVolumeCount
import com.naver.series.data.model.network.contents.GetContentsHomeResponse.Contents.TimeDeal
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EndTypeConverter {

    /**
     * Only the SaleVolumeCount and LimitOfflineVO converters use this shared instance; every other
     * converter builds a new Moshi on each call.
     */
    private val moshi = Moshi.Builder().build()

    @TypeConverter
    fun fromJsonToNoticeArray(json: String?): List<Notice>? {
        // A parameterized List<Notice> type is required because the element type is erased at
        // runtime. The raw list class alone would not tell Moshi to decode Notice objects.
        return if (json == null) null else Moshi.Builder().build().adapter<List<Notice>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Notice::class.java
            )
        ).fromJson(json)
    }

    @TypeConverter
    fun toJsonFromNoticeArray(list: List<Notice>?): String? {
        return Moshi.Builder().build()
            .adapter<List<Notice>>(Types.newParameterizedType(MutableList::class.java, Notice::class.java))
            .toJson(list)
    }

    @TypeConverter
    fun fromJsonToRightsInfo(json: String?): RightsInfoVO? {
        // A null column short-circuits to null; any other text must be valid RightsInfoVO JSON, or
        // Moshi throws while the row is read.
        return if (json == null) null else Moshi.Builder().build().adapter(RightsInfoVO::class.java).fromJson(json)
    }

    @TypeConverter
    fun toJsonFromRightsInfo(rightsInfo: RightsInfoVO?): String? {
        return Moshi.Builder().build().adapter(RightsInfoVO::class.java).toJson(rightsInfo)
    }

    @TypeConverter
    fun fromJsonToRelatedContents(json: String): RelatedContents {
        // The column must decode to an object. If the adapter returns null, the !! throws a
        // NullPointerException instead of returning.
        return Moshi.Builder().build().adapter(RelatedContents::class.java).fromJson(json)!!
    }

    @TypeConverter
    fun toJsonFromRelatedContents(relatedContents: RelatedContents): String {
        return Moshi.Builder().build().adapter(RelatedContents::class.java).toJson(relatedContents)
    }

    @TypeConverter
    fun fromJsonToTimeDeal(json: String?): TimeDeal? {
        return if (json == null) null else Moshi.Builder().build().adapter(TimeDeal::class.java).fromJson(json)
    }

    @TypeConverter
    fun toJsonFromTimeDeal(timeDeal: TimeDeal?): String? {
        return Moshi.Builder().build().adapter(TimeDeal::class.java).toJson(timeDeal)
    }

    @TypeConverter
    fun fromJsonToSaleVolumeCount(json: String?): SaleVolumeCount? {
        return if (json == null) null else moshi.adapter(SaleVolumeCount::class.java).fromJson(json)
    }

    @TypeConverter
    fun toJsonFromSaleVolumeCount(saleVolumeCount: SaleVolumeCount?): String? {
        return moshi.adapter(SaleVolumeCount::class.java).toJson(saleVolumeCount)
    }

    @TypeConverter
    fun fromJsonToStringArray(json: String): List<String> {
        // This is the non-null list reader: the column must decode to a list, or the !! throws.
        return Moshi.Builder().build().adapter<List<String>>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            )
        ).fromJson(json)!!
    }

    @TypeConverter
    fun toJsonFromStringArray(list: List<String>): String {
        return Moshi.Builder().build()
            .adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java))
            .toJson(list)
    }

    @TypeConverter
    fun fromJsonToTagItemArray(json: String?): List<TagItem>? {
        return if (json == null) null else Moshi.Builder().build().adapter<List<TagItem>>(
            Types.newParameterizedType(
                MutableList::class.java,
                TagItem::class.java
            )
        ).fromJson(json)
    }

    @TypeConverter
    fun toJsonFromTagItemArray(list: List<TagItem>?): String? {
        return Moshi.Builder().build()
            .adapter<List<TagItem>>(Types.newParameterizedType(MutableList::class.java, TagItem::class.java))
            .toJson(list)
    }

    @TypeConverter
    fun jsonToLimitOffline(json: String?): LimitOfflineVO? {
        // json?.let returns null for a null column without touching the adapter.
        return json?.let {
            moshi.adapter(LimitOfflineVO::class.java).fromJson(it)
        }
    }

    @TypeConverter
    fun limitOfflineToJson(limitOffline: LimitOfflineVO?): String? {
        // Unlike the other writers, a null value here stays SQL NULL, because toJson is only
        // reached for non-null input.
        return limitOffline?.let {
            moshi.adapter(LimitOfflineVO::class.java).toJson(it)
        }
    }
}
