/*
 * Shows a grid of benefit panels for one service type, read from a view model shared with the host
 * activity. onViewCreated restores serviceType, sets up the grid, then collects the shared state
 * while the view lifecycle is at least started. On each successful state it picks the comic or
 * novel list and submits it to the adapter. Each view holder binds the image, new badge and
 * participation label, and sends banner clicks to a BenefitPanelClickHandler that logs the click
 * and opens the URI through the fragment's openUri.
 */
package com.naver.series.benefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.databinding.FragmentBenefitListBinding
import com.naver.series.databinding.ItemBenefitListBinding
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.addGridSpacing
import com.naver.series.extension.android.ui.autoCleared
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BenefitListFragment : Hilt_BenefitListFragment(R.layout.fragment_benefit_list) {

    private var binding: FragmentBenefitListBinding by autoCleared()

    private var serviceType: String? = null

    private fun openUri(uri: String?) {
        this.startUriActivity(uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onViewCreated reads, so the service type survives
        // recreation even without arguments.
        outState.putString("serviceType", serviceType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments take precedence over saved state; if both lack the key, serviceType stays null
        // and ServiceType.findByName decides which branch the list selection below takes.
        serviceType = arguments?.getString("serviceType") ?: savedInstanceState?.getString("serviceType")
        binding = FragmentBenefitListBinding.bind(view)

        val benefitListAdapter = BenefitListRecyclerviewAdapter { uri: String? ->
            openUri(uri)
        }

        with(binding.benefitRecyclerView) {
            // The same span-count resource is passed to addGridSpacing, so spacing is computed for
            // the actual number of columns.
            layoutManager = GridLayoutManager(requireContext(), this@BenefitListFragment.resources.getInteger(R.integer.benefit_list_item_span_count))
            adapter = benefitListAdapter
            addGridSpacing(
                R.dimen.benefit_list_item_margin,
                R.dimen.benefit_list_item_margin,
                resources.getInteger(R.integer.benefit_list_item_span_count),
            )
        }

        // activityViewModels shares one state with the activity, and filterNotNull skips null
        // emissions. Non-success states are ignored, so the grid keeps showing the last submitted
        // list.
        activityViewModels<BenefitListViewModel>().value.state
            .filterNotNull()
            .onEach { state ->
                if (state.isSuccess) {
                    // For example, serviceType "COMIC" that resolves to ServiceType.COMIC picks
                    // the comic list; any other result gives null, which clears the adapter.
                    val list = when (ServiceType.findByName(serviceType)){
                        ServiceType.COMIC -> state.dataOrNull()?.comic
                        ServiceType.NOVEL -> state.dataOrNull()?.novel
                        else -> null
                    }
                    benefitListAdapter.submitList(list)
                    // Passes true when the list is null or empty, so a missing list is treated the
                    // same as an empty one.
                    binding.setVisible(list?.isEmpty() ?: true)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private class BenefitDiffUtil : DiffUtil.ItemCallback<BenefitPanelItem>() {

        /**
         * Identity is benefitPanelNo, while contents use equals, so a change in any compared field
         * rebinds the row without moving it.
         */
        override fun areItemsTheSame(oldItem: BenefitPanelItem, newItem: BenefitPanelItem) = oldItem.benefitPanelNo == newItem.benefitPanelNo

        override fun areContentsTheSame(oldItem: BenefitPanelItem, newItem: BenefitPanelItem) = oldItem == newItem
    }

    private class BenefitListViewHolder(
        private val binding: ItemBenefitListBinding,
        startUriActivity: (uri: String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One handler per holder; appendClickAction logs the click, and startUriActivity is the
         * fragment callback passed down from the adapter.
         */
        private val clickHandler = BenefitPanelClickHandler(
            appendClickAction = { benefitPanelItem ->
                logItemClick(benefitPanelItem)
            },
            startUriActivity = startUriActivity
        )

        fun bind(item: BenefitPanelItem) {
            // Only the first image entry of type NEW_SQUARE is used; if there is none, a null URL
            // goes to loadImageWithDefault.
            val imageUrl = item.benefitPanelConfig.image.find { it.type == "NEW_SQUARE" }?.mainImageUrl

            binding.benefitBannerImage.loadImageWithDefault(imageUrl)
            binding.benefitBannerImage.contentDescription = item.benefitPanelTitle

            // newBadge is nullable, so null counts as no badge; setting it every time clears a
            // badge left by a recycled row.
            binding.icNew.isVisible = item.benefitPanelConfig.newBadge == true
            // The listener is replaced on every bind, so a recycled holder opens the item it
            // currently shows.
            binding.benefitBannerRoot.setOnClickListener {
                onBannerClick(
                    viewHolder = this,
                    benefitPanelItem = item,
                    view = it
                )
            }

            binding.root.context.also { context ->
                val participationStatus = item.eventInfo?.participationStatus
                val eventParticipationText = binding.eventParticipationText

                // A null eventInfo or any other status hides the label. Setting visibility in
                // every branch matters because recycled views keep their previous state.
                when (participationStatus) {
                    ParticipationStatus.AVAILABLE -> {
                        eventParticipationText.isVisible = true
                        eventParticipationText.text = context.getString(R.string.event_participate)
                        eventParticipationText.setTextColor(ContextCompat.getColor(context, R.color.p02))
                        eventParticipationText.setBackgroundColor(ContextCompat.getColor(context, R.color.p04))
                    }

                    ParticipationStatus.PARTICIPATED -> {
                        eventParticipationText.isVisible = true
                        eventParticipationText.text = context.getString(R.string.event_participated)
                        eventParticipationText.setTextColor(ContextCompat.getColor(context, R.color.p01))
                        eventParticipationText.setBackgroundColor(ContextCompat.getColor(context, R.color.p03))
                    }

                    else -> {
                        eventParticipationText.isVisible = false
                    }
                }
            }
        }

        companion object {

            /**
             * Always passes the banner root view to the handler, along with the bound item.
             */
            private fun onBannerClick(
                viewHolder: BenefitListViewHolder,
                benefitPanelItem: BenefitPanelItem,
                view: View
            ) {
                viewHolder.clickHandler.handleClick(
                    view = viewHolder.binding.benefitBannerRoot,
                    item = benefitPanelItem
                )
            }

            private fun logItemClick(benefitPanelItem: BenefitPanelItem) {
                // Logs the same fixed category and action for every panel.
                NdsEventLogger.event("bp_list", "item")
            }
        }
    }

    /**
     * Each holder receives the same URI callback, which leads back to the fragment's openUri.
     */
    private class BenefitListRecyclerviewAdapter(
        private val onUriClick: (String?) -> Unit,
    ) : ListAdapter<BenefitPanelItem, BenefitListViewHolder>(BenefitDiffUtil()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitListViewHolder {
            val binding = ItemBenefitListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BenefitListViewHolder(binding, onUriClick)
        }

        override fun onBindViewHolder(holder: BenefitListViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }
}
