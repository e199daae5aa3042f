package example.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.naver.series.R
import com.naver.series.SeriesApplication
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 20: the search tab finds the stand-in's works for a query; an empty query searches nothing. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class SearchTest {

    @Test
    fun aQueryFindsTheMatchingWorksAndAnEmptyOneNothing() {
        val api = ApiServerStandIn.start()
        var screen = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_search)!!.performClick() }
        // an empty query: the search action is consumed, nothing is asked
        screen = AppStarter.after(screen) { it.findViewById<EditText>(R.id.search_edittext)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(api.requests.toString(), api.requests.none { it.contains("/search/contents") })

        // typing: the search server's suggestions (the author "Min Ara" and the work "Iron Orchard" contain "ar")
        screen = AppStarter.after(screen) { it.findViewById<EditText>(R.id.search_edittext)!!.setText("ar") }
        assertTrue(screen.toString(), AppStarter.shows(screen, "Min Ara") && AppStarter.shows(screen, "Iron Orchard"))

        // the search: every work whose title, author or publisher holds "ar", and no other
        screen = AppStarter.after(screen) { it.findViewById<EditText>(R.id.search_edittext)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(screen.toString(), listOf("Salt and Silk", "Iron Orchard", "Quiet Harbours").all { AppStarter.shows(screen, it) })
        assertTrue(screen.toString(), !AppStarter.shows(screen, "The Lantern Keeper"))
    }
}
