/*
 * Declares a Room database that keeps comments in one table and three separate page-key tables,
 * one each for general, best and fan comment paging. The paging DAOs join their key rows to these
 * shared comment rows. The two type converters let Room store list-valued fields as JSON text. The
 * schema is not exported and stays at version 1, so any entity change needs a version bump and a
 * migration.
 */
package com.naver.webtoon.comment.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.naver.webtoon.comment.data.local.datasource.BestCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.FanCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.model.BestCommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.FanCommentRemoteKeysRoomModel

@Database(
    entities = [
        CommentRoomModel::class,
        CommentRemoteKeysRoomModel::class,
        BestCommentRemoteKeysRoomModel::class,
        FanCommentRemoteKeysRoomModel::class,
    ],
    exportSchema = false,
    version = 1,
)
@TypeConverters(
    value = [
        CreatorReactionConverter::class,
        CreatorTypeConverter::class,
    ],
)
/**
 * Room generates the concrete subclass, and each abstract accessor returns the DAO implementation
 * bound to this database instance.
 */
abstract class CommentRoomDatabase : RoomDatabase() {
    abstract fun commentDao(): CommentLocalDataSource
    abstract fun commentPagingDao(): CommentPagingLocalDataSource
    abstract fun bestCommentPagingDao(): BestCommentPagingLocalDataSource
    abstract fun fanCommentPagingDao(): FanCommentPagingLocalDataSource
}
