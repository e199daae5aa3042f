/*
 * Declares the per-worker factory contract that the delegating worker factory looks up by worker
 * class.
 */
package com.naver.series.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
