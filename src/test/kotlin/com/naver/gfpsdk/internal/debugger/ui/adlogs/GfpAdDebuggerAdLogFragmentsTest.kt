package com.naver.gfpsdk.internal.debugger.ui.adlogs

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.naver.gfpsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad log screen of the debugger: a pager host with one tab per view of the selected event. */
@RunWith(RobolectricTestRunner::class)
class GfpAdDebuggerAdLogFragmentsTest {

    /** After a rotation, the restored tabs and the tabs the restored host builds still show the selected event. */
    @Test
    fun recreatedPagerKeepsTheSelectedEvent() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GfpAdDebuggerAdLogPagerHostFragment("e1")).commitNow()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.fragments.single()
        fun tabEventIds() = host.childFragmentManager.fragments.filterIsInstance<GfpAdDebuggerAdLogTabFragment>().map { it.eventId }
        val restored = tabEventIds()
        host.requireView().findViewById<ViewPager>(R.id.gfp__ad__debugger_view_pager).currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("e1"), restored.toSet())
        assertEquals(setOf("e1"), tabEventIds().toSet())
    }

    /** A tab whose view is destroyed and created again fills its new list, not the old one. */
    @Test
    fun recreatedTabViewGetsTheAdapter() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val tab = GfpAdDebuggerAdLogTabFragment.LogsTab("e1")
        fm.beginTransaction().add(android.R.id.content, tab).commitNow()
        fm.beginTransaction().detach(tab).commitNow()
        fm.beginTransaction().attach(tab).commitNow()
        assertSame(tab.adapter, tab.requireView().findViewById<ListView>(R.id.gfp__ad__debugger_list).adapter)
    }
}
