package example.jobs

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.naver.cardbook.api.etc.HorizontalPager
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.viewer.ViewerSchemeProxyActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.DownloadRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import example.start.ManagedDialogs
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.concurrent.Executors
import old.com.nhn.android.nbooks.utils.TimeUtility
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Job 9: a bought e-book comes down and opens in the viewer its file type picks. The card book (no DRM) shows its
 * cards, turns them and opens again where the reader left it; EPUB2 and EPUB3 need the DRM licence, which the
 * licence service refuses; an unprotected EPUB gets its certificate from the fallback DRM service but no licence
 * (only card books skip the licence step); a book without a licence fails.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class, ManagedDialogs::class], instrumentedPackages = ["com.naver.series.keybox"])
class EBookViewerTest {

    /** One app start for the job and its error paths (Robolectric gives each test method a new application). */
    @Test
    fun boughtEBooksOpenInTheirViewerTurnPagesAndKeepThePlaceOrShowTheRefusedLicence() {
        // the card book downloads, unpacks (with the app's card styles) and shows its first card of three
        var viewer = frames(openEBook(3003, "Paper Lanterns"))
        assertTrue(viewer.toString(), viewer.activity is PocketViewerCardBookActivity)
        assertEquals("COMPLETE", download(3003)!!.status)
        assertTrue(viewer.toString(), viewer.texts.any { it.startsWith("Paper Lanterns") } && pageText(viewer, 1, 3) in viewer.texts)
        assertTrue(cardOnScreen(viewer), cardOnScreen(viewer).contains(chapter(3003, 0)))

        // a swipe turns to the second card; leaving the viewer saves that place with the app's read records
        viewer = swipe(viewer)
        assertTrue(viewer.toString(), pageText(viewer, 2, 3) in viewer.texts)
        assertTrue(cardOnScreen(viewer), cardOnScreen(viewer).contains(chapter(3003, 1)))
        AppStarter.after(viewer) { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        assertEquals("NBOOKMARK://1/1/", routes.recentPages[3003 to 1]?.location)

        // opened again (from the stored file), the viewer offers the saved place, read at the time it was saved, and goes there
        viewer = frames(openEBook(3003, "Paper Lanterns"))
        val latest = ShadowAlertDialog.getLatestAlertDialog()
        val savedAt = TimeUtility.getRecentLastUpdateTime(routes.recentPages[3003 to 1]!!.lastUpdate)
        assertTrue(texts(latest.window!!.decorView).toString(), latest.isShowing && savedAt != null &&
            viewer.activity.getString(R.string.dialog_msg_go_to_the_latest_page, savedAt) in texts(latest.window!!.decorView))
        viewer = frames(AppStarter.after(viewer) { latest.getButton(AlertDialog.BUTTON_POSITIVE).performClick() })
        assertTrue(viewer.toString(), pageText(viewer, 2, 3) in viewer.texts)
        assertTrue(cardOnScreen(viewer), cardOnScreen(viewer).contains(chapter(3003, 1)))
        AppStarter.after(viewer) { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }

        // EPUB2 and EPUB3 come down, then need the DRM licence, which the licence service refuses; unprotected ones pass
        // the certificate step (the fallback DRM service has a key store) and stop at the licence step (it gives none)
        for ((contentsNo, title, message) in listOf(Triple(3001, "Quiet Harbours", R.string.cert_update_error_message),
            Triple(3002, "Glass Orchards", R.string.cert_update_error_message), Triple(3006, "Open Waters", R.string.download_fail),
            Triple(3007, "Unlocked Rooms", R.string.download_fail))) {
            val screen = openEBook(contentsNo, title)
            assertTrue(screen.toString(), screen.activity is ViewerSchemeProxyActivity)
            assertEquals(screen.activity.getString(message), errorMessage(screen))
            assertEquals("FAILURE", download(contentsNo)!!.status)
        }
        assertTrue(routes.sentFiles.toString(), routes.sentFiles.containsAll(listOf(3001, 3002, 3006, 3007).map { "ebooks/$it.epub" }))

        // a book the user has no licence for: the licence check fails, nothing is sent
        val closed = openEBook(3005, "Closed Shelves")
        assertEquals(closed.activity.getString(R.string.download_fail), errorMessage(closed))
        assertTrue(routes.sentFiles.none { it.startsWith("ebooks/3005") })
    }

    companion object {
        private val api by lazy { ApiServerStandIn.start() }
        val routes get() = api.parts.filterIsInstance<DownloadRoutes>().single()
        val userId get() = api.store.userId
        val main by lazy { AppStarter.signedIn() }

        /**
         * The frames a device draws for a second after [screen]'s last change (for AppStarter.follow): drawing runs
         * the views' scroll animations (View.computeScroll), which the card pager settles its pages by.
         */
        fun frames(screen: AppStarter.Screen): AppStarter.Screen {
            val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                screen.activity.window.decorView.draw(canvas)
            }
            return AppStarter.after(screen) { }
        }

        private fun pager(screen: AppStarter.Screen): HorizontalPager {
            fun find(view: View): HorizontalPager? = when (view) {
                is HorizontalPager -> view
                is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(screen.activity.window.decorView)!!
        }

        /** A user's swipe from right to left across the card on screen. */
        fun swipe(screen: AppStarter.Screen): AppStarter.Screen {
            val pager = pager(screen)
            return frames(AppStarter.after(screen) {
                val start = SystemClock.uptimeMillis()
                val width = pager.width.toFloat()
                pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, width * 0.9f, 100f, 0))
                for (step in 1..5) {
                    pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, width * (0.9f - step * 0.15f), 100f, 0))
                }
                pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, width * 0.15f, 100f, 0))
            })
        }

        /** The text of the card page the pager shows (its WebView's page, without the markup). */
        fun cardOnScreen(screen: AppStarter.Screen): String {
            val pager = pager(screen)
            val page = pager.getPageView(pager.currentScreen) as WebView
            return File(URI(shadowOf(page).lastLoadedUrl)).readText().replace(Regex("<[^>]*>"), " ")
        }

        fun chapter(contentsNo: Int, index: Int) = routes.ebooks.single { it.contentsNo == contentsNo }.chapters[index].text

        /** The viewer's page number text: page [page] of [of]. */
        fun pageText(screen: AppStarter.Screen, page: Int, of: Int) =
            Html.fromHtml(screen.activity.getString(R.string.viewer_page_text, page, of), Html.FROM_HTML_MODE_LEGACY).toString()

        private fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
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
        fun openEBook(contentsNo: Int, title: String) = openVolume(main, "EBOOK", contentsNo, null, title)

        /**
         * Opens a volume from [from] as the app's viewer link does, confirming each download prompt on mobile data, until the
         * link opens a screen or shows its message (its checks ask the API first and the download, under its progress dialog,
         * runs on other threads: both may end after AppStarter's quiet time, more than once on a slow machine), for 120 s at most.
         */
        fun openVolume(from: AppStarter.Screen, serviceType: String, contentsNo: Int, volumeNo: Int?, title: String? = null): AppStarter.Screen {
            var screen = AppStarter.after(from) { ViewerSchemeProxyActivity.launch(it, serviceType, "$contentsNo", volumeNo?.toString(), title, title?.let { "false" }) }
            val deadline = System.currentTimeMillis() + 120_000
            while (System.currentTimeMillis() < deadline) {
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                val confirm = dialog?.findViewById<View>(R.id.confirm_positive)
                val downloading = dialog?.findViewById<View>(R.id.layout_download_percent) != null
                screen = when {
                    confirm != null -> AppStarter.after(screen) { confirm.performClick() }
                    (dialog != null && !downloading) || screen.activity !is ViewerSchemeProxyActivity -> return screen
                    else -> AppStarter.after(screen) {}
                }
            }
            return screen
        }

        /**
         * Opens a novel volume as [openVolume] does. The novel viewer's spinner animates until the volume's file opens;
         * un-paused, Robolectric's Choreographer advances the clock at each frame and the main looper is never idle:
         * while the viewer is up, frames follow the clock.
         */
        fun openNovelVolume(from: AppStarter.Screen, contentsNo: Int, volumeNo: Int): AppStarter.Screen {
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is NovelViewerActivity) ShadowChoreographer.setPaused(true)
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            })
            return openVolume(from, "NOVEL", contentsNo, volumeNo)
        }

        /** The last shown dialog with a message that is still showing (the screens below may have made other dialogs since). */
        fun messageDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null }

        /** The message of the dialog on [screen]; the user closes it. */
        fun message(screen: AppStarter.Screen): String {
            val dialog = messageDialog()
            assertTrue(screen.toString(), dialog != null)
            val text = dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
            AppStarter.after(screen) { dialog.dismiss() }
            return text
        }
    }
}
