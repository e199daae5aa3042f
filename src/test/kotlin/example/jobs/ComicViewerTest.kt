package example.jobs

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
import com.naver.series.viewer.ViewerSchemeProxyActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.ViewerRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Job 8: a comic volume opens from the viewer link in the comic viewer, which downloads its DRM file. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ComicViewerTest {

    /**
     * A free volume is granted and opens in the comic viewer, which downloads its file; the licence service refuses
     * the file's licence and the viewer says it cannot show it. A volume not bought and one the work does not have
     * stop at the link with their messages.
     */
    @Test
    fun aFreeComicVolumeOpensInTheComicViewerWhichCannotShowItWithoutLicenceAndOtherVolumesStopAtTheLink() {
        val viewer = openComic(EBookViewerTest.main, 1)
        assertTrue(viewer.toString(), viewer.activity is ComicViewerActivity)
        AppStarter.runServicesUntil { latestDialog() != null }
        assertEquals(setOf(2001 to 1), routes.freeGrants)
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/2001/1.dcf" in EBookViewerTest.routes.sentFiles)
        assertEquals(viewer.activity.getString(R.string.viewer_default_fail_error_message), message())

        val unbought = openComic(viewer, 3)
        assertEquals(unbought.activity.getString(R.string.viewer_scheme_none_rights_alert, "Iron Orchard", "3 vol"), message())
        openComic(unbought, 99)
        assertEquals("no volume 99 of 2001", message())
        assertEquals(setOf(2001 to 1), routes.freeGrants)
    }

    private val routes get() = ApiServerStandIn.start().parts.filterIsInstance<ViewerRoutes>().single()

    /** The last shown dialog with a message that is still showing (the screens below may have made other dialogs since). */
    private fun latestDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null }

    /** The message of the dialog on top; the user closes it. */
    private fun message(): String {
        val dialog = latestDialog()!!
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.dismiss()
        return text
    }

    /** Opens a volume of the comic 2001 as the app's viewer link does, and confirms the download on mobile data. */
    private fun openComic(screen: AppStarter.Screen, volumeNo: Int): AppStarter.Screen {
        var reached = AppStarter.after(screen) { ViewerSchemeProxyActivity.launch(it, "COMIC", "2001", "$volumeNo", null, null) }
        val confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirm_positive)
        if (confirm != null) reached = AppStarter.after(reached) { confirm.performClick() }
        return reached
    }
}
