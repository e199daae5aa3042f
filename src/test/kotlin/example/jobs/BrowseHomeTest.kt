package example.jobs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.naver.series.SeriesApplication
import com.naver.series.feature.home.ranking.RankingFragment
import com.naver.series.feature.home.ranking.RankingViewModel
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

/** Job 5: the home tab shows the API's home tabs, and each ranking tab ranks the stand-in's works of the service as the API orders them. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class BrowseHomeTest {

    @Test
    fun theHomeTabRanksTheNovelsBySalesAndByStars() {
        var screen = AppStarter.signedIn()
        assertTrue(screen.toString(), screen.activity is MainActivity && "Ranking" in screen.texts && "Top rated" in screen.texts)
        // best-selling first: Salt and Silk (88000) before The Lantern Keeper (52000)
        assertEquals(listOf(1002, 1001), shownRanking(screen))

        screen = AppStarter.tap(screen, "Top rated")
        // best-rated first: The Lantern Keeper (9.6) before Salt and Silk (9.1)
        assertEquals(listOf(1001, 1002), shownRanking(screen))
    }

    /** The works the resumed ranking page holds, in the order it lists them. */
    private fun shownRanking(screen: AppStarter.Screen): List<Int> {
        val page = (screen.activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RankingFragment>()
            .single { it.isResumed }
        return ViewModelProvider(page)[RankingViewModel::class.java].uiState.value.contentsList.map { it.contentsNo }
    }
}
