/*
 * Declares a second Room database class that holds only comment rows, with the same entity and
 * converters as CommentRoomDatabase. It exposes a single DAO for replies, typed as the same
 * comment DAO interface.
 */
package com.naver.webtoon.comment.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.model.CommentRoomModel

@Database(
    entities = [
        CommentRoomModel::class,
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
abstract class ReplyCommentRoomDatabase : RoomDatabase() {
    abstract fun replyCommentDao(): CommentLocalDataSource
}
