/*
 * Hilt module that binds one application-wide Gson with default settings under the CommentGson
 * qualifier; NetworkProvider uses it both for the JSON converter and for CuidInterceptor.
 */
package com.naver.webtoon.comment.data.network.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GsonProvider {
    @CommentGson
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()
}
