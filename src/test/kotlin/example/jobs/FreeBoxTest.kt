package example.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.contents.home.ContentsHomeActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Job 16: the user's tickets (free, wait-free and bought) listed per work, and a work's ticket counts; the main
 * screen's free box: the works the user holds free tickets of, the time deals, and the gift box whose tickets the user
 * receives; a ticket used on a volume from the work's page (the purchase dialog) counts one down.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class FreeBoxTest {

    @Test
    fun theFreeBoxListsTheWorksWithFreeTicketsAGiftGivesItsTicketsTheTicketBoxCountsThemAndAVolumeUsesOne() {
        val api = ApiServerStandIn.start()
        val benefit = api.parts.filterIsInstance<BenefitRoutes>().single()
        var screen = AppStarter.after(AppStarter.signedIn()) { it.findViewById<View>(R.id.menu_free_box)!!.performClick() }
        val app = screen.activity

        // the free-ticket tab (sorted by the end of the tickets): the novels the user holds usable free tickets of, each
        // with the days its last one has left; the Lantern Keeper's expired gift ticket counts for nothing
        val now = System.currentTimeMillis()
        val daysLeft = benefit.tickets.mapValues { (_, history) -> history.filter { it.state == "FREE" && it.usable(now) > 0 }.mapNotNull { it.endDate }.maxOrNull() }
            .filterValues { it != null }.mapValues { (_, end) -> TimeUnit.MILLISECONDS.toDays(end!! - now) }
        val genres = api.store.works.map { app.getString(R.string.tile_genre_content_description, it.genreName) }
        // each listed work's title and the last part of what the row tells (the time left)
        val rows = { AppStarter.nodes().map { LibrarySemantics.description(it) }.filter { description -> genres.any { it in description } && api.store.works.any { description.startsWith(it.title + ",") } }
            .map { it.substringBefore(',') to it.substringAfterLast(", ") } }
        assertEquals(listOf(
            "The Lantern Keeper" to app.getString(R.string.timedeal_close_today),
            "Salt and Silk" to app.getString(R.string.timedeal_remain, daysLeft.getValue(1002))
        ), rows())
        assertEquals(0L, daysLeft.getValue(1001))

        // the time-deal tab: the novels whose deal has not ended, the soonest end first, each with the days its deal has left
        screen = AppStarter.tap(screen, "Time deals")
        val dealDays = benefit.timeDeals.toMap().mapValues { (_, end) -> TimeUnit.MILLISECONDS.toDays(end - System.currentTimeMillis()) }
        assertEquals(listOf(
            "The Lantern Keeper" to app.getString(R.string.timedeal_close_today),
            "Salt and Silk" to app.getString(R.string.timedeal_remain, dealDays.getValue(1002))
        ), rows())

        // the gift box: receiving Salt and Silk's gift gives the user its 2 lend tickets, once; the list then shows it received
        val usable = { benefit.tickets.getValue(1002).filter { it.buyType == "LEND" }.sumOf { it.usable(System.currentTimeMillis()) } }
        val before = usable()
        screen = AppStarter.tap(AppStarter.tap(screen, "Gift box"), app.getString(R.string.get_gift))
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.giftbox_receive_title) != null }
        assertEquals(app.getString(R.string.gift_box_receive_message, app.getString(R.string.lend), 2), dialog.findViewById<TextView>(R.id.giftbox_receive_title)!!.text.toString())
        assertEquals(before + 2, usable())
        assertEquals(listOf(true, false, false), benefit.gifts.map { it.issued })
        assertEquals(1, AppStarter.nodes().count { LibrarySemantics.text(it) == app.getString(R.string.get_complete) })
        // confirming opens the work's page
        screen = AppStarter.after(screen) { dialog.findViewById<View>(R.id.confirm_positive)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is ContentsHomeActivity && AppStarter.shows(screen, "Salt and Silk"))

        // the ticket box (the user's page, as the main screen's toolbar opens it, then its ticket box row): the works
        // the user holds tickets of, the gift's among them
        val my = AppStarter.after(screen) { it.startActivity(Navigator().getIntent(it, IntentProvider.UniqueName.MY)) }
        val box = AppStarter.tap(my, "Ticket history")
        assertTrue(box.toString(), box.activity is TicketActivity)
        assertTrue(box.toString(), api.store.works.count { it.title in box.texts } >= 2 && "Salt and Silk" in box.texts)

        val list = box.activity.findViewById<RecyclerView>(R.id.recyclerview_my_ticket)
        val first = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        val title = first.findViewById<TextView>(R.id.textview_my_ticket_title)!!.text.toString()
        val detail = AppStarter.tap(box, title)
        assertTrue(detail.toString(), detail.activity is TicketDetailActivity && title in detail.texts)

        // the counts the app shows are the work's usable tickets: expired free tickets and refunds count for nothing
        val work = api.store.works.first { it.title == title }
        val history = benefit.tickets[work.contentsNo].orEmpty()
        val lend = history.filter { it.buyType == "LEND" }.sumOf { it.usable(System.currentTimeMillis()) }
        val buy = history.filter { it.buyType == "BUY" }.sumOf { it.usable(System.currentTimeMillis()) }
        assertTrue(detail.toString(), "Rent $lend" in detail.texts && "Own $buy" in detail.texts)
        assertEquals(true, api.requests.any { it.startsWith("GET /tickets/contents/${work.contentsNo}/charges") })

        // using a ticket: the work's page (the detail's title) shows its usable tickets; the newest paid volume the user
        // lacks may be lent with a lend ticket or bought with a buy ticket, and lending it takes one lend ticket
        val tickets = { benefit.usable(work.contentsNo, "LEND") to benefit.usable(work.contentsNo, "BUY") }
        assertEquals(lend to buy, tickets())
        val myTickets = { count: Int -> app.getString(R.string.contents_home_my_ticket) + " " + app.getString(R.string.ticket_unit, count) }
        var page = AppStarter.tap(detail, title)
        assertTrue(page.toString(), page.activity is ContentsHomeActivity && myTickets(lend + buy) in page.texts)
        val volume = (work.volumeCount downTo 1).first { it !in api.store.owned[work.contentsNo].orEmpty() && work.priceOf(it) > 0 }
        page = AppStarter.tap(page, "$volume ${work.volumeSuffix}")
        var chooser = ShadowDialog.getLatestDialog()
        val fee = { kind: Int -> app.getString(R.string.purchase_fee, app.getString(kind), 1, app.getString(R.string.ticket_ordinal_unit_name)) }
        assertEquals(fee(R.string.lend_ticket), chooser.findViewById<TextView>(R.id.purchase_lend_price)!!.text.toString())
        assertEquals(fee(R.string.buy_ticket), chooser.findViewById<TextView>(R.id.purchase_buy_price)!!.text.toString())
        val cookies = api.store.cookies
        page = AppStarter.after(page) { chooser.findViewById<View>(R.id.layout_purchase_lend)!!.performClick() }
        assertEquals(app.getString(R.string.purchase_completed_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(lend - 1 to buy, tickets())
        assertTrue(api.store.lent[work.contentsNo].orEmpty().containsKey(volume))
        assertTrue(page.toString(), myTickets(lend + buy - 1) in page.texts)

        // no lend ticket left: the next volume can no longer be lent, only bought with a buy ticket, which takes one
        page = AppStarter.tap(page, "${volume - 1} ${work.volumeSuffix}")
        chooser = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, chooser.findViewById<View>(R.id.layout_purchase_lend)!!.visibility)
        page = AppStarter.after(page) { chooser.findViewById<View>(R.id.layout_purchase_buy)!!.performClick() }
        assertEquals(0 to buy - 1, tickets())
        assertTrue(volume - 1 in api.store.owned.getValue(work.contentsNo))
        assertTrue(page.toString(), myTickets(buy - 1) in page.texts)

        // the buy tickets used up meanwhile (on another device): the server refuses the offered ticket and the app tells its message
        page = AppStarter.tap(page, "${volume - 2} ${work.volumeSuffix}")
        chooser = ShadowDialog.getLatestDialog()
        benefit.tickets.getValue(work.contentsNo).forEach { it.used = it.count }
        page = AppStarter.after(page) { chooser.findViewById<View>(R.id.layout_purchase_buy)!!.performClick() }
        assertEquals("You have no ticket left for this work.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(volume - 2 !in api.store.owned.getValue(work.contentsNo))
        assertEquals(cookies, api.store.cookies)
    }
}
