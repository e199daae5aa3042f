/*
 * Room DAO for best-comment paging. Key rows in BestCommentRemoteKeysRoomModel record which
 * comment (postId) sits on which pageNo of a page or page group. The query methods join those rows
 * to CommentRoomModel to feed Paging. Writers insert keys with replace semantics, delete a page's
 * or group's keys before reloading, and can fetch the key row of a single comment.
 */
package com.naver.webtoon.comment.data.local.datasource

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.webtoon.comment.data.local.model.BestCommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.BestCommentRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel

@Dao
interface BestCommentPagingLocalDataSource {
    /**
     * REPLACE overwrites a key row that clashes on a primary or unique key instead of failing, so
     * a refreshed page can be re-inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentPaging(comment: BestCommentRemoteKeysRoomModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentsPaging(comments: List<BestCommentRemoteKeysRoomModel>)

    /**
     * Removes only the key rows for this page and category, and the comment rows in
     * CommentRoomModel stay in place.
     */
    @Query("DELETE FROM BestCommentRemoteKeysRoomModel WHERE pageId = :pageId AND categoryId = :categoryId")
    fun deletePageIdPaging(pageId: String, categoryId: String)

    @Query("DELETE FROM BestCommentRemoteKeysRoomModel WHERE pageGroupId = :pageGroupId AND categoryId = ''")
    fun deletePageGroupIdPaging(pageGroupId: String)

    /**
     * DISTINCT collapses repeated comment rows when one comment has several key rows in the group.
     * Ordering by pageNo and then by key id keeps page order. Room invalidates the PagingSource
     * whenever either joined table changes.
     */
    @Suppress("DuplicatedQueries")
    @Query(
        """
        SELECT DISTINCT comment.*
        FROM CommentRoomModel comment
        INNER JOIN BestCommentRemoteKeysRoomModel paging
            ON comment.id = paging.postId
        WHERE paging.pageGroupId = :pageGroupId AND paging.categoryId = ""
        ORDER BY paging.pageNo ASC, paging.id ASC
    """,
    )
    fun getPageGroupIdPagingSource(pageGroupId: String): PagingSource<Int, CommentRoomModel>

    /**
     * Also selects paging.pinType, so each BestCommentRoomModel carries the pin type stored on its
     * key row. Because pinType is in the select list, DISTINCT only merges rows whose pin type
     * matches too.
     */
    @Suppress("DuplicatedQueries")
    @Query(
        """
        SELECT DISTINCT comment.*, paging.pinType
        FROM CommentRoomModel comment
        INNER JOIN BestCommentRemoteKeysRoomModel paging 
            ON comment.id = paging.postId
        WHERE paging.pageId = :pageId AND (paging.categoryId = :categoryId)
        ORDER BY paging.pageNo ASC, paging.id ASC
    """,
    )
    fun getPageIdWithCategoryIdBestPagingSource(
        pageId: String,
        categoryId: String,
    ): PagingSource<Int, BestCommentRoomModel>

    /**
     * Returns the key row for one comment on a page and category, or null if none exists.
     */
    @Query(
        "SELECT DISTINCT * FROM BestCommentRemoteKeysRoomModel " +
            "WHERE postId = :postId AND pageId = :pageId " +
            "AND (categoryId = :categoryId OR (categoryId IS NULL AND :categoryId IS NULL))",
    )
    suspend fun getRemoteKeysRoomModelByPageId(
        postId: String,
        pageId: String,
        categoryId: String,
    ): BestCommentRemoteKeysRoomModel?

    @Query(
        "SELECT DISTINCT * FROM BestCommentRemoteKeysRoomModel " +
            "WHERE postId = :postId AND pageGroupId = :pageGroupId " +
            "AND categoryId = :categoryId",
    )
    /**
     * Same lookup keyed by page group, where categoryId is compared with plain equality.
     */
    suspend fun getRemoteKeysRoomModelByPageGroupId(
        postId: String,
        pageGroupId: String,
        categoryId: String,
    ): BestCommentRemoteKeysRoomModel?
}
