/*
 * Pager adapter filled page by page. Each add call appends a title and a factory at the same
 * index, so position n pairs the nth title with the nth factory. getItem calls the factory, so
 * every call builds a new fragment.
 */
package com.naver.gfpsdk.internal.debugger.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class GfpAdDebuggerViewPagerAdapter(
    manager: FragmentManager,
    private var resources: Resources?
) : FragmentStatePagerAdapter(manager) {

    /**
     * Uses the child fragment manager, so the pages belong to the host fragment.
     */
    constructor(hostFragment: Fragment) :
        this(hostFragment.childFragmentManager, hostFragment.resources)

    private val pageFactories = ArrayList<PageFactory>()
    private val titles = ArrayList<String?>()

    fun interface PageFactory {
        fun create(): Fragment
    }

    override fun getCount(): Int = pageFactories.size

    /**
     * Returns null for a position that has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    override fun getItem(position: Int): Fragment {
        return pageFactories[position].create()
    }

    /**
     * Gives a null title when resources is null. The pager is not notified, so pages are added
     * before the adapter is attached.
     */
    fun addPage(@StringRes titleId: Int, factory: PageFactory) {
        titles.add(resources?.getString(titleId))
        pageFactories.add(factory)
    }

    fun addPageWithTitle(title: String, factory: PageFactory) {
        titles.add(title)
        pageFactories.add(factory)
    }
}
