package com.naver.series

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.naver.series.analytics.external.core.SendLogWorker
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.web.RemotePreferencesFetchWorker
import com.naver.series.feature.viewer.novel.worker.CleanUpOutdatedWebtoonTTSFileWorker
import com.naver.series.feature.viewer.novel.worker.NovelViewerLiveUpdateWorker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application. Hilt_SeriesApplication injects the fields below at the start of onCreate; the App
 * Startup initializers (androidx.startup, see the manifest) run before that, reading the component
 * through EarlyEntryPoints.
 */
@HiltAndroidApp
class SeriesApplication : Hilt_SeriesApplication(), Configuration.Provider {

    @Inject
    lateinit var lifecycleObserver: SeriesApplicationLifecycleObserver

    @Inject
    lateinit var ttsReleaseLifecycleObserver: TTSReleaseLifecycleObserver

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        ttsReleaseLifecycleObserver.installExceptionHandler()
        registerActivityLifecycleCallbacks(ttsReleaseLifecycleObserver)
        SendLogWorker.enqueue(this)
        CleanUpOutdatedWebtoonTTSFileWorker.enqueue(this)
        // Each start fetches the page addresses and company details the screens read and the novel
        // viewer's update info, which only these workers write.
        val workManager = WorkManager.getInstance(this)
        workManager.enqueue(OneTimeWorkRequest.from(RemotePreferencesFetchWorker::class.java))
        workManager.enqueue(OneTimeWorkRequest.from(NovelViewerLiveUpdateWorker::class.java))
        // The recent-read count is reported once; the preference marks it done.
        if (!SeriesPreference.isCheckedViewerRecentReadCount) {
            workManager.enqueue(OneTimeWorkRequest.from(ViewerRecentReadCountCheckWorker::class.java))
            SeriesPreference.isCheckedViewerRecentReadCount = true
        }
    }

    /**
     * Workers are created by the HiltWorkerFactory, which builds the @HiltWorker classes through their
     * assisted factories.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    companion object {
        lateinit var instance: SeriesApplication

        /**
         * The application context, set before the App Startup initializers that need it run.
         */
        lateinit var context: Context

        lateinit var appContext: Context

        @JvmStatic
        fun get(): SeriesApplication = instance

        @JvmStatic
        fun initialize(context: Context) {
            setApplicationContext(context)
        }

        @JvmStatic
        fun setApplicationContext(context: Context) {
            val applicationContext = context.applicationContext ?: context
            this.context = applicationContext
            appContext = applicationContext
        }
    }
}
