/*
 * Runs as a WorkManager job that fills empty read locations in the read-history database from the
 * recent pages saved by the novel and comic viewer settings. doWork reads a batch size from remote
 * config, lets updateRecentReadLocations process one batch, and uses that batch's size to decide
 * between finishing and asking WorkManager to retry. A completion flag in
 * MaintenanceSharedPreferencesHelper is the state shared between runs: once it is set, later runs
 * return success without touching the database. Factory builds the worker with dependencies taken
 * from Providers.
 */
package com.naver.series.migration.read

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.common.log.getTAG
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper
import com.naver.series.di.worker.ChildWorkerFactory
import com.naver.series.extension.getReadLocationMigrationCount
import com.naver.series.repository.database.end.ReadHistoryDao
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import com.naver.series.viewer.novel.NovelViewerSettingsPreference

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * [interface relation]
 * 뷰어 최근 읽은 화 관련 SharedPreferences의 기존 데이터를 읽은 기록 DB로 마이그레이션하는 Worker
 */
class ViewerReadDataMigrationWorker @Inject constructor(
    val context: Context,
    workerParameters: WorkerParameters,
    private val maintenanceSharedPreferencesHelper: MaintenanceSharedPreferencesHelper,
    private val readHistoryDao: ReadHistoryDao,
    private val remoteConfig: FirebaseRemoteConfig
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Timber.tag(getTAG()).d("doWork migration")
        val readLocationMigrationCount = remoteConfig.getReadLocationMigrationCount()

        if (!maintenanceSharedPreferencesHelper.isCompletedReadDataMigration()) {
            // 읽은 위치가 비어 있는 기록을 최대 readLocationMigrationCount개씩 채운다
            val updateCount = updateRecentReadLocations(readLocationMigrationCount)
            Timber.tag(getTAG()).d("migration result($readLocationMigrationCount). updateCount=$updateCount")

            // A batch smaller than the limit means no more records remained, so the flag is set
            // and the work ends. A full batch may leave more behind, so retry schedules another
            // run. With a limit of 100, 37 updated records finish the migration, while 100 updated
            // records lead to a retry.
            return if (updateCount < readLocationMigrationCount) {
                maintenanceSharedPreferencesHelper.setReadDataMigrationStatusComplete()
                Result.success()
            } else {
                Result.retry()
            }
        }

        return Result.success()
    }

    private fun updateRecentReadLocations(limitCount: Long): Int {
        val cacheList = readHistoryDao.selectReadHistoryByNullReadLocation(limitCount)

        // The novel preference wins over the comic one, and a record with neither gets an empty
        // string. Every selected record therefore receives a value before the whole batch is saved
        // in one update call.
        cacheList.forEach { cacheModel ->
            // 뷰어에 저장된 값 우선 마이그레이션
            val readLocation =
                NovelViewerSettingsPreference.getRecentPage(cacheModel.contentsNo, cacheModel.volumeNo)
                    ?: ComicViewerSettingsPreference.getRecentPage(cacheModel.contentsNo, cacheModel.volumeNo)
                    ?: ""

            cacheModel.recentReadLocation = readLocation
        }

        readHistoryDao.updateRecentReadPageList(cacheList)

        return cacheList.size
    }

    class Factory @Inject constructor(
        private val sharedPreferencesHelper: Provider<MaintenanceSharedPreferencesHelper>,
        private val readHistoryDao: Provider<ReadHistoryDao>,
        private val remoteConfig: Provider<FirebaseRemoteConfig>
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ViewerReadDataMigrationWorker(
                appContext,
                params,
                sharedPreferencesHelper.get(),
                readHistoryDao.get(),
                remoteConfig.get()
            )
    }
}
