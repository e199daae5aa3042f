/*
 * Builds GnbToolBarFragment through its constructor taking the toolbar type; every other class
 * name goes to the default FragmentFactory instantiation.
 */
package com.naver.series.common.ui.toolbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class GnbToolBarFragmentFactory(private val toolbarType: ToolbarType) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return if (className == GnbToolBarFragment::class.java.name) {
            GnbToolBarFragment(toolbarType)
        } else {
            super.instantiate(classLoader, className)
        }
    }
}
