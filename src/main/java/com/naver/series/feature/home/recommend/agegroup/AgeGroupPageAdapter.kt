/*
 * Supplies ViewPager pages, one per age-group list. Each page holds a titled RecyclerView of that
 * group's contents, drawn by AgeGroupRecyclerViewAdapter. Callers push data through
 * submitAgeGroups, which stores the list and the adult-certification flag and rebuilds only on
 * change. Because getItemPosition returns POSITION_NONE, every rebuild recreates all pages. Click
 * and impression callbacks pass straight through to the row adapter, while accessibility focus is
 * reported to the caller as the page index.
 */
package com.naver.series.feature.home.recommend.agegroup

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recommend.ContentsListForAgeGroup
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.ItemAgeGroupFeedBinding

internal class AgeGroupPageAdapter(
    private val context: Context,
    private val onClickItem: (contents: Contents) -> Unit,
    private val onImpression: (contents: Contents) -> Unit,
    private val onPageItemAccessibilityFocused: (position: Int) -> Unit
) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)
    private var ageGroups: List<ContentsListForAgeGroup> = listOf()
    private var adultCertified: Boolean = false

    override fun getCount(): Int = ageGroups.size
    /**
     * instantiateItem returns the page root view itself as the page key, so a plain equality check
     * matches a view to its page.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item
    /**
     * POSITION_NONE makes the ViewPager discard and reinstantiate every page after
     * notifyDataSetChanged, so new titles and lists show.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemAgeGroupFeedBinding.inflate(layoutInflater, container, false).also {
            it.titleText?.text = ageGroups[position].title
            // The age-group tag is the 1-based page index followed by "0": position 0 gives "10",
            // and position 2 gives "30". The tag ends up in the click log event name.
            it.recyclerView.adapter =
                AgeGroupRecyclerViewAdapter(
                    ageGroups[position].contentsList.filterIsInstance<Contents>(),
                    adultCertified,
                    onClickItem,
                    onImpression,
                    "${position + 1}0"
                )
        }.apply {
            ViewCompat.setAccessibilityDelegate(
                recyclerView, object : AccessibilityDelegateCompat() {
                    // Runs for any descendant row. On accessibility focus the page position is
                    // reported first, then the default handling still propagates the event.
                    override fun onRequestSendAccessibilityEvent(
                        host: ViewGroup,
                        child: View,
                        event: AccessibilityEvent
                    ): Boolean {
                        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                            onPageItemAccessibilityFocused(position)
                        }

                        return super.onRequestSendAccessibilityEvent(host, child, event)
                    }
                }
            )
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Both ratios are read as floats from dimension resources on every call, and only the last
     * page uses the second one. With an empty list, size minus one is -1, so no position matches
     * it.
     */
    override fun getPageWidth(position: Int): Float {
        val nonLastItemWidth = TypedValue()
        val lastItemWidth = TypedValue()
        context.resources.getValue(R.dimen.age_group_feed_width_ratio, nonLastItemWidth, true)
        context.resources.getValue(
            R.dimen.age_group_feed_width_ratio_last_item,
            lastItemWidth,
            true
        )
        return if (position == ageGroups.size - 1) {
            lastItemWidth.float
        } else {
            nonLastItemWidth.float
        }
    }

    fun submitAgeGroups(ageGroupList: List<ContentsListForAgeGroup>, isAdultCertified: Boolean) {
        // Compared before overwriting: state is stored either way, but notifyDataSetChanged runs
        // only when the list or the flag differs by ==.
        val isIdentical = ageGroups == ageGroupList && adultCertified == isAdultCertified

        ageGroups = ageGroupList
        adultCertified = isAdultCertified

        if (!isIdentical) {
            notifyDataSetChanged()
        }
    }
}
