/*
 * Turns a worker class name into a worker through the injected map of per-class factories.
 * WorkManager supplies the name, and the map comes from the bindings module keyed by WorkerKey.
 */
package com.naver.series.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class DownloadWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>,
    @JvmSuppressWildcards Provider<ChildWorkerFactory>>) : WorkerFactory() {

    /**
     * Picks the first entry whose key is the named class or a subtype of it, then builds a factory
     * from its Provider. If no entry matches, the result is null, which lets WorkManager fall back
     * to its default way of creating workers.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
        workerFactories.entries.find {
            try {
                // The name is resolved again for each entry. If it cannot be loaded, every entry
                // is skipped and the result is null.
                Class.forName(workerClassName).isAssignableFrom(it.key)
            }catch (e:Throwable) {
                false
            }
        }?.value?.get()?.create(appContext, workerParameters)

}
