package example.jobs

import android.app.AlertDialog
import com.naver.series.data.model.database.download.DownloadEntity
import java.util.concurrent.Executors
import android.os.Environment
import android.view.View
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.viewer.ViewerSchemeProxyActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.DownloadRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerCardBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** Job 9: a bought e-book opens from its download in the viewer its file type picks; a DRM licence is refused. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class EBookViewerTest {

    /**
     * One app start for the cases (Robolectric gives each test method a new application, and the login SDK
     * remembers the first sign-in): the card book opens, the EPUBs' DRM licence is refused, an unbought book fails.
     */
    @Test
    fun boughtEBooksDownloadAndOpenInTheirViewerOrShowTheRefusedLicence() {
        val viewer = openEBook(3003, "Paper Lanterns")
        assertTrue(viewer.toString(), viewer.activity is PocketViewerCardBookActivity)
        assertTrue(viewer.toString(), viewer.texts.any { it.startsWith("Paper Lanterns") })
        val download = download(3003)!!
        assertEquals("COMPLETE", download.status)
        assertEquals(viewer.activity.intent.getStringExtra("file_path"), download.path)
        assertEquals("CDBX", viewer.activity.intent.getStringExtra("serviceContentsFileType"))
        AppStarter.after(viewer) { it.finish() }

        // EPUB2 and EPUB3 come down, then need the DRM licence, which the licence service refuses
        for ((contentsNo, title) in listOf(3001 to "Quiet Harbours", 3002 to "Glass Orchards")) {
            val screen = openEBook(contentsNo, title)
            assertTrue(screen.toString(), screen.activity is ViewerSchemeProxyActivity)
            assertEquals(screen.activity.getString(R.string.cert_update_error_message), errorMessage(screen))
            assertEquals("FAILURE", download(contentsNo)!!.status)
        }
        assertTrue(routes.sentFiles.toString(), routes.sentFiles.containsAll(listOf("ebooks/3001.epub", "ebooks/3002.epub")))

        // a book the user has no licence for: the licence check fails, nothing is sent
        val closed = openEBook(3005, "Closed Shelves")
        assertEquals(closed.activity.getString(R.string.download_fail), errorMessage(closed))
        assertTrue(routes.sentFiles.none { it.startsWith("ebooks/3005") })
    }

    companion object {
        private val api by lazy { ApiServerStandIn.start() }
        val routes get() = api.parts.filterIsInstance<DownloadRoutes>().single()
        val userId get() = api.store.userId
        val main by lazy {
            AppStarter.signedIn().also { sharedStorageMounted() }
        }

        /**
         * What a device has and Robolectric leaves out (for AppStarter.start): its shared storage, emulated on the
         * internal memory, is mounted and has free space; the app keeps its downloads there.
         */
        private fun sharedStorageMounted() {
            val app = RuntimeEnvironment.getApplication()
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            ShadowEnvironment.setIsExternalStorageEmulated(true)
            val appDirectory = app.getExternalFilesDir(null)!!.parentFile!!
            ShadowEnvironment.setExternalStorageEmulated(appDirectory, true)
            for (directory in listOf(Environment.getExternalStorageDirectory(), appDirectory)) {
                ShadowEnvironment.setExternalStorageState(directory, Environment.MEDIA_MOUNTED)
                ShadowStatFs.registerStats(directory, 1 shl 20, 1 shl 19, 1 shl 19)
            }
        }

        fun download(contentsNo: Int) = Executors.newSingleThreadExecutor().submit<DownloadEntity?> {
            SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(userId, contentsNo, 1)
        }.get()

        /** The message of the error dialog on [screen]; the user closes it (which closes the screen). */
        fun errorMessage(screen: AppStarter.Screen): String {
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(screen.toString(), dialog != null && dialog.isShowing)
            val message = shadowOf(dialog).message.toString()
            AppStarter.after(screen) { dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            return message
        }

        /** Opens an e-book as the app's viewer link does, and confirms the download on mobile data (asked twice). */
        fun openEBook(contentsNo: Int, title: String): AppStarter.Screen {
            var screen = AppStarter.after(main) { ViewerSchemeProxyActivity.launch(it, "EBOOK", "$contentsNo", null, title, "false") }
            repeat(2) {
                val confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirm_positive)
                if (confirm != null) screen = AppStarter.after(screen) { confirm.performClick() }
            }
            return screen
        }
    }
}
