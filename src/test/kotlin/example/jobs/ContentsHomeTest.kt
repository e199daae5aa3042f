package example.jobs

import android.widget.TextView
import com.naver.series.SeriesApplication
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.navigator.IntentProvider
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
import org.robolectric.shadows.ShadowToast

/** Job 6: the work page, opened as the app's navigator opens it, for a work the API does not know. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ContentsHomeTest {

    @Test
    fun anUnknownWorkShowsTheApisMessage() {
        val screen = AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 9999)
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity)
        // the app's blocking message dialog with the API's message (its OK closes the page)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no error dialog; toast: " + ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing)
        assertEquals("no contents 9999", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
