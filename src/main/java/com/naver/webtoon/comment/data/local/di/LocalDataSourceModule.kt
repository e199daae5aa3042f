/*
 * A Hilt module in the singleton component builds one instance each of two Room databases and a
 * CommentPreference, shared by every injection site for the app's lifetime. Both databases use the
 * in-memory builder, so their rows vanish when the process ends. Every provider takes the
 * application context, so none of these objects holds an Activity.
 */
package com.naver.webtoon.comment.data.local.di

import android.content.Context
import androidx.room.Room
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.CommentPreference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
public class LocalDataSourceModule {
    @Provides
    @Singleton
    public fun provideCommentRoomDatabase(
        @ApplicationContext context: Context,
    ): CommentRoomDatabase {
        // With no database file, cached comments start empty on each launch, and @Singleton is
        // what keeps every consumer on the same tables.
        return Room
            .inMemoryDatabaseBuilder(context, CommentRoomDatabase::class.java)
            .build()
    }

    @Provides
    @Singleton
    public fun provideReplyCommentRoomDatabase(
        @ApplicationContext context: Context,
    ): ReplyCommentRoomDatabase {
        return Room
            .inMemoryDatabaseBuilder(context, ReplyCommentRoomDatabase::class.java)
            .build()
    }

    @Provides
    @Singleton
    public fun providesCommentPreference(
        @ApplicationContext context: Context,
    ): CommentPreference {
        // with(CommentPreference) brings the companion's Context extension into scope, so
        // commentPreferencesDataStore resolves on the application context.
        return CommentPreference(with(CommentPreference) { context.commentPreferencesDataStore })
    }
}
