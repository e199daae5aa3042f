package example.jobs

import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.bridge.BridgeCollectionActivity
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.feature.main.MainActivity
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Job 5: the home tab opens on the API's recommendation feed, whose curated collections list the stand-in's works in
 * the API's order (a longer one on its own page), and shows the API's ranking tabs, each ranking the service's works
 * as the API orders them (filtered by genre; a tab grouping two rankings), and its story tab; a tap on a work opens it.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class BrowseHomeTest {

    @Test
    fun theHomeShowsTheCollectionsAndRanksTheNovelsBySalesAndByStarsAndATapOpensTheWork() {
        var screen = AppStarter.signedIn()
        assertTrue(screen.toString(), screen.activity is MainActivity && listOf("For you", "Ranking", "Top rated").all { it in screen.texts })
        // the feed's collections: the novels newest first (The Lantern Keeper came out after Salt and Silk; the feed
        // shows the first, and More), then the serial novels with free volumes, most free first (Salt and Silk 5, The
        // Lantern Keeper 3) (the headers' words are joined by no-break spaces and their letters by zero-width ones); the
        // first collection fills the screen, so the user scrolls the feed up by half a screen to the next one
        screen = AppStarter.after(screen) { activity ->
            val feedList = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
            feedList.scrollBy(0, feedList.height / 2)
        }
        val feed = screen.texts.map { it.replace("\u200B", "").replace('\u00A0', ' ') }.dropWhile { it != "New arrivals" }.take(6)
        assertEquals(screen.toString(), listOf("New arrivals", "The Lantern Keeper", "More", "Start for free", "Salt and Silk", "The Lantern Keeper"), feed)

        // More opens the collection's page, which lists all its novels in its order
        val collection = AppStarter.tap(screen, "More New arrivals")
        assertTrue(collection.toString(), collection.activity is BridgeCollectionActivity &&
            collection.texts.filter { it == "The Lantern Keeper" || it == "Salt and Silk" } == listOf("The Lantern Keeper", "Salt and Silk"))
        screen = AppStarter.after(collection) { it.finish() }

        // a tap on a work of a collection opens its page
        val page = AppStarter.tap(screen, "The Lantern Keeper")
        assertTrue(page.toString(), page.activity is ContentsHomeActivity && AppStarter.shows(page, "12 ep in total"))
        screen = AppStarter.after(page) { it.finish() }

        // best-selling first: Salt and Silk (88000) before The Lantern Keeper (52000); the tab is tapped as a View (a tap
        // by text would take the feed's works, whose descriptions hold the word "Ranking")
        screen = AppStarter.after(screen) { activity ->
            val tabs = activity.findViewById<TabLayout>(R.id.home_tab)!!
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Ranking" }.view.performClick()
        }
        assertEquals(listOf("Salt and Silk", "The Lantern Keeper"), shownRanking(screen))
        // its filter row: all genres, then each genre of the novels; Romance keeps Salt and Silk
        assertTrue(screen.toString(), listOf("All", "Fantasy", "Romance").all { AppStarter.shows(screen, it) })
        screen = AppStarter.tap(screen, "Romance")
        assertEquals(listOf("Salt and Silk"), shownRanking(screen))

        screen = AppStarter.tap(screen, "Top rated")
        // best-rated first: The Lantern Keeper (9.6) before Salt and Silk (9.1)
        assertEquals(listOf("The Lantern Keeper", "Salt and Silk"), shownRanking(screen))

        // the Charts tab groups two rankings (its page loads a while after it shows): best-selling first, and its switch
        // to the rising one, newest first
        screen = AppStarter.tap(screen, "Charts")
        screen = AppStarter.after(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(listOf("Salt and Silk", "The Lantern Keeper"), shownRanking(screen))
        screen = AppStarter.tap(screen, "Rising")
        assertEquals(listOf("The Lantern Keeper", "Salt and Silk"), shownRanking(screen))

        // the Stories tab (STORY_TAB) shows its theme's novels: the main one with its author and its button, then the others
        // (the main one fills the screen, so the user scrolls the list up by half a screen to them)
        screen = AppStarter.tap(screen, "Stories")
        screen = AppStarter.after(screen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        screen = AppStarter.after(screen) { activity ->
            val width = activity.window.decorView.width
            val list = AppStarter.nodes().first { it.boundsInWindow.left >= 0 && it.boundsInWindow.left < width &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height / 2f)
        }
        assertTrue(screen.toString(), listOf("Han Seo", "Read from the first", "Min Ara").all { AppStarter.shows(screen, it) })
        // its texts take the tab's font colour (1B1F27), not its background's (F2F4F8), on which they would not show
        assertEquals(Color(0xFF1B1F27), textColor(AppStarter.nodes().map { it.layoutInfo }, "Han Seo", screen.activity.window.decorView.width))

        // a tap on a work of the tabs opens its page
        screen = AppStarter.tap(screen, "The Lantern Keeper")
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity && AppStarter.shows(screen, "12 ep in total"))
    }

    /**
     * The colour of a text on the page in view as its text modifier draws it: the item's own label hides the text from
     * the semantics, and LayoutInfo does not list a layout's children, so the layouts are walked by the layout node's own
     * (internal) list.
     */
    private fun textColor(layouts: List<LayoutInfo>, text: String, width: Int): Color? = layouts.firstNotNullOfOrNull { layout ->
        val inView = layout.coordinates.boundsInWindow().left.let { it >= 0 && it < width }
        layout.getModifierInfo().filter { inView }.firstNotNullOfOrNull { info ->
            val values = generateSequence<Class<*>>(info.modifier.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .map { field -> field.isAccessible = true; field.get(info.modifier) }.toList()
            values.filterIsInstance<ColorProducer>().firstOrNull()?.takeIf {
                values.any { (it is String || it is AnnotatedString) && it.toString().replace("\u200B", "").replace('\u00A0', ' ') == text }
            }?.invoke()
        } ?: textColor((layout.javaClass.getMethod("getChildren\$ui_release").invoke(layout) as List<*>).map { it as LayoutInfo }, text, width)
    }

    /** The ranked works on the page in view (the pager keeps the page beside it laid out off screen), as a user reads them: by rows, left to right. */
    private fun shownRanking(screen: AppStarter.Screen): List<String> {
        val width = screen.activity.window.decorView.width
        return AppStarter.nodes()
            .filter { it.boundsInWindow.left >= 0 && it.boundsInWindow.left < width }
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .mapNotNull { Regex("(.+), Rank \\d+(, .*)?").matchEntire(it)?.groupValues?.get(1) }
    }
}
