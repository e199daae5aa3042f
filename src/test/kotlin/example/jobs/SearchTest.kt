package example.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.core.database.SeriesDatabase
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

/** Job 20: the search tab finds the stand-in's works for a query and keeps the queries as recent searches, which delete all clears; an empty query searches nothing. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class SearchTest {

    @Test
    fun aQueryFindsTheMatchingWorksAndIsKeptAsARecentSearchAndAnEmptyOneSearchesNothing() {
        val api = ApiServerStandIn.start()
        var screen = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_search)!!.performClick() }
        // an empty query: the search action is consumed, nothing is asked and nothing is kept
        screen = search(screen, "")
        assertTrue(api.requests.toString(), api.requests.none { it.contains("/search/contents") })
        assertEquals(emptyList<String>(), recentSearches(screen))

        // typing: the search server's suggestions (the author "Min Ara" and the work "Iron Orchard" contain "ar")
        screen = AppStarter.after(screen) { it.findViewById<EditText>(R.id.search_edittext)!!.setText("ar") }
        assertTrue(screen.toString(), AppStarter.shows(screen, "Min Ara") && AppStarter.shows(screen, "Iron Orchard"))
        // a tapped suggestion searches it (and is kept as it reads, not as typed)
        screen = AppStarter.tap(screen, "Min Ara")
        assertEquals("Min Ara", screen.activity.findViewById<EditText>(R.id.search_edittext)!!.text.toString())

        // the search: every work whose title, author or publisher holds "ar", and no other
        screen = search(screen, "ar")
        val rows = resultRows(screen)
        // the results fill more than the screen: the user reads them, then scrolls the list to its end
        var end = scrolledToEnd(screen)
        assertTrue("$screen\n$end", listOf("Salt and Silk", "Iron Orchard", "Quiet Harbours").all { AppStarter.shows(screen, it) || AppStarter.shows(end, it) })
        assertTrue("$screen\n$end", !AppStarter.shows(screen, "The Lantern Keeper") && !AppStarter.shows(end, "The Lantern Keeper"))
        // a row names its work in its title and the author on the line below it
        assertTrue("$rows", (rows + resultRows(end)).any { (title, author) -> title.contains("Salt and Silk") && author.contains("Min Ara") })
        screen = end
        // the result tabs count what they hold
        assertTrue(screen.toString(), AppStarter.shows(screen, "All 3"))

        // a second search; clearing the query brings back the search home with both queries, the latest first
        screen = search(screen, "Han Seo")
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.search_imageview_close)!!.performClick() }
        assertEquals(listOf("Han Seo", "ar", "Min Ara"), recentSearches(screen))

        // a tap on a recent search searches it again, and it becomes the latest
        screen = AppStarter.after(screen) { activity ->
            recentSearchViews(activity.findViewById(R.id.search_recyclerview)!!).single { it.text.toString() == "ar" }.let { it.parent as View }.performClick()
        }
        assertEquals("ar", screen.activity.findViewById<EditText>(R.id.search_edittext)!!.text.toString())
        end = scrolledToEnd(screen)
        assertTrue("$screen\n$end", listOf("Salt and Silk", "Iron Orchard", "Quiet Harbours").all { AppStarter.shows(screen, it) || AppStarter.shows(end, it) })
        screen = end

        // delete all, confirmed: the search home lists no recent search, and the app keeps none
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.search_imageview_close)!!.performClick() }
        assertEquals(listOf("ar", "Han Seo", "Min Ara"), recentSearches(screen))
        screen = AppStarter.tap(screen, "Delete all")
        // the app asks first; yes deletes
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message)!!.text.toString() == "Clear all recent searches?")
        screen = AppStarter.after(screen) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(emptyList<String>(), recentSearches(screen))
        val kept = SeriesDatabase.getInstance().openHelper.readableDatabase.query("SELECT COUNT(*) FROM SearchHistoryData").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, kept)

        // a query that nothing matches: the empty result's text
        screen = search(screen, "Zephyr")
        assertTrue(screen.toString(), AppStarter.shows(screen, "No results found."))
    }

    /** Types [query] in the search box and presses the keyboard's search key. */
    private fun search(screen: AppStarter.Screen, query: String) = AppStarter.after(screen) {
        val box = it.findViewById<EditText>(R.id.search_edittext)!!
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Scrolls the result list of the shown result tab (the pager's page on screen) to its last row, as a user does. */
    private fun scrolledToEnd(screen: AppStarter.Screen) = AppStarter.after(screen) { activity ->
        val list = resultList(activity)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
    }

    /** The result list of the shown result tab (the pager's page on screen). */
    private fun resultList(activity: Activity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.search_fragmentPager)!!
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        return page.findViewById(R.id.search_recyclerview)!!
    }

    /** The title and the line below it of each result row laid out on the screen, as they read (the app writes them to wrap only where it allows). */
    private fun resultRows(screen: AppStarter.Screen) = resultList(screen.activity).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.map { row ->
        listOf(R.id.textview_title, R.id.textview_author).map { row.findViewById<TextView>(it)?.text?.toString().orEmpty().replace("\u200B", "").replace('\u00A0', ' ') }
    }

    /** The recent searches the search home lists, in its order. */
    private fun recentSearches(screen: AppStarter.Screen) =
        recentSearchViews(screen.activity.findViewById(R.id.search_recyclerview)!!).filter { it.isShown }.map { it.text.toString() }

    private fun recentSearchViews(view: View): List<TextView> = when {
        view.id == R.id.recent_search_query && view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { recentSearchViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
