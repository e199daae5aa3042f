/*
 * Supplies the three standard coroutine dispatchers to the app-wide singleton component. Each is
 * bound under its own qualifier annotation, so any class asking for a CoroutineDispatcher must
 * name Default, IO or Main to pick one.
 */
package com.naver.series.core.coroutine

import com.naver.series.core.coroutine.qualifier.DefaultDispatcher
import com.naver.series.core.coroutine.qualifier.IODispatcher
import com.naver.series.core.coroutine.qualifier.MainDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class CoroutineDispatcherModule {
    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @IODispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
