package example.jobs

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.naver.series.SeriesApplication
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.navigator.IntentProvider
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
import org.robolectric.shadows.ShadowToast

/** Job 6: the work page, opened as the app's navigator opens it: a work's details and volumes, sorted, filtered and paged; a work the API does not know. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ContentsHomeTest {

    @Test
    fun aWorkShowsItsDetailsAndVolumesSortedAndFilteredAndAnUnknownWorkTheApisMessage() {
        var screen = AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1001)
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity)
        // the stand-in's work 1001: 12 volumes, the first 3 free; the user owns volumes 1 to 4
        assertTrue(screen.toString(), listOf("The Lantern Keeper", "Han Seo", "Riverside", "12 ep in total", "3 ep free",
            "A keeper of lanterns follows a light").all { AppStarter.shows(screen, it) })
        // it is on a time deal in the free box: its row tells when the deal ends
        assertEquals(1, shown(Regex(".*3 free ep until \\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}")).size)
        // newest first, none of them the user's
        assertEquals(listOf("12 ep", "11 ep", "10 ep", "9 ep"), shown(Regex("\\d+ ep")))
        assertEquals(emptyList<String>(), shown(Regex(OWNED)))

        // only the volumes the user owns, each his for good
        screen = AppStarter.tap(screen, "Purchased")
        assertEquals(listOf("4 ep", "3 ep", "2 ep", "1 ep"), shown(Regex("\\d+ ep")))
        assertEquals(4, shown(Regex(OWNED)).size)

        // from the first volume on
        screen = AppStarter.tap(screen, "Newest first")
        assertTrue(screen.toString(), AppStarter.shows(screen, "From first"))
        assertEquals(listOf("1 ep", "2 ep", "3 ep", "4 ep"), shown(Regex("\\d+ ep")))

        // a long work pages its volumes by 30: scrolling down to the end asks for the next page, whose volumes then show
        val api = ApiServerStandIn.start()
        screen = AppStarter.open(screen, IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 2002)
        assertEquals(listOf("40 vol"), shown(Regex("\\d+ vol")).take(1))
        val asked = api.requests.size
        var scrolls = 0
        while ("1 vol" !in shown(Regex("\\d+ vol")) && scrolls++ < 20) {
            screen = AppStarter.after(screen) {
                val row = AppStarter.nodes().first { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.matches(Regex("\\d+ vol")) } == true }
                generateSequence(row) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            }
        }
        assertTrue(api.requests.drop(asked).toString(), api.requests.drop(asked).any { it.startsWith("GET /v3/contents/2002/volumes?offset=30&limit=30&") })
        assertEquals(listOf("3 vol", "2 vol", "1 vol"), shown(Regex("\\d+ vol")).takeLast(3))

        // a work the API does not know: the app's blocking message dialog with the API's message (its OK closes the page)
        screen = AppStarter.open(screen, IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 9999)
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no error dialog; toast: " + ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing)
        assertEquals("no contents 9999", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /** The texts and descriptions the screen shows that match [pattern], in its order, with the zero-width spaces and line breaks the app puts in them taken out (each volume row names its volume for screen readers). */
    private fun shown(pattern: Regex) = AppStarter.nodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .map { it.replace("\u200B", "").replace(Regex("[\\s\u00A0]+"), " ") }
        .filter { it.matches(pattern) }

    private companion object {
        /** A volume's right status when the user bought it. */
        const val OWNED = "Owned"
    }
}
