package example.jobs

import android.content.Context
import androidx.work.WorkInfo
import com.naver.series.SeriesApplication
import com.naver.series.ViewerRecentReadCountCheckWorker
import com.naver.series.analytics.external.core.SendLogWorker
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.web.RemotePreferencesFetchWorker
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.feature.locker.recentread.RecentReadDataSyncWorker
import com.naver.series.feature.viewer.novel.worker.CleanUpOutdatedWebtoonTTSFileWorker
import com.naver.series.feature.viewer.novel.worker.NovelViewerLiveUpdateWorker
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 26: the app's @HiltWorker workers run under WorkManager, built by the app's HiltWorkerFactory. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class WorkersTest {

    @Test
    fun workersSyncFetchSettingsAndCleanUpOnTheAppsData() {
        val api = ApiServerStandIn.start()
        val prompt = AppStarter.start()
        // no one signed in: the sync has no user to sync for and fails without retrying
        assertEquals(WorkInfo.State.FAILED, BackgroundWork.run(RecentReadDataSyncWorker::class.java))
        AppStarter.signIn(prompt, api.store.userId, api.store.password)

        // sync: the user's recent reads from the server, page by page; the one the user hid stays out
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundWork.run(RecentReadDataSyncWorker::class.java))
        assertEquals(listOf("Iron Orchard", "The Lantern Keeper"),
            query("SELECT title FROM recentOpenContents WHERE userId = ? ORDER BY viewDate DESC", api.store.userId))
        // (the app runs the same sync after sign-in too)
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("GET /v2/contents/latest") && "offset=2" in it })

        // the works the app enqueues at its start, each run as WorkManager runs it
        // clean-up (every 12 hours, while the device is idle and charging): TTS model files other than the current one go
        val app = RuntimeEnvironment.getApplication()
        val models = app.getDir("novel_viewer_tts_model", Context.MODE_PRIVATE)
        File(models, "tts-model-v1.bin").writeText("old")
        File(models, "tts-model-v2.bin").writeText("current")
        SeriesPreference.setWebtoonTtsModelFileName("tts-model-v2.bin")
        assertEquals(WorkInfo.State.ENQUEUED, BackgroundWork.runEnqueued(CleanUpOutdatedWebtoonTTSFileWorker::class.java))
        assertEquals(listOf("tts-model-v2.bin"), models.list()!!.toList())

        // remote settings: the addresses of the app's pages and the company details, from the server
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundWork.runEnqueued(RemotePreferencesFetchWorker::class.java))
        assertEquals(api.baseUrl + "pages/help", SeriesPreference.customerCenterUrl)
        assertEquals("Lantern Books Ltd.", SeriesPreference.businessInfo.companyName)

        // the recent-read count check only reports; the novel viewer's update info: nothing newer than its own
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundWork.runEnqueued(ViewerRecentReadCountCheckWorker::class.java))
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundWork.runEnqueued(NovelViewerLiveUpdateWorker::class.java))
        assertTrue(api.requests.toString(), api.requests.any { "viewer-live-update" in it })

        // logs: what the user saw is stored, then sent to the log server
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundWork.run(SendLogWorker::class.java))
        assertTrue(api.store.clientLogs.toString(), api.store.clientLogs.any { "HOME.PAGEVIEW" in it })
        // the log SDK sends its batches (the sessions of the screens the user saw) to the NLOG collector on its own thread
        val deadline = System.currentTimeMillis() + 10_000
        while (api.store.nlogs.none { it.first == "nlogapp" } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(api.store.nlogs.map { it.first }.toString(), api.store.nlogs.any { it.first == "nlogapp" })
    }

    private fun query(sql: String, vararg args: String): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        SeriesDatabase.getInstance().openHelper.readableDatabase.query(sql, args).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }
    }.get()
}
