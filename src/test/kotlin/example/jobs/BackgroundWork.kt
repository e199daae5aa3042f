package example.jobs

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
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
}
