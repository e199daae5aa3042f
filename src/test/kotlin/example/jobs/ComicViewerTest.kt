package example.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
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

/** Job 8: a comic volume opens from the viewer link in the comic viewer, which downloads its DRM file. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ComicViewerTest {

    /**
     * A free volume is granted and opens in the comic viewer, which downloads its file; the licence service refuses
     * the file's licence and the viewer says it cannot show it; tried again, the volume loads anew to the same refusal.
     * A volume not bought and one the work does not have stop at the link with their messages.
     */
    @Test
    fun aFreeComicVolumeOpensInTheComicViewerWhichCannotShowItWithoutLicenceAndOtherVolumesStopAtTheLink() {
        val viewer = EBookViewerTest.openVolume(EBookViewerTest.main, "COMIC", 2001, 1)
        assertTrue(viewer.toString(), viewer.activity is ComicViewerActivity)
        AppStarter.runServicesUntil { retryOffered() != null }
        assertEquals(setOf(2001 to 1), routes.freeGrants)
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/2001/1.dcf" in EBookViewerTest.routes.sentFiles)
        val failure = retryOffered()!!
        assertEquals(viewer.activity.getString(R.string.viewer_default_fail_error_message), failure.findViewById<TextView>(android.R.id.message)!!.text.toString())
        AppStarter.after(viewer) { failure.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }
        AppStarter.runServicesUntil { retryOffered().let { it != null && it !== failure } }
        assertTrue(viewer.activity is ComicViewerActivity && !viewer.activity.isFinishing)
        assertEquals(viewer.activity.getString(R.string.viewer_default_fail_error_message), EBookViewerTest.message(viewer))

        val unbought = EBookViewerTest.openVolume(viewer, "COMIC", 2001, 3)
        assertEquals(unbought.activity.getString(R.string.viewer_scheme_none_rights_alert, "Iron Orchard", "3 vol"), EBookViewerTest.message(unbought))
        val unknown = EBookViewerTest.openVolume(unbought, "COMIC", 2001, 99)
        assertEquals("no volume 99 of 2001", EBookViewerTest.message(unknown))
        assertEquals(setOf(2001 to 1), routes.freeGrants)
    }

    /** The failure dialog once the load has failed (Error): it offers to try again. */
    private fun retryOffered() = (EBookViewerTest.messageDialog() as? AlertDialog)
        ?.takeIf { it.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility == View.VISIBLE }

    private val routes get() = ApiServerStandIn.start().parts.filterIsInstance<ViewerRoutes>().single()
}
