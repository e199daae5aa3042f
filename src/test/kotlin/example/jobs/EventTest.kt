package example.jobs

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.main.MainActivity
import com.naver.series.home.content.event.detail.EventDetailActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.BenefitRoutes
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
import org.robolectric.shadows.ShadowDialog

/** Job 17: the event tab lists the open events, an event's page shows its works, and taking part makes the user a participant. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class EventTest {

    @Test
    fun theEventTabListsTheOpenEventsAndTakingPartMakesTheUserAParticipant() {
        val api = ApiServerStandIn.start()
        val benefit = api.parts.filterIsInstance<BenefitRoutes>().single()
        val event = { eventNo: Long -> benefit.events.first { it.eventNo == eventNo } }
        // the event server out of service at the first look: the app shows its network error view, no loading; its
        // retry button loads the tab once the server answers again
        benefit.eventsOutOfService = true
        var screen = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_event)!!.performClick() }
        assertTrue(screen.toString(), screen.activity.findViewById<View>(R.id.network_error_view)!!.isShown)
        // no loading dialog (a plain Dialog) shows; the home's popups, which open at the start, are the home's
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.javaClass == Dialog::class.java })
        benefit.eventsOutOfService = false
        screen = AppStarter.tap(screen, screen.activity.getString(R.string.network_retry))
        assertFalse(screen.activity.findViewById<View>(R.id.network_error_view)!!.isShown)

        // the open events for novels, the soonest end first: not the ended one, nor the comics'
        val titles = { shown: AppStarter.Screen -> shown.texts.filter { text -> benefit.events.any { it.title == text } } }
        assertEquals(screen.toString(), listOf("Romance week", "Autumn reading week"), titles(screen))

        // an event's page: its works, its notes and the participation button; taking part makes the user a participant
        screen = AppStarter.tap(screen, "Romance week")
        assertTrue(screen.toString(), screen.activity is EventDetailActivity && "Salt and Silk" in screen.texts)
        // the page counts the events that it pages through: the one tapped
        assertTrue(screen.toString(), AppStarter.shows(screen, screen.activity.getString(R.string.max_level, 1)))
        // its notes come below its works: the user scrolls the page down to its last section
        screen = AppStarter.after(screen) { activity ->
            val page = activity.findViewById<RecyclerView>(R.id.rv_event_detail)!!
            page.scrollToPosition((page.adapter as ConcatAdapter).adapters.first().itemCount - 1)
        }
        assertTrue(screen.toString(), screen.activity is EventDetailActivity && "One free volume" in screen.texts)
        screen = AppStarter.tap(screen, "Take part")
        assertEquals("PARTICIPATED", event(504).status)
        assertTrue(screen.toString(), AppStarter.shows(screen, "See my progress") && !AppStarter.shows(screen, "Take part"))

        // back on the list, the participation filter keeps the events the user takes part in
        screen = AppStarter.after(screen) { it.finish() }
        assertTrue(screen.toString(), screen.activity is MainActivity)
        screen = AppStarter.tap(screen, "Joined events only")
        assertEquals(screen.toString(), listOf("Romance week"), titles(screen))
        screen = AppStarter.tap(screen, "Joined events only")

        // taken part in meanwhile (on another device): the server refuses a second time and the app tells its message
        screen = AppStarter.tap(screen, "Autumn reading week")
        event(501).status = "PARTICIPATED"
        screen = AppStarter.tap(screen, "Take part")
        assertEquals("You have already taken part in this event.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(screen.toString(), screen.activity is EventDetailActivity)
    }
}
