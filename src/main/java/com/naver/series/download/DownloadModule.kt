/*
 * Hilt module in the singleton component that builds the app's DownloadManager. Hilt supplies the
 * four download DAOs, the contents repository and the Application from other bindings in the
 * graph. Because the binding is @Singleton, every injection point shares one DownloadManager
 * instance.
 */
package com.naver.series.download

import android.app.Application
import com.naver.series.contents.ContentsRepository
import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao
import com.naver.series.download.dao.DownloadVolumeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DownloadModule {
    
    @Provides
    @Singleton
    fun provideDownloadManager(
            downloadRequestDao: DownloadRequestDao,
            downloadDao: DownloadDao,
            downloadVolumeDao: DownloadVolumeDao,
            downloadSessionDao: DownloadSessionDao,
            contentsRepo: ContentsRepository,
            application: Application
    ) : DownloadManager {
        // Arguments are passed straight through in constructor order, so a change to
        // DownloadManager's parameter list must be matched here.
        return DownloadManager(downloadRequestDao, 
                downloadDao, 
                downloadVolumeDao,
                downloadSessionDao,
                contentsRepo, 
                application)
    }

}
