package example.jobs

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app's background work as the device's WorkManager does, through the app's own Configuration.Provider. */
object BackgroundWork {

    /** Enqueues one run of [worker] and waits until it has finished: its final state. */
    fun run(worker: Class<out ListenableWorker>, timeoutMillis: Long = 30_000): WorkInfo.State {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequest.Builder(worker).build()
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + timeoutMillis
        var info = workManager.getWorkInfoById(request.id).get()
        while (info?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            info = workManager.getWorkInfoById(request.id).get()
        }
        return info!!.state
    }

    /**
     * Waits for the run of the work the app enqueued for [worker] (its one run, or its period's run, which
     * the system's job scheduler starts through WorkManager's launcher once the work's constraints are met):
     * the state after it.
     */
    fun runEnqueued(worker: Class<out ListenableWorker>, timeoutMillis: Long = 30_000): WorkInfo.State {
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val enqueued = workManager.getWorkInfosByTag(worker.name).get().single()
        val id = enqueued.id.toString()
        if (enqueued.periodicityInfo != null) {
            WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(id, enqueued.generation)), null)
        }
        val deadline = System.currentTimeMillis() + timeoutMillis
        var info = enqueued
        while (System.currentTimeMillis() < deadline && !info.state.isFinished &&
            (info.periodicityInfo == null || info.state == WorkInfo.State.RUNNING || info.nextScheduleTimeMillis == enqueued.nextScheduleTimeMillis)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            info = workManager.getWorkInfoById(enqueued.id).get()!!
        }
        return info.state
    }
}
