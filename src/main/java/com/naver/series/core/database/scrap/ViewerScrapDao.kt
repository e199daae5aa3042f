/*
 * Reads and writes scrap rows in the viewerScrap table, with each query method filtered by userId.
 * Every SELECT applies the same visibility rule: a row comes back only if it is a BOOKMARK, or a
 * HIGHLIGHT or MEMO whose cfi is not null. delete and deleteAll skip that rule. One-shot suspend
 * lookups narrow the rows by content, volume, type or full key. listen and the PagingSource
 * queries follow table changes, and update combines insert and delete in one transaction.
 */
package com.naver.series.core.database.scrap

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.naver.series.data.model.database.scrap.ViewerScrapContentsEntity
import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import com.naver.series.domain.model.scrap.ViewerScrap

import kotlinx.coroutines.flow.Flow

@Dao
interface ViewerScrapDao {
    /**
     * Rows of any scrapType other than the three named never match, whatever the userId.
     */
    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId AND " +
            "(scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    )
    suspend fun get(userId: String): List<ViewerScrapEntity>

    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId AND contentsNo = :contentsNo AND " +
            "(scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    )
    suspend fun getFromContentNo(userId: String, contentsNo: Int): List<ViewerScrapEntity>

    /**
     * registerDate is nullable, and with DESC SQLite puts rows whose registerDate is null after
     * all dated rows.
     */
    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId and contentsNo = :contentsNo and volumeNo = :volumeNo " +
            "AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) " +
            "ORDER BY registerDate DESC"
    )
    suspend fun getFromContentNoAndVolumeNo(userId: String, contentsNo: Int, volumeNo: Int): List<ViewerScrapEntity>

    /**
     * scrapType is matched twice, so passing HIGHLIGHT still drops highlights with a null cfi, and
     * passing a type outside the three listed returns nothing.
     */
    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId and contentsNo = :contentsNo and volumeNo = :volumeNo and scrapType = :scrapType " +
            "AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) " +
            "ORDER BY scrapDate DESC"
    )
    suspend fun getFromContentNoAndVolumeNoByTimeStamp(
        userId: String,

        contentsNo: Int,

        volumeNo: Int,

        scrapType: String
    ): List<ViewerScrapEntity>

    /**
     * Filters on all five primary key columns, so the list holds at most one row; it is empty if
     * the row is absent or hidden by the cfi rule.
     */
    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId and contentsNo = :contentsNo and volumeNo = :volumeNo and scrapType = :scrapType and uniqueLocation = :uniqueLocation " +
            "AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    )
    suspend fun getFromPrimaryKey(
        userId: String,

        contentsNo: Int,

        volumeNo: Int,

        scrapType: String,

        uniqueLocation: String
    ): List<ViewerScrapEntity>

    /**
     * The Flow emits a new list whenever Room sees viewerScrap change, ordered with the newest
     * scrapDate first.
     */
    @Query(
        "SELECT * FROM viewerScrap " +
            "WHERE (userId= :userId and contentsNo = :contentsNo and volumeNo = :volumeNo " +
            "AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) " +
            "ORDER BY scrapDate DESC"
    )
    fun listen(userId: String, contentsNo: Int, volumeNo: Int): Flow<List<ViewerScrapEntity>>

    /**
     * A row with the same primary key (contentsNo, volumeNo, scrapType, userId, uniqueLocation)
     * replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg ePubMetaVO: ViewerScrapEntity)

    /**
     * Groups visible rows per contentsNo; each sum adds 1 for every row whose comparison is true,
     * so two highlights and one bookmark give 2, 0 and 1. Content with the latest scrapDate comes
     * first, and title, authorName and thumbnailUrl are taken from one row of the group.
     */
    @Query(
        "SELECT title, authorName, thumbnailUrl, contentsNo,\n" +
            "        sum(scrapType == \"HIGHLIGHT\") as highlightCount,\n" +
            "        sum(scrapType == \"MEMO\") as memoCount,\n" +
            "        sum(scrapType == \"BOOKMARK\") as bookmarkCount\n" +
            "    FROM viewerScrap\n" +
            "    WHERE (userId = :userId AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))\n" +
            "    GROUP BY contentsNo\n" +
            "    ORDER BY max(scrapDate) DESC"
    )
    fun getContentsDataSourceOrderByTimeStamp(userId: String): PagingSource<Int, ViewerScrapContentsEntity>

    /**
     * Same per-content counts as above, with groups ordered alphabetically by title.
     */
    @Query(
        "SELECT title, authorName, thumbnailUrl, contentsNo,\n" +

            "        sum(scrapType == \"HIGHLIGHT\") as highlightCount,\n" +

            "        sum(scrapType == \"MEMO\") as memoCount,\n" +

            "        sum(scrapType == \"BOOKMARK\") as bookmarkCount\n" +

            "    FROM viewerScrap\n" +

            "    WHERE (userId = :userId AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))\n" +

            "    GROUP BY contentsNo\n" +

            "    ORDER BY title ASC"
    )

    fun getContentsDataSourceOrderByTitle(userId: String): PagingSource<Int, ViewerScrapContentsEntity>

    /**
     * Room binds one value per element of scrapTypes, so an empty list matches no rows. Scraps of
     * volume 1 come before volume 2, with each volume listed newest first.
     */
    @Query(
        "SELECT * FROM viewerScrap " +

            "WHERE (userId= :userId and contentsNo = :contentsNo) AND " +

            "(scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)) " +

            "and scrapType in(:scrapTypes) " +

            "ORDER BY volumeNo ASC, scrapDate DESC"
    )

    fun getContentScrapsDataSourceOrderByVolumeNo(
        userId: String,

        contentsNo: Int,

        scrapTypes: List<String>
    ): PagingSource<Int, ViewerScrapEntity>

    @Query(
        "SELECT * FROM viewerScrap " +

            "WHERE (userId= :userId and contentsNo = :contentsNo AND " +

            "(scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) " +

            "and scrapType in(:scrapTypes) " +

            "ORDER BY scrapDate DESC"
    )

    fun getContentScrapsDataSourceOrderByTimeStamp(

        userId: String,

        contentsNo: Int,

        scrapTypes: List<String>
    ): PagingSource<Int, ViewerScrapEntity>

    /**
     * Runs in one transaction with inserts before deletes, so a key present in both lists ends up
     * deleted, and a failure in any step rolls back the whole update.
     */
    @Transaction
    suspend fun update(insertList: List<ViewerScrapEntity>, deleteList: List<ViewerScrap.PrimaryKey>) {
        insert(*insertList.toTypedArray())
        deleteList.forEach {
            delete(it.userId, it.contentsNo, it.volumeNo, it.scrapType, it.uniqueLocation)
        }
    }

    /**
     * Removes only an exact five-column match and does not apply the visibility rule, so hidden
     * rows can be deleted too.
     */
    @Query(
        "DELETE FROM viewerScrap " +

            "WHERE (userId= :userId and contentsNo = :contentsNo and volumeNo = :volumeNo " +

            "and scrapType = :scrapType and uniqueLocation = :uniqueLocation)"
    )

    suspend fun delete(

        userId: String,

        contentsNo: Int,

        volumeNo: Int,

        scrapType: String,

        uniqueLocation: String
    )

    /**
     * Removes every row of the user regardless of scrapType or cfi.
     */
    @Query("DELETE FROM viewerScrap WHERE userId= :userId")

    suspend fun deleteAll(userId: String)
}
