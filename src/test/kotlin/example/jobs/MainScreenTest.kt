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

/** Job 3: the main screen opens in the service type the user prefers, and its bottom tabs switch the screen shown. */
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

        // the toolbar switches the home to the other service type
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
