package com.naver.series

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.naver.series.analytics.external.core.SendLogWorker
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
