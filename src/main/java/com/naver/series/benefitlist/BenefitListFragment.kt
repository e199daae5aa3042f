/*
 * Shows one service type's benefit panels in a grid, using a result shared through a view model
 * scoped to the host activity. The service type comes from the fragment arguments or from saved
 * state, and it picks the novel or comic half of each successful result. The adapter diffs items
 * by panel number. Item clicks report tracking events and pass the URI to startUriActivity. The
 * grid's layout manager reports an impression for each visible item, and it is told when this
 * fragment's service type becomes the selected one.
 */
package com.naver.series.benefitlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.ChildViewTrackGridLayoutManager
import com.naver.series.common.widget.extension.setGridItemOffset
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.FragmentBenefitListBinding
import com.naver.series.databinding.ItemBenefitListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.autoCleared
import com.naver.series.extension.startUriActivity
import com.naver.series.recommend.model.BenefitPanelItem
import com.naver.series.benefit.BenefitPanelClickHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BenefitListFragment : Hilt_BenefitListFragment(R.layout.fragment_benefit_list) {

    private var binding: FragmentBenefitListBinding by autoCleared()
    /**
     * Selects which part of the shared result this fragment shows, and is compared with the
     * activity's selected service type; it is also written into saved state.
     */
    private var serviceType: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("serviceType", serviceType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments win over saved state, so saved state is only used when the arguments are
        // missing or lack the key.
        serviceType = arguments?.getString("serviceType") ?: savedInstanceState?.getString("serviceType")
        binding = FragmentBenefitListBinding.bind(view)
        val adapter = BenefitListRecyclerviewAdapter {
            startUriActivity(it)
        }
        // Reports an impression for every item that becomes visible on screen
        val layoutManager = ChildViewTrackGridLayoutManager(
            view.context,
            resources.getInteger(R.integer.benefit_list_item_span_count)
        ) { visibleChildIndexArray ->
            repeat(visibleChildIndexArray.size) { i ->
                val itemSect = adapter.currentList.getOrNull(visibleChildIndexArray[i])
                // getOrNull means a visible index beyond the current list logs a null trackingInfo
                // instead of throwing.
                AdjustEventHelper.benefitMoreImpression(itemSect?.trackingInfo)
            }
        }
        binding.benefitRecyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            // Uses the same span-count resource as the layout manager, so the offsets line up with
            // the grid's columns.
            setGridItemOffset(
                R.dimen.benefit_list_item_margin,
                R.dimen.benefit_list_item_margin,
                spanCount = resources.getInteger(R.integer.benefit_list_item_span_count)
            )
        }

        // Scoped to the host activity, so each fragment in that activity that observes it gets the
        // same result.
        val viewModel: BenefitListViewModel by activityViewModels()

        viewModel.benefitListResult.observe(viewLifecycleOwner) { result ->
            if (result.succeeded()) {
                // Example: if serviceType is null or not NOVEL or COMIC, the list is null,
                // submitList(null) clears the grid, and isEmpty becomes true.
                val benefitPanelItemList = when (ServiceType.getType(serviceType)) {
                    ServiceType.NOVEL -> result.data?.novel
                    ServiceType.COMIC -> result.data?.comic
                    else -> null
                }
                adapter.submitList(benefitPanelItemList)
                // A null list and an empty list both show the empty state.
                binding.isEmpty = benefitPanelItemList?.isEmpty() ?: true
            }
        }

        // Only the fragment whose serviceType equals the selected value notifies its layout
        // manager.
        viewModel.currentSelectedServiceTypeLiveData.observe(viewLifecycleOwner) {
            if (serviceType == it) {
                layoutManager.onSelectedOnScreen()
            }
        }
    }

    /**
     * Each holder receives the same URI listener, so every item routes clicks to the fragment's
     * startUriActivity call.
     */
    private class BenefitListRecyclerviewAdapter(
        private val uriClickListener: (uri: String?) -> Unit
    ) : ListAdapter<BenefitPanelItem, BenefitListViewHolder>(BenefitDiffUtil()) {
        override fun onBindViewHolder(holder: BenefitListViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitListViewHolder {
            val binding = DataBindingUtil.inflate<ItemBenefitListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_benefit_list,
                parent,
                false,
            )
            return BenefitListViewHolder(binding, uriClickListener)
        }
    }

    private class BenefitListViewHolder(
        private val binding: ItemBenefitListBinding,
        private val uriClickListener: (uri: String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BenefitPanelItem) {
            binding.item = item
            // The handler is rebuilt on every bind so the click tracking uses the item now bound
            // to this recycled holder.
            binding.clickHandler = BenefitPanelClickHandler(
                itemClickListener = {
                    AdjustEventHelper.benefitMoreClick(item.trackingInfo)
                    NdsEventLogger.event(
                        pageId = "bp_list",
                        itemId = "item"
                    )
                },
                uriClickListener = uriClickListener
            )
            // Exact string match; any other config type shows the regular layout.
            binding.isOnlyImage = item.benefitPanelConfig.type == "IMAGE_ONLY"
            // Takes the first image typed NEW_SQUARE, or null when there is none.
            binding.image = item.benefitPanelConfig.image.find { it.type == "NEW_SQUARE" }
        }
    }

    private class BenefitDiffUtil : DiffUtil.ItemCallback<BenefitPanelItem>() {
        override fun areContentsTheSame(oldItem: BenefitPanelItem, newItem: BenefitPanelItem): Boolean {
            // Relies on BenefitPanelItem's equals, so any differing field causes a rebind.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BenefitPanelItem, newItem: BenefitPanelItem): Boolean {
            // Identity is the panel number, so a panel whose number stays the same but whose
            // content changes is updated in place, not removed and re-added.
            return oldItem.benefitPanelNo == newItem.benefitPanelNo
        }
    }
}
