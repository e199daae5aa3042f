package example.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.work.WorkInfo
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.ExpiredFileRemoveWorker
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.feature.contents.home.bundle.ContentsHomeBundleDownloadWorker
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.locker.storage.volume.ContentFileStorageActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.locker.model.LockerTab
import com.google.android.material.tabs.TabLayout
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import org.robolectric.shadows.ShadowDialog

/**
 * Job 12: volumes download into the app's storage through the download service (a failure keeps its cause and
 * stays in the download list); the storage manager lists the downloads and deletes them; the clean-up the app
 * queues removes what has expired; a bought bundle downloads all its volumes.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class DownloadTest {

    @Test
    fun volumesDownloadAreListedInTheStorageScreensDeletedAndCleanedUpWhenExpired() {
        val main = EBookViewerTest.main
        // the work page starts a volume's download as the download service's add action; a free volume and
        // one the user has not bought
        DrmDownloadService.startAddDownload(main.activity, 1001, 1)
        DrmDownloadService.startAddDownload(main.activity, 1001, 10)
        AppStarter.runServicesUntil { listOf(1, 10).all { state(1001, it)?.status == "FAILURE" } }

        // the free volume's file came down with its progress, then its DRM licence was refused: the file is removed
        val free = state(1001, 1)!!
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/1001/1.dcf" in EBookViewerTest.routes.sentFiles)
        assertEquals(DownloadFailureCause.CERT_UPDATE_ERROR.name, free.failureCause)
        assertFalse(File(free.path).exists())
        // the unbought volume fails at the right check, before any transfer
        assertEquals(DownloadFailureCause.CONTENTS_RIGHT_ERROR.name, state(1001, 10)!!.failureCause)
        assertTrue("volumes/1001/10.dcf" !in EBookViewerTest.routes.sentFiles)

        // the download list shows both failed volumes of the work, each with its retry, below the retry of all and
        // the list's "Downloading" header
        val list = later(AppStarter.open(main, IntentProvider.UniqueName.DOWNLOAD_LIST))
        assertEquals(list.toString(), listOf("Retry", "Downloading", "The Lantern Keeper", "Retry", "1 ep", "The Lantern Keeper", "Retry", "10 ep"), list.texts.drop(1))
        AppStarter.after(list) { it.finish() }

        // two card books come down: a bought one and a rental that ended 40 days ago
        for ((contentsNo, title) in listOf(3003 to "Paper Lanterns", 3004 to "Borrowed Tides")) {
            AppStarter.after(EBookViewerTest.openEBook(contentsNo, title)) { it.finish() }
        }
        val lanterns = File(EBookViewerTest.download(3003)!!.path)
        val tides = File(EBookViewerTest.download(3004)!!.path)
        assertTrue(lanterns.exists() && tides.exists())

        // the locker's download tab (the storage manager) lists both
        var locker = AppStarter.after(main) { it.findViewById<View>(R.id.menu_locker)!!.performClick() }
        locker = later(AppStarter.after(locker) {
            it.findViewById<TabLayout>(R.id.locker_tabs)!!.getTabAt(LockerTab.DOWNLOAD.ordinal + 1)!!.view.performClick()
        })
        assertTrue(locker.toString(), AppStarter.shows(locker, "Paper Lanterns") && AppStarter.shows(locker, "Borrowed Tides"))

        // the clean-up the app queues after a sign-in (as the home feed does) waits for the device to be idle; then
        // the system's job scheduler starts it and its job service hands it to WorkManager: the expired rental goes
        val app = RuntimeEnvironment.getApplication()
        ExpiredFileRemoveWorker.enqueue(app, EBookViewerTest.userId)
        val workManager = WorkManagerImpl.getInstance(app)
        val cleanUp = workManager.getWorkInfosForUniqueWork("ExpiredFileRemoveWoker").get().single()
        assertTrue(cleanUp.state == WorkInfo.State.ENQUEUED && cleanUp.constraints.requiresDeviceIdle())
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(cleanUp.id.toString(), 0)))
        val deadline = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(cleanUp.id).get()?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(cleanUp.id).get()!!.state)
        assertTrue(EBookViewerTest.download(3004) == null && !tides.exists())
        assertTrue(EBookViewerTest.download(3003) != null && lanterns.exists())
        locker = later(later(locker))
        assertFalse(locker.toString(), AppStarter.shows(locker, "Borrowed Tides"))

        // the bought book's file storage lists its volume; the user selects all and deletes them
        var storage = later(AppStarter.tap(locker, "Paper Lanterns"))
        assertTrue(storage.toString(), storage.activity is ContentFileStorageActivity && storage.texts.count { it == "Paper Lanterns" } == 2)
        storage = AppStarter.after(storage) { it.findViewById<View>(R.id.title_text)!!.performClick() }
        storage = AppStarter.after(storage) { it.findViewById<View>(R.id.select_all_check_box)!!.performClick() }
        storage = AppStarter.tap(storage, storage.activity.getString(R.string.locker_edit_select_delete))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(storage.activity.getString(R.string.confirm_delete_contents, 1), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        storage = later(AppStarter.after(storage) { confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick() })
        assertTrue(EBookViewerTest.download(3003) == null && !lanterns.exists())
        locker = later(AppStarter.after(storage) { it.finish() })
        assertFalse(locker.toString(), AppStarter.shows(locker, "Paper Lanterns"))

        // a bundle bought on its page downloads whole, as the bundle's page starts it after the purchase: its worker
        // registers the bundle's volumes (1-10 of Salt and Silk) and the download service brings each down
        AppStarter.tap(AppStarter.open(main, IntentProvider.UniqueName.BUNDLE_PURCHASE, "contentsNo" to 1102), "Buy now")
        val bundle = runBlocking { ContentsHomeBundleDownloadWorker.startDownloadAll(app, EBookViewerTest.userId, 1002, 1102) }
        val until = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(bundle).get()?.state?.isFinished != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(1, workManager.getWorkInfoById(bundle).get()!!.outputData.getInt("FIRST_VOLUME_NO", 0))
        AppStarter.runServicesUntil { (1..10).all { state(1002, it)?.status == "FAILURE" } }
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), (1..10).all { "volumes/1002/$it.dcf" in EBookViewerTest.routes.sentFiles })
    }

    /** A second passes on the main thread's clock (the storage lists wait 300 ms for changes to settle). */
    private fun later(screen: AppStarter.Screen) = AppStarter.after(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun state(contentsNo: Int, volumeNo: Int) = Executors.newSingleThreadExecutor().submit<DownloadEntity?> {
        runBlocking { SeriesDatabase.getInstance().getDownloadStateDao().getDownloadState(EBookViewerTest.userId, contentsNo, volumeNo) }
    }.get()
}
