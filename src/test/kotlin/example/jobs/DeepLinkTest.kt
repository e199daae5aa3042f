package example.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.naver.series.SeriesApplication
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.viewer.ViewerSchemeProxyActivity
import example.apiserver.ApiServerStandIn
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

/** Job 4: links of the naverbooks scheme open the screen they name (a main screen tab, a viewer, a work's page). */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class DeepLinkTest {

    @Test
    fun linksOpenTheScreenTheyName() {
        val api = ApiServerStandIn.start()
        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)

        // a link opened from outside the app: a new main screen on the home of the service type it names (not the
        // user's preferred novels), which becomes the user's current type
        screen = AppStarter.start("naverbooks://homes?serviceType=COMIC")
        assertEquals(screen.toString(), "HOMES_COMIC", AppStarter.tab(screen))

        // links to the main screen, delivered to the running main screen (a single-task activity, as Android does):
        // each opens the tab it names, in the service type it names
        screen = deliver(screen, "naverbooks://search")
        assertEquals(screen.toString(), "SEARCH", AppStarter.tab(screen))
        // a service type the app does not know: the home of the user's current type
        screen = deliver(screen, "naverbooks://homes?serviceType=WEBTOON")
        assertEquals(screen.toString(), "HOMES_COMIC", AppStarter.tab(screen))
        screen = deliver(screen, "naverbooks://homes?serviceType=NOVEL")
        assertEquals(screen.toString(), "HOMES_NOVEL", AppStarter.tab(screen))
        // a tab in the other service type: that tab, not the one that showed before
        screen = deliver(screen, "naverbooks://search?serviceType=COMIC")
        assertEquals(screen.toString(), "SEARCH", AppStarter.tab(screen))

        // a viewer link goes through the login prompt to the viewer proxy, which checks the named volume
        val before = api.requests.size
        screen = AppStarter.start("naverbooks://viewer?serviceType=NOVEL&contentId=1001&volumeNo=2")
        val asked = api.requests.drop(before)
        assertTrue(asked.toString(), asked.any { "/contents" in it && "1001" in it })

        // a viewer link to a paid volume the user does not own: the proxy says so and sends the user to the work's page
        val work = api.store.works.single { it.contentsNo == 1002 }
        screen = AppStarter.start("naverbooks://viewer?serviceType=${work.serviceType}&contentId=${work.contentsNo}&volumeNo=${work.freeVolumeCount + 1}")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(screen.toString(), screen.activity is ViewerSchemeProxyActivity && dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().contains(work.title))
        screen = AppStarter.after(screen) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity && AppStarter.shows(screen, work.title))
    }

    private fun deliver(screen: AppStarter.Screen, link: String) = AppStarter.after(screen) {
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(it.packageName))
    }
}
