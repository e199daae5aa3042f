/*
 * Drives the CookieOven SDK end to end under Robolectric against OfwServiceStandIn, which is
 * started before each test and stopped after it. Its ads map, refusedParticipations set and
 * requests log are process-wide, so each test that edits them puts them back in a finally block.
 * Every test first calls initialize and setServer(Test), then either lets the SDK start an
 * activity or builds one with an explicit intent. Because answers arrive asynchronously, each test
 * polls through waitFor instead of asserting right away.
 */
package co.vellezo.cookieoven.series

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import example.ofwservice.OfwServiceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// the SDK keeps the application it was first initialized with, so the case that starts activities through it runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class CookieOvenOfferwallTest {
    @Before
    fun startService() = OfwServiceStandIn.start()

    @After
    fun stopService() = OfwServiceStandIn.stop()

    /**
     * Makes up to 200 attempts. Each attempt runs the main looper's pending work and then probes,
     * returning the first non-null result. The 25 ms sleeps give the service's answers about five
     * seconds in total. On timeout the error message carries the request log, which shows how far
     * the SDK got.
     */
    private fun <T> waitFor(what: String, probe: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what; requests: ${OfwServiceStandIn.requests}")
    }

    /**
     * Collects the text of every TextView beneath this view, depth first in child order. Views
     * that are neither TextView nor ViewGroup add nothing, so a row yields all of its labels.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun showCookieOvenOpensTheOfferListAndATapOpensTheAdDetail() {
        val app = RuntimeEnvironment.getApplication()
        CookieOven.initialize(app, "app-key")
        CookieOven.setServer(CookieOven.Server.Test)

        CookieOven.showCookieOven()
        val listIntent = shadowOf(app).nextStartedActivity
        assertEquals(OfwListActivity::class.java.name, listIntent.component?.className)

        val activity = Robolectric.buildActivity(OfwListActivity::class.java, listIntent).setup().get()
        // The "all" tab lists the offers the service holds: open ones first, the completed one last.
        val list = waitFor("the offer rows") {
            // Waits for at least four children, so that three offer rows exist besides child 0.
            activity.window.decorView.findViewById<RecyclerView>(R.id.adListView)?.takeIf { it.childCount >= 4 }
        }
        // Child 0 is skipped, so titles[0] belongs to child 1.
        val titles = (1 until list.childCount).map { list.getChildAt(it).texts() }
        assertTrue(titles[0].contains("Install the reading app"))
        assertTrue(titles[1].contains("Watch the new series trailer"))
        assertTrue(titles[2].contains("Join the weekly quiz"))
        assertTrue(OfwServiceStandIn.requests.contains("GET /list/ads"))

        // Child 1 is the first offer row, and the next assertion expects it to open ad 101.
        list.getChildAt(1).performClick()
        val detail = waitFor("the detail screen") { shadowOf(app).nextStartedActivity }
        assertEquals(OfwDetailActivity::class.java.name, detail.component?.className)
        // The extra defaults to 0 when it is missing, which would fail this check.
        assertEquals(101, detail.getIntExtra("AD_ID", 0))

        // a multi-reward offer's link, which the SDK follows in its own coroutine, still opens after the offerwall was shown
        OfwServiceStandIn.ads[104] = OfwServiceStandIn.ads.getValue(102).replace("102", "104").replace("\"CPV\"", "\"aog_multi_reward\"")
        try {
            // The detail call for this type is expected to open the offer list and to fetch a
            // pub_ads path, not a detail screen.
            CookieOven.showCookieOvenDetail(104, true, TaskStackBuilder.create(app))
            val again = waitFor("the multi-reward offer's list") { shadowOf(app).nextStartedActivity }
            assertEquals(OfwListActivity::class.java.name, again.component?.className)
            assertTrue(OfwServiceStandIn.requests.toString(), OfwServiceStandIn.requests.any { it.startsWith("GET /global/pub_ads/") })
        } finally {
            // Removing the ad in finally keeps the shared map as the other tests expect it.
            OfwServiceStandIn.ads.remove(104)
        }
    }

    @Test
    fun takingPartWhenTheServiceRefusesWithAnUnreadableAnswerTellsTheUserItFailed() {
        val app = RuntimeEnvironment.getApplication()
        CookieOven.initialize(app, "app-key")
        CookieOven.setServer(CookieOven.Server.Test)
        // Sets a user number for the participation call; finally clears it again, because the SDK
        // keeps it across tests.
        CookieOven.setUidNo("7")
        // the service refuses the participation with a 400 whose body is plain text, not its JSON error
        OfwServiceStandIn.refusedParticipations += 101
        // A system property is process-wide, so it is set only around building the activity and is
        // cleared in finally.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            val intent = Intent(app, OfwDetailActivity::class.java).putExtra("AD_ID", 101)
            val activity = Robolectric.buildActivity(OfwDetailActivity::class.java, intent).setup().get()
            // Clicking before a listener is attached would do nothing, so the test waits until the
            // offer's button is wired.
            waitFor("the offer's call to action") {
                activity.findViewById<View>(co.vellezo.R.id.btn_call_to_action)?.takeIf { it.hasOnClickListeners() }
            }.performClick()
            // the user is told that taking part failed
            waitFor("an error dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        } finally {
            OfwServiceStandIn.refusedParticipations -= 101
            CookieOven.setUidNo(null)
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    fun theCallToActionOfAnOfferNeedingThirdPartyConsentSendsNoParticipationWithoutAListenerToAskForIt() {
        val app = RuntimeEnvironment.getApplication()
        CookieOven.initialize(app, "app-key")
        CookieOven.setServer(CookieOven.Server.Test)
        CookieOven.setUidNo("7")
        // With no listener set, nothing can ask the user for consent.
        CookieOven.listener = null
        val plain = OfwServiceStandIn.ads.getValue(102)
        // Inserts the consent flag into ad 102's JSON just before its "completed" key.
        OfwServiceStandIn.ads[102] = plain.replace("\"completed\"", "\"naverpay_third_party_consent_required\":true,\"completed\"")
        // an activity has a display (Robolectric gives it the application's context, which has none, unless told)
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            val intent = Intent(app, OfwDetailActivity::class.java).putExtra("AD_ID", 102)
            val activity = Robolectric.buildActivity(OfwDetailActivity::class.java, intent).setup().get()
            val button = waitFor("the offer's call to action") {
                activity.findViewById<View>(co.vellezo.R.id.btn_call_to_action)?.takeIf { it.hasOnClickListeners() }
            }
            button.performClick()
            // nobody asked for the user's consent, so no participation reaches the service
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            assertFalse(OfwServiceStandIn.requests.toString(), "GET /logic/ads/102/participate" in OfwServiceStandIn.requests)
        } finally {
            // Restores ad 102's original JSON for the other tests.
            OfwServiceStandIn.ads[102] = plain
            CookieOven.setUidNo(null)
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    fun theListShowsAnOfferWaitingForItsNextTurnThatHasNoCallToAction() {
        val app = RuntimeEnvironment.getApplication()
        CookieOven.initialize(app, "app-key")
        CookieOven.setServer(CookieOven.Server.Test)
        val plain = OfwServiceStandIn.ads.getValue(102)
        // Ad 102 loses its call to action and gets a next_participate_time.
        OfwServiceStandIn.ads[102] = plain.replace("\"call_to_action\":\"{REWARD_STR_UNIT_ONLY}\"",
            "\"call_to_action\":null,\"next_participate_time\":\"2099-01-01T00:00:00+0000\"")
        try {
            // Opens the list directly with an explicit intent instead of going through
            // showCookieOven.
            val activity = Robolectric.buildActivity(OfwListActivity::class.java, Intent(app, OfwListActivity::class.java)).setup().get()
            val list = waitFor("the offer rows") {
                activity.window.decorView.findViewById<RecyclerView>(R.id.adListView)?.takeIf { it.childCount >= 4 }
            }
            // Only checks that the row is listed somewhere, not where it sits.
            assertTrue((1 until list.childCount).any { "Watch the new series trailer" in list.getChildAt(it).texts() })
        } finally {
            OfwServiceStandIn.ads[102] = plain
        }
    }
}
