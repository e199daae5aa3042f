/*
 * Binds NotificationFactory to NotificationFactoryImpl, which is referenced as a Kotlin object, so
 * every injection receives that one instance whatever the scope.
 */
package com.naver.series.di

import com.naver.series.common.notification.NotificationFactory
import com.naver.series.notification.NotificationFactoryImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NotificationModule {

    @Provides
    @Reusable
    fun provideNotificationFactory(): NotificationFactory {
        return NotificationFactoryImpl
    }
}
