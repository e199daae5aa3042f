/*
 * Shows a recommend-home section as a horizontally paged set of age-group lists, each page holding
 * a vertical RecyclerView of ranked contents, with a TabLayout and a gender toggle above it. bind
 * stores the feature and, when it has a default gender, calls updateForGender. updateForGender
 * pulls that gender's list from the feature, pushes its pages into the shared AgeGroupPageAdapter
 * and rebuilds the tabs when their count no longer matches. Tabs and pager drive each other
 * through listeners set once in init, and the gender button re-runs updateForGender with the
 * switched gender.
 */
package com.naver.series.recommend.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.widget.PageDraggingListener
import com.naver.series.common.widget.extension.isTabPressed
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemRecommendAgeGroupBinding
import com.naver.series.databinding.ItemAgeGroupFeedBinding
import com.naver.series.databinding.RecommendAgeGroupFeedBinding
import com.naver.series.extension.toFormattedString
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.AgeGroupFeedModel
import com.naver.series.recommend.model.Gender
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class AgeGroupFeedVH(val binding: RecommendAgeGroupFeedBinding, val itemClickHandler: ItemClickHandler)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * PagerAdapter whose page keys are the inflated root views themselves, so isViewFromObject
     * compares by equality and destroyItem can cast the key straight back to a View.
     */
    class AgeGroupPageAdapter(val context: Context, val itemClickHandler: ItemClickHandler) : PagerAdapter() {
        /**
         * Assigning a new list notifies the pager, and because getItemPosition always answers
         * POSITION_NONE, every existing page is then destroyed and rebuilt from the new list.
         */
        var items = emptyList<AgeGroupFeedModel>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        private val inflater = LayoutInflater.from(context)
        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Each page takes a fraction of the pager width read from dimension resources; with four
         * groups, positions 0 to 2 use the normal ratio and position 3 uses the last-item ratio.
         */
        override fun getPageWidth(position: Int): Float {
            val widthRatio = TypedValue()
            val lastWidthRatio = TypedValue()
            context.resources.getValue(R.dimen.age_group_feed_width_ratio, widthRatio, true)
            context.resources.getValue(R.dimen.age_group_feed_width_ratio_last_item, lastWidthRatio, true)
            return if (position == items.size - 1) {
                lastWidthRatio.float
            } else {
                widthRatio.float
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = ItemAgeGroupFeedBinding.inflate(inflater, container, false).apply {
                title = items[position].title
                // The age-group label is the 1-based position followed by a zero, so page 0 passes
                // "10" and page 2 passes "30"; it only feeds the event id built in
                // onBindViewHolder.
                recyclerviewItemAgeGroup.adapter = AgeGroupRecyclerViewAdapter(context, items[position], itemClickHandler, "${position + 1}0")
            }
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    fun bind(itemToContentsListGroupFeature: RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature) {
        // feature must be stored first because updateForGender reads it; with no default gender
        // the views keep whatever the previous bind left.
        feature = itemToContentsListGroupFeature

        itemToContentsListGroupFeature.defaultGender?.let { updateForGender(it) }
    }

    class AgeGroupRecyclerViewAdapter(
        context: Context,
        val model: AgeGroupFeedModel,
        val itemClickHandler: ItemClickHandler,
        val ageGroup: String
    )
        : RecyclerView.Adapter<GenToItemVH>() {

        private val inflater = LayoutInflater.from(context)
        override fun getItemCount(): Int {
            return model.data.size
        }

        override fun onBindViewHolder(holder: GenToItemVH, position: Int) {
            holder.binding.apply {
                clickHandler = itemClickHandler
                contents = model.data[position]
                // Rank is 1-based, and the event's last field joins that rank, formatted with
                // toFormattedString(2), to the item's contentsNo with a comma; only the final row
                // hides its underline.
                ranking = position + 1
                ndsEventModel = NdsEventModel("feed", "airsGen$ageGroup", null, "${(position + 1).toFormattedString(2)},${model.data[position].contentsNo}")

                hideUnderLine = position == model.data.size - 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenToItemVH {

            return GenToItemVH(ContentsItemRecommendAgeGroupBinding.inflate(inflater, parent, false))
        }

    }

    class GenToItemVH(val binding: ContentsItemRecommendAgeGroupBinding) : RecyclerView.ViewHolder(binding.root)

    private val pageAdapter: AgeGroupPageAdapter = AgeGroupPageAdapter(binding.root.context, itemClickHandler)

    private var feature: RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature? = null

    companion object {
        private fun onGenderClick(binding: RecommendAgeGroupFeedBinding, holder: AgeGroupFeedVH, view: View) {
            // With no selected gender, switchGender is never called and nothing is updated or
            // logged; otherwise the view is refreshed and the capitalized gender name is appended
            // to the event name.
            binding.selectedGender?.switchGender()?.also {
                holder.updateForGender(it)

                NdsEventLogger.event("feed", "airsGender" + it.name.capitalize())
            }
        }
    }

    init {
        binding.viewpagerAgeGroup.apply {
            adapter = pageAdapter
            pageMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.age_group_feed_width_margin)
        }

        binding.tablayoutAgeGroup.also { tablayout ->
            binding.viewpagerAgeGroup.apply {
                // Swipes move the tab indicator through this listener, while the tab listener
                // below moves the pager.
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout))
                addOnPageChangeListener(PageDraggingListener { direction ->
                    NdsEventLogger.flick("feed", "airsGenFl", direction)
                })
            }
        }.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    binding.viewpagerAgeGroup.currentItem = tab.position
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewpagerAgeGroup.currentItem = tab.position
                    // Selecting a tab always moves the pager, but the event is logged only when
                    // isTabPressed passes; tab position 1 logs airsGen20Tab.
                    if (binding.tablayoutAgeGroup.isTabPressed(tab)) {
                        NdsEventLogger.event("feed", "airsGen${tab.position + 1}0Tab")
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // empty
                }

            })
        }
    }

    @SuppressLint("DefaultLocale")
    private fun updateForGender(gender: Gender) {
        // Does nothing when no feature is bound or it has no list for this gender; the click
        // listener is replaced on each call.
        feature?.getContentsListOf(gender)?.also { item ->
            
            binding.ageGroupTitle = item.title
            binding.selectedGender = gender
            binding.btnGender?.setOnClickListener { onGenderClick(binding, this, it) }
            // Pages are replaced before the tabs are rebuilt, so the currentItem set in the tab
            // loop points into the new page list.
            item.itemList?.also { pageAdapter.items = it }

            // Tabs are rebuilt only when their count differs from the list size or the list is
            // null; with a matching count the existing tab titles stay as they are.
            val correctTabSize = item.itemList?.let { itemList ->
                binding.tablayoutAgeGroup.tabCount == itemList.size
            } ?: false

            if (!correctTabSize) {
                with(binding.tablayoutAgeGroup) {
                    if (tabCount > 0) {
                        removeAllTabs()
                    }
                    item.itemList?.forEachIndexed { i, v ->
                        newTab().run {
                            text = v.title
                            addTab(this)
                        }
                        // The page whose recommendInfo marks the user's generation becomes
                        // current; if several do, the last one wins.
                        if (v.recommendInfo?.userGeneration == true) {
                            binding.viewpagerAgeGroup.currentItem = i
                        }
                    }
                }
            }
        }
    }
}
