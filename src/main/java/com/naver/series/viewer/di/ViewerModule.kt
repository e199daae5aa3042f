/*
 * Hilt module in the singleton component that supplies the viewer's image-extract preference,
 * image-extract repository and novel-viewer settable dataset. The repository provider takes the
 * preference from the first provider, so requesting the repository also creates a preference. None
 * of the providers has a scope annotation, so Dagger creates a fresh instance for each injection.
 */
package com.naver.series.viewer.di

import android.content.Context
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.viewer.ImageExtractPreference
import com.naver.series.core.preference.viewer.ImageExtractPreferenceImpl
import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset
import com.naver.series.core.viewer.novel.setting.impl.NovelViewerSettableDatasetImpl
import com.naver.series.data.mapper.viewer.novel.extract.ImageExtractAssetMapper
import com.naver.series.data.viewer.repository.extract.ImageExtractRepositoryImpl
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class ViewerModule {

    /**
     * Wraps the application context rather than an activity context, so the preference does not
     * hold a screen's lifecycle.
     */
    @Provides
    fun provideImageExtractPreference(@ApplicationContext context: Context): ImageExtractPreference =
        ImageExtractPreferenceImpl(context)

    @Provides
    fun provideImageExtractRepository(
        @ApplicationContext context: Context,
        preference: ImageExtractPreference,
        seriesApiService: SeriesApiService,
        imageExtractAssetMapper: ImageExtractAssetMapper,
        @Named("ResourceDownloadClient") resourceDownloadClient: OkHttpClient
    ): ImageExtractRepository =
        ImageExtractRepositoryImpl(context, preference, seriesApiService, imageExtractAssetMapper, resourceDownloadClient)

    /**
     * Takes no dependencies, so each injection point receives its own separate dataset.
     */
    @Provides
    fun provideNovelViewerSettableDataset(): NovelViewerSettableDataset = NovelViewerSettableDatasetImpl()
}
