package example.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.ticket.TicketActivity
import com.naver.series.feature.ticket.TicketDetailActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import example.apiserver.ApiServerStandIn
import example.apiserver.BenefitRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 16: the user's tickets (free, wait-free and bought) listed per work, and a work's ticket counts. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class FreeBoxTest {

    @Test
    fun ticketBoxListsTheWorksAndAWorksTicketCounts() {
        val api = ApiServerStandIn.start()
        val main = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        // the user's page, as the main screen's toolbar opens it, then its ticket box row
        val my = AppStarter.after(main) { it.startActivity(Navigator().getIntent(it, IntentProvider.UniqueName.MY)) }
        val box = AppStarter.tap(my, "My menu ticket charge history")
        assertTrue(box.toString(), box.activity is TicketActivity)
        val listed = api.store.works.filter { it.title in box.texts }
        assertTrue(box.toString(), listed.size >= 2)

        val list = box.activity.findViewById<RecyclerView>(R.id.recyclerview_my_ticket)
        val first = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        val title = first.findViewById<android.widget.TextView>(R.id.textview_my_ticket_title)!!.text.toString()
        val detail = AppStarter.after(box) { first.findViewById<View>(R.id.title_layout)!!.performClick() }
        assertTrue(detail.toString(), detail.activity is TicketDetailActivity && title in detail.texts)

        // the counts the app shows are the work's usable tickets: expired free tickets and refunds count for nothing
        val work = api.store.works.first { it.title == title }
        val history = api.parts.filterIsInstance<BenefitRoutes>().single().tickets[work.contentsNo].orEmpty()
        val now = System.currentTimeMillis()
        val lend = history.filter { it.buyType == "LEND" }.sumOf { it.usable(now) }
        val buy = history.filter { it.buyType == "BUY" }.sumOf { it.usable(now) }
        assertTrue(detail.toString(), "My ticket lend count $lend" in detail.texts && "My ticket buy count $buy" in detail.texts)
        assertEquals(true, api.requests.any { it.startsWith("GET /tickets/contents/${work.contentsNo}/charges") })
    }
}
