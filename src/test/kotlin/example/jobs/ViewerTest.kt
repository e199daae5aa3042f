package example.jobs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.viewer.ViewerSchemeProxyActivity
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job 7: a novel volume opens from the viewer link in the novel viewer, which needs its DRM licence. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ViewerTest {

    /**
     * An owned volume opens in the novel viewer, which downloads its file; the licence service refuses the
     * licence and the viewer says so. An unbought volume and one the work does not have stop at the link.
     */
    @Test
    fun volumesOpenInTheViewerWhichShowsTheRefusedLicenceAndUnknownOrUnboughtVolumesShowTheirMessage() {
        val main = EBookViewerTest.main
        val unbought = openNovel(main, 1001, 5)
        assertEquals(unbought.activity.getString(R.string.viewer_scheme_none_rights_alert, "The Lantern Keeper", "5 ep"), message(unbought))
        val unknown = openNovel(main, 1001, 99)
        assertEquals("no volume 99 of 1001", message(unknown))
        assertTrue(EBookViewerTest.routes.sentFiles.none { it.startsWith("volumes/1001/") })

        // the novel viewer's spinner animates until the volume's file opens; un-paused, Robolectric's Choreographer
        // advances the clock at each frame and the main looper is never idle: while the viewer is up, frames follow the clock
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
        val viewer = openNovel(main, 1001, 1)
        assertTrue(viewer.toString(), viewer.activity is NovelViewerActivity)
        AppStarter.runServicesUntil { latestDialog() != null }
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/1001/1.dcf" in EBookViewerTest.routes.sentFiles)
        assertEquals(viewer.activity.getString(R.string.viewer_default_fail_error_message), message(viewer))
        // the viewer was opened to show this volume: it closes with the message
        assertTrue(viewer.activity.isFinishing)
    }

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null }

    /** The message of the dialog on [screen]; the user closes it. */
    private fun message(screen: AppStarter.Screen): String {
        val dialog = latestDialog()
        assertTrue(screen.toString(), dialog != null)
        val text = dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        AppStarter.after(screen) { dialog.dismiss() }
        return text
    }

    /**
     * Opens a novel volume as the app's viewer link does, and confirms the download on mobile data; until the link
     * opens a screen or shows its message (its checks ask the API first, which may answer after AppStarter's quiet time).
     */
    private fun openNovel(main: AppStarter.Screen, contentsNo: Int, volumeNo: Int): AppStarter.Screen {
        var screen = AppStarter.after(main) { ViewerSchemeProxyActivity.launch(it, "NOVEL", "$contentsNo", "$volumeNo", null, null) }
        repeat(10) {
            if (screen.activity !is ViewerSchemeProxyActivity) return screen
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val confirm = dialog?.findViewById<View>(R.id.confirm_positive)
            screen = when {
                confirm != null -> AppStarter.after(screen) { confirm.performClick() }
                dialog != null -> return screen
                else -> AppStarter.after(screen) {}
            }
        }
        return screen
    }
}
