package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.SeriesApplication
import com.naver.series.core.database.SeriesDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * DB 마이그레이션을 위한 Initializer
 */
class DatabaseMigrationInitializer : Initializer<Unit> {
    /**
     * StaticContextInitializer and LoggerInitializer run first, so the logging set up by
     * LoggerInitializer is available here.
     */
    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        return listOf(
            StaticContextInitializer::class.java,
            LoggerInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    /**
     * DB 마이그레이션 수행
     *
     * 현재 지원하는 마이그레이션:
     * - 설치 후 로딩 상태에서 종료한 다운로드 콘텐츠 삭제
     */
    private fun initializeSdk(context: Context) {
        // NOTE: SeriesApplication.applicationContext를 설정하여
        // DownloadStateDao 및 SeriesDatabase 초기화가 애플리케이션 레벨에서 수행될 수 있게 인젝션
        SeriesApplication.setApplicationContext(context.applicationContext)
        try {
            // The deletion runs on IO in a standalone scope. create() returns before any rows are
            // removed, and nothing here waits for it.
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Timber.e(e) }).launch {
                // The database instance is fetched only after the application context is set
                // above.
                val downloadStateDao = SeriesDatabase.getInstance().getDownloadStateDao()
                downloadStateDao.deleteAllIncompleteContents()
                Timber.d("Initialized : ${this@DatabaseMigrationInitializer::class.simpleName}")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
