package example.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.locker.favorite.FavoriteContentsFragment
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.apiserver.BackgroundRoutes
import example.apiserver.LibraryRoutes
import example.jobs.LibrarySemantics.click
import example.jobs.LibrarySemantics.text
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 21: the main screen's library tab opens the locker. Its recent page lists what the user read (synced after
 * sign-in). Its owned page syncs the user's owned works from the stand-in into the local database and lists them,
 * newest purchase first; sorted by title they change places; one deleted in edit mode leaves the list and the
 * stand-in's library. A work made a favourite on its page shows on the favourite page; one removed there leaves the
 * stand-in's favourites.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class LockerTest {

    @Test
    fun theLibraryTabListsRecentReadsOwnedWorksAndFavourites() {
        val api = ApiServerStandIn.start()
        val library = api.parts.filterIsInstance<LibraryRoutes>().single()
        // the user owns two volumes of a comic too, bought before the novel's
        api.store.owned[2001] = mutableSetOf(1, 2)
        val owned = listOf("The Lantern Keeper", "Iron Orchard")
        // the owned page's items tell "<title>, Buy <bought>/<volumes>" (a work updated since the user read it with its
        // badge between); the pages load from the database a while after the screen settles
        fun listed(screen: AppStarter.Screen): List<String> {
            val bought = screen.activity.getString(R.string.buy)
            fun titles() = AppStarter.nodes().map { LibrarySemantics.description(it).replace("\u200B", "").replace('\u00A0', ' ') }
                .mapNotNull { description -> owned.firstOrNull { description.startsWith("$it, ") && ", $bought " in description } }
            repeat(3) { if (titles().isEmpty()) AppStarter.after(screen) {} }
            return titles()
        }

        var locker = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_locker)!!.performClick() }
        // the recent page, the locker's first: what the user read (the reading record server's, which the app syncs
        // after sign-in), newest first, each with the volume to go on with; the one the user hid left out
        val read = api.parts.filterIsInstance<BackgroundRoutes>().single().recentReads.filterNot { it.hidden }.sortedByDescending { it.viewDate }
            .map { record -> api.store.works.first { it.contentsNo == record.contentsNo }.let { "${record.volumeNo} ${it.volumeSuffix}, ${it.title}" } }
        assertEquals(locker.toString(), read, recent(locker))

        locker = AppStarter.after(locker) { it.findViewById<TabLayout>(R.id.locker_tabs)!!.getTabAt(2)!!.view.performClick() }
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.right_contents_sync_start))
        assertEquals(locker.toString(), owned, listed(locker))

        locker = AppStarter.tap(locker, locker.activity.getString(R.string.sort_latest_payment))
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.sort_title))
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.confirm))
        assertEquals(locker.toString(), owned.reversed(), listed(locker))

        // the owned page's edit button (the recent page beside it in the pager has one too)
        locker = AppStarter.after(locker) { activity -> click(AppStarter.nodes().last { text(it) == activity.getString(R.string.locker_edit) }) }
        locker = AppStarter.tap(locker, "The Lantern Keeper, ${locker.activity.getString(R.string.contents_title_badge_up_content_description)}, ${locker.activity.getString(R.string.buy)}")
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.delete_selection_multi_button))
        // the confirmation is a View dialog
        locker = AppStarter.after(locker) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(setOf(1001), library.trashed.toSet())
        assertEquals(locker.toString(), listOf("Iron Orchard"), listed(locker))

        // favourites: the user marks a work a favourite on its page (the heart in its toolbar); the locker's favourite
        // page lists it before the one he had
        val work = AppStarter.open(locker, IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1002)
        locker = AppStarter.after(AppStarter.tap(work, "contents_favorite_icon_false")) { it.finish() }
        assertEquals(listOf(1002, 2001), api.store.concerns)
        locker = AppStarter.after(locker) { it.findViewById<TabLayout>(R.id.locker_tabs)!!.getTabAt(3)!!.select() }
        assertEquals(locker.toString(), listOf("Salt and Silk", "Iron Orchard"), favourites(locker))
        // one removed in the page's edit screen (with its confirmation): the stand-in forgets it, the page lists the other
        var edit = AppStarter.after(locker) { it.findViewById<View>(R.id.textview_favorite_list_header_edit)!!.performClick() }
        edit = AppStarter.tap(edit, "Iron Orchard")
        edit = AppStarter.after(edit) { it.findViewById<View>(R.id.layout_locker_favorite_edit_action)!!.performClick() }
        locker = AppStarter.after(edit) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_positive)!!.performClick() }
        assertEquals(listOf(1002), api.store.concerns)
        assertEquals(locker.toString(), listOf("Salt and Silk"), favourites(locker))
    }

    /**
     * What the locker's recent page lists ("<volume>, <title>" of its go-on buttons), once the app's sync (after a pause)
     * brought it: the rows the screen shows, then those that come into view as the user scrolls the list down to its end.
     */
    private fun recent(screen: AppStarter.Screen): List<String> {
        val goOn = screen.activity.getString(R.string.last_read_contiune) + " "
        fun items() = AppStarter.nodes().map(LibrarySemantics::description).filter { it.startsWith(goOn) }.map { it.removePrefix(goOn) }
        repeat(10) { if (items().isEmpty()) AppStarter.after(screen) { Thread.sleep(1_000) } }
        val listed = items().toMutableList()
        repeat(20) {
            val list = AppStarter.nodes().firstOrNull { LibrarySemantics.description(it).startsWith(goOn) }
                ?.let { row -> generateSequence(row) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
            val range = list?.config?.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            if (list == null || range == null || range.value() >= range.maxValue()) return listed
            AppStarter.after(screen) { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100f) }
            listed += items().filterNot { it in listed }
        }
        return listed
    }

    /** The titles the locker's favourite page lists, in its order. */
    private fun favourites(screen: AppStarter.Screen): List<String> {
        val page = (screen.activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<FavoriteContentsFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textview_title)!!.text.toString() }
    }
}
