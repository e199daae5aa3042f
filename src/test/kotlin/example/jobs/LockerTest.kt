package example.jobs

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.SeriesApplication
import example.apiserver.ApiServerStandIn
import example.apiserver.LibraryRoutes
import example.jobs.LibrarySemantics.click
import example.jobs.LibrarySemantics.text
import example.start.AppStarter
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 21: the main screen's library tab opens the locker; its owned page syncs the user's owned works from the
 * stand-in into the local database and lists them, newest purchase first; sorted by title they change places; one
 * deleted in edit mode leaves the list and the stand-in's library.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class LockerTest {

    @Test
    fun theLibraryTabListsSortsAndDeletesOwnedWorks() {
        val api = ApiServerStandIn.start()
        val library = api.parts.filterIsInstance<LibraryRoutes>().single()
        // the user owns two volumes of a comic too, bought before the novel's
        api.store.owned[2001] = mutableSetOf(1, 2)
        val owned = listOf("The Lantern Keeper", "Iron Orchard")
        // the owned page's items tell "<title>, Buy <bought>/<volumes>"; the pages load from the database a while
        // after the screen settles
        fun listed(screen: AppStarter.Screen): List<String> {
            val bought = screen.activity.getString(R.string.buy)
            fun titles() = AppStarter.nodes().map { LibrarySemantics.description(it).replace("\u200B", "").replace('\u00A0', ' ') }
                .mapNotNull { description -> owned.firstOrNull { description.startsWith("$it, $bought ") } }
            repeat(3) { if (titles().isEmpty()) AppStarter.after(screen) {} }
            return titles()
        }

        var locker = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_locker)!!.performClick() }
        locker = AppStarter.after(locker) { it.findViewById<TabLayout>(R.id.locker_tabs)!!.getTabAt(2)!!.view.performClick() }
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.right_contents_sync_start))
        assertEquals(locker.toString(), owned, listed(locker))

        locker = AppStarter.tap(locker, locker.activity.getString(R.string.sort_latest_payment))
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.sort_title))
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.confirm))
        assertEquals(locker.toString(), owned.reversed(), listed(locker))

        // the owned page's edit button (the recent page beside it in the pager has one too)
        locker = AppStarter.after(locker) { activity -> click(AppStarter.nodes().last { text(it) == activity.getString(R.string.locker_edit) }) }
        locker = AppStarter.tap(locker, "The Lantern Keeper, ${locker.activity.getString(R.string.buy)}")
        locker = AppStarter.tap(locker, locker.activity.getString(R.string.delete_selection_multi_button))
        // the confirmation is a View dialog
        locker = AppStarter.after(locker) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(setOf(1001), library.trashed.toSet())
        assertEquals(locker.toString(), listOf("Iron Orchard"), listed(locker))
    }
}
