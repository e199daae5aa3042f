package example.jobs

import android.app.Service
import android.content.Intent
import android.os.Looper
import com.naver.series.SeriesApplication
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadFailureCause
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.concurrent.Executors

/** Job 12: volumes download into the app's storage through the download service; a failure keeps its cause. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class DownloadTest {

    @Test
    fun volumesDownloadThroughTheDownloadServiceAndAFailureKeepsItsCause() {
        val main = EBookViewerTest.main
        // the work page starts a volume's download as the download service's add action; a free volume and
        // one the user has not bought
        DrmDownloadService.startAddDownload(main.activity, 1001, 1)
        DrmDownloadService.startAddDownload(main.activity, 1001, 10)
        runServicesUntil { listOf(1, 10).all { state(1001, it)?.status == "FAILURE" } }

        // the free volume's file came down with its progress, then its DRM licence was refused: the file is removed
        val free = state(1001, 1)!!
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/1001/1.dcf" in EBookViewerTest.routes.sentFiles)
        assertEquals(DownloadFailureCause.CERT_UPDATE_ERROR.name, free.failureCause)
        assertFalse(File(free.path).exists())
        // the unbought volume fails at the right check, before any transfer
        assertEquals(DownloadFailureCause.CONTENTS_RIGHT_ERROR.name, state(1001, 10)!!.failureCause)
        assertTrue("volumes/1001/10.dcf" !in EBookViewerTest.routes.sentFiles)
    }

    private fun state(contentsNo: Int, volumeNo: Int) = Executors.newSingleThreadExecutor().submit<DownloadEntity?> {
        runBlocking { SeriesDatabase.getInstance().getDownloadStateDao().getDownloadState(EBookViewerTest.userId, contentsNo, volumeNo) }
    }.get()

    /** As Android does, runs the services the app starts (their start commands), until [done] or a timeout. */
    private fun runServicesUntil(done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val services = mutableMapOf<String, Service>()
        val deadline = System.currentTimeMillis() + 30_000
        var startId = 0
        while (System.currentTimeMillis() < deadline && !done()) {
            // the main thread's clock goes on as the real one does (the service waits on it for the signal strength)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val intent: Intent? = shadowOf(app).nextStartedService
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Service>
                val service = services.getOrPut(type.name) { Robolectric.buildService(type, intent).create().get() }
                service.onStartCommand(intent, 0, ++startId)
            }
            Thread.sleep(50)
        }
    }
}
