/*
 * Keeps one app-wide cache for news contents banners. @Singleton gives every injector the same
 * SingleEntryTTLCache, whose lifetime is passed in milliseconds: 5 minutes becomes 300000 ms.
 */
package com.naver.series.di

import com.naver.series.data.common.cache.SingleEntryTTLCache
import com.naver.series.data.recentread.repository.NewsContentsBanners
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {

    /**
     * 기본 5min 캐시
     */
    @Provides
    @Singleton
    fun provideNewsContentsBannerListCache(): SingleEntryTTLCache<NewsContentsBanners> =
        SingleEntryTTLCache(TimeUnit.MINUTES.toMillis(5))

    companion object
}
