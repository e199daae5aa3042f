/*
 * Supplies application-wide singletons for comic image loading: a dedicated coroutine dispatcher
 * and a resource provider taken from a shared factory.
 */
package com.naver.series.di

import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ComicResourceProvider
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ResourceProviderFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

@Module
@InstallIn(SingletonComponent::class)
class ResourcesModule {
    @Provides
    @Singleton
    fun provideComicImageLoadingDispatcher(): CoroutineDispatcher {
        // Starts one named thread that stays alive for the whole app, since the singleton is never
        // closed; the unqualified CoroutineDispatcher type means no other unqualified dispatcher
        // binding can exist.
        return newSingleThreadContext("COMIC-IMAGE-LOADING")
    }

    @Provides
    @Singleton
    fun provideResourceProviderFactory(): ResourceProviderFactory {
        return ResourceProviderFactory()
    }

    @Provides
    @Singleton
    fun provideComicResourceProvider(
        factory: ResourceProviderFactory
    ): ComicResourceProvider {
        // Dagger passes in the singleton factory; the cast throws ClassCastException if
        // createProvider returns another type.
        return factory.createProvider() as ComicResourceProvider
    }
}
