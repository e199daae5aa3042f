/*
 * Checks which click code a tap on a home card tile sends, for two section more types. tapCode
 * swaps, by reflection, the pending request list inside the NClicks singleton for a list subclass
 * that also copies every added element into a local list. It sets the application's static
 * context, configures a HomeCardCardItemView as a novel tile on the novel home in the romance
 * category, and clicks it. It then returns only the codes added during that call.
 */
package com.naver.android.books.v2.home.cardviews

import com.nhn.android.nbooks.NaverBooksApplication
import com.nhn.android.nbooks.entry.home.Section
import com.nhn.android.nbooks.neo.home.content.ContentServiceType
import old.com.nhn.android.nbooks.constants.RunBy
import old.com.nhn.android.nbooks.nclicks.NClicks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeCardCardItemViewTest {

    /** The click code a tap on a tile of a novel-home card of [moreType] in the romance genre sends. */
    private fun tapCode(moreType: String): List<String> {
        val sent = mutableListOf<String>()
        // The subclass still passes each element to super.add, so NClicks keeps a working list.
        // The cast means a non-String element would throw a ClassCastException.
        NClicks::class.java.getDeclaredField("pendingRequests").apply { isAccessible = true }
            .set(NClicks.getInstance(), object : ArrayList<Any?>() {
                override fun add(element: Any?) = sent.add(element as String).also { super.add(element) }
            })
        // the tile asks the app's context whether it runs on a tablet
        NaverBooksApplication::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val view = HomeCardCardItemView(RuntimeEnvironment.getApplication())
        // Every listener method answers null, so the only observable effect of the tap is the
        // captured click code.
        view.setListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnHomeCardActionListener::class.java)) { _, _, _ -> null } as OnHomeCardActionListener)
        view.setType(ContentServiceType.NOVEL)
        view.setRunBy(RunBy.NOVEL_HOME_VIEW)
        view.setCategoryCode("ROMANCE")
        // The section's more type is the only input that differs between the two calls of tapCode.
        view.setSection(Section.Builder().setCardType("CARD").setMoreType(moreType).build())
        view.performClick()
        return sent
    }

    @Test
    fun aTapOnAHotSerialTileSendsTheSerialCodeAndOnAFreeOneTheFreeCodeAsTheirTitleBars() {
        // Each call installs a new capturing list, so the second result holds only the code from
        // its own tap.
        assertEquals(listOf("nrh.sercon"), tapCode("SERIAL_HOT"))
        assertEquals(listOf("nrh.freecon"), tapCode("SERIAL_FREE"))
    }
}
