package com.naver.gfpsdk.internal.debugger.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debugger's main screen: four tabs, each a child fragment, one shown at a time. */
@RunWith(RobolectricTestRunner::class)
class GfpAdDebuggerMainFragmentTest {

    /** After a rotation there are still four tab fragments, and only the selected one is shown. */
    @Test
    fun recreatedMainScreenKeepsOneFragmentPerTab() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GfpAdDebuggerMainFragment()).commitNow()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val children = controller.get().supportFragmentManager.fragments.single().childFragmentManager.fragments
        assertEquals(4, children.size)
        assertEquals(listOf(children[0]), children.filter { !it.isHidden })
    }
}
