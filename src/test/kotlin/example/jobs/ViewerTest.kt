package example.jobs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Job 7: a novel volume opens from the viewer link in the novel viewer, which needs its DRM licence; an owned volume tapped on its work's page downloads for it. */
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
        val unbought = EBookViewerTest.openVolume(main, "NOVEL", 1001, 5)
        assertEquals(unbought.activity.getString(R.string.viewer_scheme_none_rights_alert, "The Lantern Keeper", "5 ep"), EBookViewerTest.message(unbought))
        val unknown = EBookViewerTest.openVolume(main, "NOVEL", 1001, 99)
        assertEquals("no volume 99 of 1001", EBookViewerTest.message(unknown))
        assertTrue(EBookViewerTest.routes.sentFiles.none { it.startsWith("volumes/1001/") })

        val viewer = EBookViewerTest.openNovelVolume(main, 1001, 1)
        assertTrue(viewer.toString(), viewer.activity is NovelViewerActivity)
        // the viewer shows the read-mode settings over its screen; their bottom bar's TTS button waits for a shown page
        val settings = (viewer.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.layout_setting)
        assertTrue(settings.toString(), settings is NovelViewerSettingsInReadModeFragment && settings.requireView().isShown)
        assertFalse(settings!!.requireView().findViewById<View>(R.id.button_tts)!!.isEnabled)
        // the viewer takes the reader's theme (white by default): its screen is painted in the theme's background
        assertEquals(Color.WHITE, ((viewer.activity.findViewById<View>(R.id.compose_epub_view)!!.parent as View).background as ColorDrawable).color)
        AppStarter.runServicesUntil { EBookViewerTest.messageDialog() != null }
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/1001/1.dcf" in EBookViewerTest.routes.sentFiles)
        assertEquals(viewer.activity.getString(R.string.viewer_default_fail_error_message), EBookViewerTest.message(viewer))
        // the viewer was opened to show this volume: it closes with the message
        assertTrue(viewer.activity.isFinishing)

        // an owned paid volume tapped on the work's page goes the way a free one does: its file downloads for the viewer
        // (confirmed on mobile data), and no purchase is asked
        val api = ApiServerStandIn.start()
        var page = AppStarter.tap(AppStarter.open(main, IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1001), "Purchased")
        val asked = api.requests.size
        page = AppStarter.tap(page, "4 ep")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirm_positive)?.let { confirm -> AppStarter.after(page) { confirm.performClick() } }
        AppStarter.runServicesUntil { "volumes/1001/4.dcf" in EBookViewerTest.routes.sentFiles }
        assertTrue(EBookViewerTest.routes.sentFiles.toString(), "volumes/1001/4.dcf" in EBookViewerTest.routes.sentFiles)
        assertTrue(api.requests.drop(asked).toString(), api.requests.drop(asked).none { "purchase" in it })
    }
}
