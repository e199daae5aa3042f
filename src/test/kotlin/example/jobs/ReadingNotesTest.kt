package example.jobs

import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.locker.scrap.contents.LockerReadingNotesAdapter
import com.naver.series.feature.locker.scrap.detail.BaseLockerReadingNotesDetailAdapter
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.ViewerRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 11: the user's reading notes come from the server into the locker's notes tab, and are deleted there. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ReadingNotesTest {

    /**
     * The notes tab syncs the notes from the server and lists the works that have some; a work's highlights and memos
     * are listed; a memo changed in the memo editor replaces the old note on the server; from the edit screen a
     * selected note is deleted (on the server too), and with none selected the delete button sends nothing.
     */
    @Test
    fun readingNotesAreListedFromTheServerChangedAndDeleted() {
        val main = AppStarter.signedIn()
        var screen = AppStarter.after(main) { it.findViewById<View>(R.id.menu_locker)!!.performClick() }
        screen = AppStarter.tap(screen, screen.activity.getString(R.string.locker_toolbar_note))
        assertTrue(screen.toString(), AppStarter.shows(screen, "The Lantern Keeper") && AppStarter.shows(screen, "Salt and Silk"))

        // the work's row in the notes list (the locker's other pages show the title too), scrolled to as a user does
        screen = AppStarter.after(screen) { activity ->
            val list = notesList(activity.window.decorView) as androidx.recyclerview.widget.RecyclerView
            list.scrollToPosition((list.adapter as LockerReadingNotesAdapter).snapshot().indexOfFirst { it?.title == "The Lantern Keeper" })
        }
        screen = AppStarter.after(screen) { activity -> itemOf(notesList(activity.window.decorView)!!, "The Lantern Keeper")!!.performClick() }
        // the work's notes, each scrolled to as a user does (a note's row is tall on the small screen)
        screen = scrollToNote(screen, "No one else could see the light he followed.")
        assertTrue(screen.toString(), AppStarter.shows(screen, "No one else could see the light he followed."))
        screen = scrollToNote(screen, "He is afraid of losing one.")
        assertTrue(screen.toString(), AppStarter.shows(screen, "He is afraid of losing one."))
        // the memo, changed in the memo editor: saved on the server as a new note in place of the old one
        screen = AppStarter.tap(screen, "He is afraid of losing one.")
        screen = AppStarter.after(screen) { it.findViewById<EditText>(R.id.memo_editor)!!.setText("He is afraid of losing the last one.") }
        screen = AppStarter.tap(screen, "Save")
        screen = scrollToNote(screen, "He is afraid of losing the last one.")
        assertTrue(screen.toString(), screen.activity is LockerReadingNotesDetailActivity &&
            AppStarter.shows(screen, "He is afraid of losing the last one.") && !AppStarter.shows(screen, "He is afraid of losing one."))
        val memo = routes.scraps.last()
        assertEquals(listOf(1001, 2, "MEMO", "He is afraid of losing the last one."), listOf(memo.contentsNo, memo.volumeNo, memo.scrapType, memo.memo))
        assertEquals(listOf(3L), routes.scraps.filter { it.deleted }.map { it.sequence })

        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.textview_note_edit)!!.performClick() }
        val deletes = api.requests.count { "viewer-scrap/delete" in it }
        screen = AppStarter.tap(screen, screen.activity.getString(R.string.locker_scrap_edit_delete, 0))
        assertEquals(deletes, api.requests.count { "viewer-scrap/delete" in it })

        screen = scrollToNote(screen, "No one else could see the light he followed.")
        screen = AppStarter.tap(screen, "No one else could see the light he followed.")
        screen = AppStarter.tap(screen, screen.activity.getString(R.string.locker_scrap_edit_delete, 1))
        assertEquals(listOf(2L, 3L), routes.scraps.filter { it.deleted }.map { it.sequence })
        assertTrue(screen.toString(), screen.activity is LockerReadingNotesDetailActivity)
        assertFalse(screen.toString(), AppStarter.shows(screen, "No one else could see the light he followed."))
        screen = scrollToNote(screen, "He is afraid of losing the last one.")
        assertTrue(screen.toString(), AppStarter.shows(screen, "He is afraid of losing the last one."))
    }

    /** Scrolls the work's notes list that holds the note with [text] to it, as a user does. */
    private fun scrollToNote(screen: AppStarter.Screen, text: String) = AppStarter.after(screen) { activity ->
        val lists = AppStarter.views(activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .filter { it.isShown && it.adapter is BaseLockerReadingNotesDetailAdapter }
        lists.forEach { list ->
            val position = (list.adapter as BaseLockerReadingNotesDetailAdapter).snapshot().indexOfFirst { it?.selectedText == text || it?.memoText == text }
            if (position >= 0) list.scrollToPosition(position)
        }
    }

    private fun notesList(view: View): View? = if (view is androidx.recyclerview.widget.RecyclerView && view.adapter is LockerReadingNotesAdapter) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { notesList(view.getChildAt(it)) } else null

    /** The list item showing [text]. */
    private fun itemOf(view: View, text: String): View? {
        if (view.parent is androidx.recyclerview.widget.RecyclerView && texts(view).contains(text)) return view
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { itemOf(view.getChildAt(it), text) } else null
    }

    private fun texts(view: View): List<String> = (if (view is android.widget.TextView) listOf(view.text.toString()) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private val api get() = ApiServerStandIn.start()
    private val routes get() = api.parts.filterIsInstance<ViewerRoutes>().single()
}
