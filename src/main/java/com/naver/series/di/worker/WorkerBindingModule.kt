/*
 * Adds each worker's Factory to the Dagger map that DownloadWorkerFactory reads, under its
 * WorkerKey class. A worker without a binding here is never matched by that factory.
 */
package com.naver.series.di.worker

import com.naver.series.end.RetentionVolumeDownloadWorker
import com.naver.series.migration.read.ViewerReadDataMigrationWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerBindingModule {

    /**
     * The key class must be the class that WorkManager names, or a supertype of it, for the lookup
     * to match.
     */
    @Binds
    @IntoMap
    @WorkerKey(RetentionVolumeDownloadWorker::class)
    fun bindRetentionVolumeDownloadWorker(factory: RetentionVolumeDownloadWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ViewerReadDataMigrationWorker::class)
    fun bindViewerReadDataMigrationWorker(factory: ViewerReadDataMigrationWorker.Factory): ChildWorkerFactory
}
