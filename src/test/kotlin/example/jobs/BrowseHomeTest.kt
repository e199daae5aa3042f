package example.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.naver.series.SeriesApplication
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
import org.robolectric.annotation.experimental.LazyApplication

/** Job 5: the home tab shows the API's home tabs, each ranking tab ranks the stand-in's works of the service as the API orders them, and a tap opens the work. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class BrowseHomeTest {

    @Test
    fun theHomeTabRanksTheNovelsBySalesAndByStarsAndATapOpensTheWork() {
        var screen = AppStarter.signedIn()
        assertTrue(screen.toString(), screen.activity is MainActivity && "Ranking" in screen.texts && "Top rated" in screen.texts)
        // best-selling first: Salt and Silk (88000) before The Lantern Keeper (52000)
        assertEquals(listOf("Salt and Silk", "The Lantern Keeper"), shownRanking(screen))

        screen = AppStarter.tap(screen, "Top rated")
        // best-rated first: The Lantern Keeper (9.6) before Salt and Silk (9.1)
        assertEquals(listOf("The Lantern Keeper", "Salt and Silk"), shownRanking(screen))

        // a tap on a ranked work opens its page
        screen = AppStarter.tap(screen, "The Lantern Keeper")
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity && AppStarter.shows(screen, "total volumes 12 ep"))
    }

    /** The ranked works on the page in view (the pager keeps the page beside it laid out off screen), as a user reads them: by rows, left to right. */
    private fun shownRanking(screen: AppStarter.Screen): List<String> {
        val width = screen.activity.window.decorView.width
        return AppStarter.nodes()
            .filter { it.boundsInWindow.left >= 0 && it.boundsInWindow.left < width }
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .mapNotNull { Regex("(.+), Ranking rank content description \\d+,.*").matchEntire(it)?.groupValues?.get(1) }
    }
}
