/*
 * Makes a finite page list look endless in ViewPager2. It reports a huge virtual count, then maps
 * each virtual position back onto the real pages with a modulo. Subclasses supply the real count
 * and the page fragments.
 */
package com.naver.series.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.math.ceil

abstract class LoopingFragmentStateAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    abstract fun getRealItemCount(): Int

    override fun getItemCount(): Int = if (getRealItemCount() <= 0) {
        0
    } else {
        Int.MAX_VALUE
    }

    override fun createFragment(position: Int): Fragment = createPageFragment(toRealPosition(position))

    abstract fun createPageFragment(realPosition: Int): Fragment

    private fun getMiddleOffset(): Int {
        val realItemCount = getRealItemCount().let {
            if (it <= 0) {
                -1
            } else {
                it
            }
        }
        // The offset is a whole multiple of the real count near the middle of the virtual range,
        // so offset plus a real position maps back to that real position.
        val num = ceil(itemCount.toFloat() / 2 / realItemCount).toInt()
        return realItemCount * num
    }

    fun toVirtualPosition(realPosition: Int): Int = getMiddleOffset() + realPosition

    fun toRealPosition(position: Int): Int {
        val realItemCount = getRealItemCount()
        // For example, with 3 real pages, virtual position 7 gives 7 % 3 = 1.
        return position % if (realItemCount <= 0) {
            -1
        } else {
            realItemCount
        }
    }
}
