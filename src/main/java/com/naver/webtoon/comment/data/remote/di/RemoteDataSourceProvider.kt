/*
 * Registers the comment feature's remote data sources with Hilt. Each is a Retrofit-generated
 * implementation of its interface, created from the Retrofit instance qualified with
 * CommentRetrofit. They are scoped to SingletonComponent, so the whole app shares one instance of
 * each.
 */
package com.naver.webtoon.comment.data.remote.di

import com.naver.webtoon.comment.data.network.di.CommentRetrofit
import com.naver.webtoon.comment.data.remote.page.PageRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.remote.user.UserRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RemoteDataSourceProvider {
    /**
     * Because of the singleton scope, Retrofit.create runs once per component, and the returned
     * proxy turns each interface call into an HTTP request. The qualifier selects which Retrofit
     * binding Hilt injects; dropping it would request the unqualified Retrofit binding instead.
     */
    @Provides
    @Singleton
    fun providePageRemoteDataSource(
        @CommentRetrofit retrofit: Retrofit
    ): PageRemoteDataSource {
        return retrofit.create(PageRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun providePostRemoteDataSource(
        @CommentRetrofit retrofit: Retrofit
    ): PostRemoteDataSource {
        return retrofit.create(PostRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideReactionRemoteDataSource(
        @CommentRetrofit retrofit: Retrofit
    ): ReactionRemoteDataSource {
        return retrofit.create(ReactionRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideRestrictionRemoteDataSource(
        @CommentRetrofit retrofit: Retrofit
    ): RestrictionRemoteDataSource {
        return retrofit.create(RestrictionRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideUserRemoteDataSource(
        @CommentRetrofit retrofit: Retrofit
    ): UserRemoteDataSource {
        return retrofit.create(UserRemoteDataSource::class.java)
    }
}
