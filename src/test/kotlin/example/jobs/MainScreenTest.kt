package example.jobs

import android.view.View
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.main.MainActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.MainRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 3: the main screen opens in the service type the user prefers, its home shows the popups (the front banner in
 * its period), and its bottom tabs switch the screen shown.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class MainScreenTest {

    @Test
    fun theMainScreenShowsTheTabTheUserTaps() {
        val api = ApiServerStandIn.start()
        api.parts.filterIsInstance<MainRoutes>().single().preferredServiceType = "COMIC"

        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        assertTrue(screen.toString(), screen.activity is MainActivity && "Home" in screen.texts && "Ranking" in screen.texts)
        assertEquals("HOMES_COMIC", AppStarter.tab(screen))
        // the home's popups, one after the other: the event push prompt ("don't show" closes it), then the front banner
        // that is in its period (the stand-in's banner 11, not the ended banner 10), with its image
        screen = AppStarter.after(screen) { AppStarter.popup(it, "event_push_dialog_fragment_tag")!!.requireDialog().findViewById<View>(R.id.do_not_show_popup_for_date)!!.performClick() }
        val banner = AppStarter.popup(screen.activity, "pop_up_dialog_fragment_tag")
        assertTrue(screen.toString(), banner?.dialog?.isShowing == true && banner.requireDialog().findViewById<View>(R.id.img_banner)!!.isShown)
        // the image loads on other threads, which may end after AppStarter's quiet time on a slow machine
        repeat(10) { if (api.requests.none { it.startsWith("GET /banners/11.png") }) screen = AppStarter.after(screen) {} }
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("GET /banners/11.png") } && api.requests.none { it.startsWith("GET /banners/10.png") })
        // its close button closes it
        screen = AppStarter.after(screen) { banner!!.requireDialog().findViewById<View>(R.id.close)!!.performClick() }
        assertTrue(screen.toString(), banner!!.dialog?.isShowing != true)

        // the toolbar switches the home to the other service type
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.toolbar_novel)!!.performClick() }
        assertEquals(screen.toString(), "HOMES_NOVEL", AppStarter.tab(screen))
        // and still does once the screen is made anew, as after a change of the device's configuration
        screen = AppStarter.after(AppStarter.recreate(screen)) { it.findViewById<View>(R.id.toolbar_comix)!!.performClick() }
        assertEquals(screen.toString(), "HOMES_COMIC", AppStarter.tab(screen))
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.toolbar_novel)!!.performClick() }
        assertEquals(screen.toString(), "HOMES_NOVEL", AppStarter.tab(screen))

        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.menu_search)!!.performClick() }
        assertEquals(screen.toString(), "SEARCH", AppStarter.tab(screen))
        assertTrue(screen.toString(), "Search" in screen.texts)

        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.menu_event)!!.performClick() }
        assertEquals(screen.toString(), "EVENT_NOVEL", AppStarter.tab(screen))
        assertTrue(screen.toString(), "Events" in screen.texts)
    }
}
