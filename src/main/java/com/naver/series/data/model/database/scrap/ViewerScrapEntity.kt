/*
 * Defines the Room table viewerScrap, where each row is one scrap a user saved in a viewer. A row
 * is identified by its content, volume, scrap type, user and uniqueLocation. So one user can keep
 * one scrap of each type at a given spot in a volume. All three indices start with userId and
 * contentsNo, which suits lookups of one user's scraps for one content. Two of them add title or
 * scrapDate, for ordering by those columns.
 */
package com.naver.series.data.model.database.scrap

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.naver.series.domain.model.common.ServiceType

/**
 * A row that repeats all five key columns collides with the stored one. location and cfi are
 * nullable and sit outside the key, so the non-null uniqueLocation alone tells spots apart.
 */
@Keep
@Entity(
    tableName = "viewerScrap",
    primaryKeys = ["contentsNo", "volumeNo", "scrapType", "userId", "uniqueLocation"],
    indices = [
        Index(name = "idx_contents", value = ["userId", "contentsNo"]),
        Index(name = "idx_title", value = ["userId", "contentsNo", "title"]),
        Index(name = "idx_scrap_date", value = ["userId", "contentsNo", "scrapDate"])
    ]
)
/**
 * scrapSequence and registerDate may be null, so a row can be stored before either is known.
 * scrapDate is required and indexed.
 */
data class ViewerScrapEntity(

    @ColumnInfo(name = "scrapSequence")
    val scrapSequence: Long?,

    @ColumnInfo(name = "userId")
    val userId: String,

    @ColumnInfo(name = "contentsNo")
    val contentsNo: Int,

    @ColumnInfo(name = "volumeNo")
    val volumeNo: Int,

    @ColumnInfo(name = "serviceType")
    val serviceType: ServiceType,

    @ColumnInfo(name = "scrapType")
    val scrapType: String,

    @ColumnInfo(name = "uniqueLocation")
    val uniqueLocation: String,

    @ColumnInfo(name = "location")
    val location: String?,

    @ColumnInfo(name = "cfi")
    val cfi: String?,

    @ColumnInfo(name = "selectedText")
    val selectedText: String?,

    @ColumnInfo(name = "selectedType")
    val selectedType: String,

    @ColumnInfo(name = "memoText")
    val memoText: String?,

    @ColumnInfo(name = "registerDate")
    val registerDate: Long?,

    @ColumnInfo(name = "scrapDate")
    val scrapDate: Long,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "authorName")
    val authorName: String?,

    @ColumnInfo(name = "displayVolumeName")
    val displayVolumeName: String?,

    @ColumnInfo(name = "thumbnailUrl")
    val thumbnailUrl: String?,

    @ColumnInfo(name = "progress")
    val progress: Int,

    @ColumnInfo(name = "tocIndex")
    val tocIndex: Int?
)
