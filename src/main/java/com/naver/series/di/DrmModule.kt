package com.naver.series.di

import com.naver.epub.drm.pasoo.PasooDRMFactory
import com.naver.series.common.drm.DRMService
import com.naver.series.core.viewer.drm.DCFManagerProvider
import com.naver.series.core.viewer.drm.DRMFactory
import com.naver.series.domain.model.download.DrmType
import com.naver.series.drm.DalrinexDCFManagerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import old.com.nhn.android.nbooks.drm.DRMServiceFactory

@InstallIn(SingletonComponent::class)
@Module
class DrmModule {
    /**
     * Always requests the DALRINEX service type from DRMServiceFactory, whatever content is being
     * opened.
     */
    @Provides
    fun provideDrmService(): DRMService {
        return DRMServiceFactory.createService(DrmType.DALRINEX)
    }

    @Provides
    fun provideDrmFactory(): DRMFactory {
        return PasooDRMFactory()
    }

    /**
     * Binds the interface to DalrinexDCFManagerProvider, which Dagger constructs through its own
     * injection.
     */
    @Provides
    fun provideDcfManagerProvider(dalrinexDCFManagerProvider: DalrinexDCFManagerProvider): DCFManagerProvider {
        return dalrinexDCFManagerProvider
    }
}
