package example.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.extension.kotlin.formatDateTime
import com.naver.series.feature.cookie.history.cancel.CookieUsingCancelActivity
import com.naver.series.feature.cookie.history.refund.CookieRefundActivity
import com.naver.series.feature.ticket.TicketCancelActivity
import com.naver.series.feature.cookie.history.cancel.BundleUsingCancelActivity
import com.naver.series.feature.purchasehistory.PurchaseHistoryActivity
import com.naver.series.my.refund.MultiPurchaseRefundActivity
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.start.AppStarter
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 15: the purchase history lists what the user bought (here a volume, a multi purchase and a bundle bought through
 * the app); cancelling the bundle and the volume and refunding the multi purchase from it give the cookies back and the
 * volumes up; cancelling tickets bought with cookies gives their cookies back; the cookie history lists the user's charges.
 * The screens are opened as My page opens them (the app's navigator).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class PurchaseHistoryTest {
    private val store get() = ApiServerStandIn.start().store

    @Test
    fun aPurchaseShowsInTheHistoryItsRefundGivesTheCookiesBackAndTheCookieHistoryListsTheCharges() {
        // one volume bought from the work's page, then a multi purchase and a bundle
        var screen = AppStarter.tap(AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1002), "30 ep")
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_purchase_buy)!!.performClick() }
        screen = AppStarter.open(screen, IntentProvider.UniqueName.PAID_MULTI_PURCHASE, "contentsNo" to 1001)
        val cookies = store.cookies
        screen = AppStarter.tap(screen, "All episodes")
        screen = AppStarter.tap(screen, "Buy")
        screen = AppStarter.tap(screen, "Buy now")
        screen = AppStarter.open(screen, IntentProvider.UniqueName.BUNDLE_PURCHASE, "contentsNo" to 1102)
        screen = AppStarter.tap(screen, "Buy now")
        assertEquals(cookies - 9, store.cookies)

        // newest first: the bundle, then the multi purchase
        screen = AppStarter.open(screen, IntentProvider.UniqueName.PURCHASE_HISTORY)
        assertTrue(screen.toString(), AppStarter.shows(screen, "Salt and Silk 1-10 set"))
        assertTrue(screen.toString(), AppStarter.shows(screen, "The Lantern Keeper"))
        assertTrue(screen.toString(), AppStarter.shows(screen, "5 ep, 6 ep, 7 ep, 8 ep, 9 ep, 10 ep, 11 ep, 12 ep"))

        // cancelling the bundle: the app asks to confirm, the user confirms
        screen = AppStarter.tap(screen, "Cancel purchase")
        assertTrue(screen.toString(), screen.activity is BundleUsingCancelActivity)
        screen = AppStarter.tap(screen, "Confirm cancellation")
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is PurchaseHistoryActivity)
        assertEquals(cookies - 7, store.cookies)
        assertEquals(setOf(30), store.owned[1002])

        // refunding the multi purchase, the newest row still offering it
        screen = AppStarter.tap(screen, "Cancel purchase")
        assertTrue(screen.toString(), screen.activity is MultiPurchaseRefundActivity)
        screen = AppStarter.tap(screen, "Cancel purchase")
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is PurchaseHistoryActivity)
        assertEquals("Refund complete.", ShadowToast.getTextOfLatestToast())
        assertEquals(cookies, store.cookies)
        assertEquals((1..4).toSet(), store.owned[1001])
        // cancelling the single volume: its screen tells the purchase date as the app writes dates
        // (its row, the oldest, after the header, the bundle and the multi purchase, is below the fold: the user scrolls to it)
        screen = AppStarter.after(screen) { it.findViewById<RecyclerView>(R.id.my_purchase_recyclerview)!!.scrollToPosition(3) }
        screen = AppStarter.tap(screen, "Cancel purchase")
        assertTrue(screen.toString(), screen.activity is CookieUsingCancelActivity)
        assertTrue(screen.toString(), AppStarter.shows(screen, "Purchased " + store.purchases.first().time.formatDateTime()))
        screen = AppStarter.tap(screen, "Confirm cancellation")
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick() }
        assertEquals(cookies + 1, store.cookies)
        assertTrue(store.owned[1002].isNullOrEmpty())
        // the refunded rows stay listed, no longer offering a refund
        assertTrue(screen.toString(), AppStarter.shows(screen, "The Lantern Keeper"))
        assertFalse(screen.toString(), AppStarter.shows(screen, "Cancel purchase"))

        // the tickets bought with cookies, cancelled from the work's ticket history: the 3 unused ones give their 3 cookies back
        screen = AppStarter.open(screen, IntentProvider.UniqueName.TICKET_DETAIL, "contentsNo" to 1001)
        val row = screen.activity.findViewById<RecyclerView>(R.id.recyclerview_my_ticket_detail)!!.findViewHolderForAdapterPosition(0)!!.itemView
        screen = AppStarter.after(screen) { row.findViewById<View>(R.id.layout_my_ticket_item_purchase_cancel)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is TicketCancelActivity && AppStarter.shows(screen, "Ticket bought with cookies"))
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.textview_my_ticket_purc_cancel)!!.performClick() }
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick() }
        assertEquals(cookies + 4, store.cookies)

        // the cookie history lists the user's charges
        screen = AppStarter.open(screen, IntentProvider.UniqueName.COOKIE_HISTORY)
        assertTrue(screen.toString(), AppStarter.shows(screen, "10 cookies"))
        // a charge's refund screen, opened as its row's refund button opens it (the stand-in's charges offer none)
        screen = AppStarter.open(screen, IntentProvider.UniqueName.COOKIE_REFUND)
        assertTrue(screen.toString(), screen.activity is CookieRefundActivity)
    }
}
