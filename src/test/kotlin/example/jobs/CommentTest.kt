package example.jobs

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import example.apiserver.ApiServerStandIn
import example.apiserver.LibraryRoutes
import example.jobs.LibrarySemantics.click
import example.jobs.LibrarySemantics.description
import example.jobs.LibrarySemantics.disabled
import example.jobs.LibrarySemantics.text
import example.jobs.LibrarySemantics.type
import example.start.AppStarter
import example.start.AppStarter.nodes
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.naver.webtoon.comment.presenter.R as CommentR

/**
 * Job 19: the comments of a volume, opened from the app (signed in) as the volume's end page opens them: listed from the
 * comment server stand-in, most liked first; a blank comment cannot be posted, a comment can; a like and a report
 * change the stand-in's state, and the list shows the new count (a second tap takes the like back); the work's page
 * counts its comments and lists them, the new one among them.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class CommentTest {

    @Test
    fun aVolumesCommentsAreListedAndTheUserPostsLikesAndReports() {
        val api = ApiServerStandIn.start()
        val comments = api.parts.filterIsInstance<LibraryRoutes>().single().comments
        val main = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        // the end page of volume 1 of the novel 1001 opens its comments so
        val screen = AppStarter.after(main) {
            it.startActivity(Navigator().getIntent(it, IntentProvider.UniqueName.COMMENT)
                .putExtra("pageId", CommentPageId.createPageId(ServiceType.NOVEL, 1001, 1))
                .putExtra("serviceTicketId", CommentTicket.toTicketId(ServiceType.NOVEL)))
        }
        val volumeOne = comments.filter { it.contentsNo == 1001 && it.volumeNo == 1 }.sortedByDescending { it.likes }.map { it.body }
        val shown = nodes().map(::text)
        assertEquals(screen.toString(), 3, volumeOne.size)
        assertEquals(shown.toString(), volumeOne, shown.filter { it in volumeOne }.distinct())
        assertTrue(comments.filter { it.volumeNo != 1 }.none { it.body in shown })

        // a blank comment: the post button stays disabled and nothing is sent
        fun field() = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun postButton() = nodes().dropWhile { it.id != field().id }.first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        AppStarter.after(screen) { type(field(), "   ") }
        assertTrue(disabled(postButton()))
        assertTrue(comments.none { it.writer == api.store.userId })
        AppStarter.after(screen) { type(field(), "A new light on the cliff.") }
        assertTrue(!disabled(postButton()))
        val posted = AppStarter.after(screen) { click(postButton()) }
        val mine = comments.single { it.writer == api.store.userId }
        assertEquals("A new light on the cliff." to 1, mine.body to mine.volumeNo)
        // the list is loaded anew after the post, the new comment at the top of the newest list: that list jumps to its
        // top only when it sees its reload's passing states, else it keeps its place on the comment shown first, so the
        // user scrolls the lists up
        val listed = (1..5).any {
            AppStarter.after(posted) { nodes().filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                .forEach { list -> list.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(0) } }
            "A new light on the cliff." in nodes().map(::text)
        }
        assertTrue(nodes().map(::text).toString(), listed)

        // the like button and the report menu of the most liked comment
        val top = comments.first { it.body == volumeOne.first() }
        val likes = top.likes
        AppStarter.after(screen) { click(nodes().first { description(it) == LIKE }) }
        assertEquals(likes + 1 to true, top.likes to top.liked)
        // the list shows the new count (it comes back through the comment store), and a second tap takes the like back
        fun shows(count: Int) = (1..3).any { AppStarter.after(screen) {}; text(nodes().first { description(it) == LIKE }).substringAfterLast(" ") == "$count" }
        assertTrue(shows(likes + 1))
        AppStarter.after(screen) { click(nodes().first { description(it) == LIKE }) }
        assertEquals(likes to false, top.likes to top.liked)
        assertTrue(shows(likes))
        AppStarter.after(screen) { click(nodes().first { node -> node.children.any { description(it) == MORE } }) }
        AppStarter.after(screen) { activity: Activity -> click(nodes().first { text(it) == activity.getString(CommentR.string.commentsdk_comment_more_menus_report) }) }
        assertEquals(1, top.reports)

        // the work's page counts the comments of all its volumes, the new one among them, and its comment list shows it
        val page = AppStarter.open(screen, IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1001)
        val count = page.activity.getString(R.string.contents_home_comment_count_content_description, comments.count { it.contentsNo == 1001 }.toLong().formatKoreanNumber())
        val all = AppStarter.after(page) { click(nodes().first { description(it) == count }) }
        assertTrue(all.toString(), (1..3).any { AppStarter.after(all) {}; "A new light on the cliff." in nodes().map(::text) })
    }

    private companion object {
        /** The comment SDK's descriptions of a comment's like button and more menu. */
        const val LIKE = "좋아요 버튼"
        const val MORE = "더보기"
    }
}
