/*
 * Hilt module that binds the EventDetailRepository interface to EventDetailRepositoryImpl in the
 * singleton component, so every injection point shares one instance.
 */
package com.naver.series.home.novel.event.di

import com.naver.series.data.event.repository.EventDetailRepositoryImpl
import com.naver.series.data.repository.event.EventDetailRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class EventModule {
    @Binds
    @Singleton
    internal abstract fun bindsEventRepository(
        eventRepository: EventDetailRepositoryImpl
    ): EventDetailRepository
}
