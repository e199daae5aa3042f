/*
 * Builds the event detail page as a list of sections, each EventSectionUiState drawn by its own
 * view holder type. getItemViewType turns a section into a layout resource id. onCreateViewHolder
 * inflates that layout and wires the constructor callbacks, Glide manager and lifecycle scope into
 * the matching holder. onBindViewHolder dispatches on the holder class and casts the item back to
 * the section subtype, so all three methods must agree on the pairing. An edit-mode flag is kept
 * here and forwarded only to grid content groups, and every row is rebound when the flag changes.
 */
package com.naver.series.home.content.event.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.naver.series.R
import com.naver.series.databinding.EventDetailChatBannerBinding
import com.naver.series.databinding.EventDetailChatBinding
import com.naver.series.databinding.EventDetailContentsGroupGridBinding
import com.naver.series.databinding.EventDetailContentsGroupLinearBinding
import com.naver.series.databinding.EventDetailImageBannerBinding
import com.naver.series.databinding.EventDetailNoticesBinding
import com.naver.series.databinding.EventDetailTemplateBannerBinding
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.ContentsGroupLayout
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.content.event.detail.adapter.diff.EventDetailSectionDiffCallback
import com.naver.series.home.content.event.detail.adapter.viewholder.ChatBannerSectionViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.ChatSectionViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.GridContentsGroupViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.ImageBannerSectionViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.LinearContentGroupViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.NoticeSectionViewHolder
import com.naver.series.home.content.event.detail.adapter.viewholder.TemplateBannerSectionViewHolder
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState

/**
 * The callbacks are not invoked here; they are handed to view holders at creation, and each holder
 * keeps its references for its lifetime. onClickTicketButton reaches only linear content groups,
 * glideRequestManager only image banners, and lifecycleScope all three banner holders.
 */
class EventDetailPageSectionAdapter(
    private val onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit,
    private val onClickTicketButton: (EventDetailContents) -> Unit,
    private val onImpressionContents: (List<IntegrationLog>?) -> Unit,
    private val onClickContents: (Int, List<IntegrationLog>?) -> Unit,
    private val glideRequestManager: RequestManager,
    private val lifecycleScope: LifecycleCoroutineScope,
) : ListAdapter<EventSectionUiState, RecyclerView.ViewHolder>(EventDetailSectionDiffCallback()) {

    /**
     * Defaults to false and is read only when binding a grid contents group, so it affects no
     * other section.
     */
    private var editMode: Boolean = false
    fun setEditMode(value: Boolean) {
        editMode = value
        // Rebinds every row rather than only grid sections, because the adapter does not track
        // which positions hold grids. This update does not go through the diff callback.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (val eventSectionUiState = getItem(position)) {
            is EventSectionUiState.BannerSectionUiState -> {
                // Banner choice is ordered: hasBenefitChatSection wins over the banner type, so a
                // DEFAULT banner with a benefit chat still gets the chat banner layout. Without a
                // chat section, DEFAULT selects the template layout and any other type selects the
                // image banner.
                when {
                    eventSectionUiState.hasBenefitChatSection -> R.layout.event_detail_chat_banner
                    eventSectionUiState.eventDetailBannerType == EventDetailBannerType.DEFAULT ->
                        R.layout.event_detail_template_banner
                    else -> R.layout.event_detail_image_banner
                }
            }
            is EventSectionUiState.ChatSectionUiState -> {
                R.layout.event_detail_chat
            }
            is EventSectionUiState.NoticeSectionUiState -> {
                R.layout.event_detail_notices
            }
            is EventSectionUiState.ContentsGroupSectionUiState -> {
                // This when has no else and covers THUMBNAIL and GRID, so a new
                // ContentsGroupLayout value must be mapped here before the code compiles.
                when (eventSectionUiState.layoutType) {
                    ContentsGroupLayout.THUMBNAIL -> {
                        R.layout.event_detail_contents_group_linear
                    }
                    ContentsGroupLayout.GRID -> {
                        R.layout.event_detail_contents_group_grid
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, not the view type. Each cast relies on getItemViewType
        // having produced the layout that onCreateViewHolder turned into this holder; for
        // instance, only a BannerSectionUiState leads to any of the three banner holders. Image
        // and template banners are bound through bindSection, while the chat banner uses bind.
        when (holder) {
            is ChatBannerSectionViewHolder -> {
                holder.bind(getItem(position) as EventSectionUiState.BannerSectionUiState)
            }
            is ImageBannerSectionViewHolder -> {
                holder.bindSection(getItem(position) as EventSectionUiState.BannerSectionUiState)
            }
            is TemplateBannerSectionViewHolder -> {
                holder.bindSection(getItem(position) as EventSectionUiState.BannerSectionUiState)
            }
            is NoticeSectionViewHolder -> {
                holder.bind(getItem(position) as EventSectionUiState.NoticeSectionUiState)
            }
            is LinearContentGroupViewHolder -> {
                holder.bindSection(getItem(position) as EventSectionUiState.ContentsGroupSectionUiState)
            }
            is GridContentsGroupViewHolder -> {
                val item = getItem(position) as EventSectionUiState.ContentsGroupSectionUiState
                // The grid holder is the only one given the current editMode, so a change made
                // through setEditMode appears here on the rebind it triggers.
                holder.bindSection(item, editMode)
            }
            is ChatSectionViewHolder -> {
                holder.bind(getItem(position) as EventSectionUiState.ChatSectionUiState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout resource id from getItemViewType, and each branch pairs one layout
        // binding with its holder.
        return when (viewType) {
            R.layout.event_detail_chat -> {
                val binding = EventDetailChatBinding.inflate(inflater, parent, false)
                ChatSectionViewHolder(
                    binding = binding,
                )
            }
            R.layout.event_detail_chat_banner -> {
                val binding = EventDetailChatBannerBinding.inflate(inflater, parent, false)
                ChatBannerSectionViewHolder(
                    binding = binding,
                    onClickBanner = onClickBanner,
                    lifecycleScope = lifecycleScope,
                )
            }

            R.layout.event_detail_image_banner -> {
                val binding = EventDetailImageBannerBinding.inflate(inflater, parent, false)
                ImageBannerSectionViewHolder(
                    binding = binding,
                    onClickBanner = onClickBanner,
                    glideRequestManager = glideRequestManager,
                    lifecycleScope = lifecycleScope,
                )
            }

            R.layout.event_detail_template_banner -> {
                val binding = EventDetailTemplateBannerBinding.inflate(inflater, parent, false)
                TemplateBannerSectionViewHolder(
                    binding = binding,
                    onClickBanner = onClickBanner,
                    lifecycleScope = lifecycleScope,
                )
            }

            R.layout.event_detail_notices -> {
                val binding = EventDetailNoticesBinding.inflate(inflater, parent, false)
                NoticeSectionViewHolder(
                    binding = binding,
                )
            }
            R.layout.event_detail_contents_group_linear -> {
                val binding = EventDetailContentsGroupLinearBinding.inflate(inflater, parent, false)
                // These arguments are positional, so their order must match the
                // LinearContentGroupViewHolder constructor.
                LinearContentGroupViewHolder(
                    binding,
                    onClickTicketButton,
                    onImpressionContents,
                    onClickContents,
                )
            }
            R.layout.event_detail_contents_group_grid -> {
                val binding = EventDetailContentsGroupGridBinding.inflate(inflater, parent, false)
                // The grid holder gets the click and impression callbacks but not the
                // ticket-button callback, the Glide manager or the lifecycle scope.
                GridContentsGroupViewHolder(
                    binding = binding,
                    onClickContents = onClickContents,
                    onImpressionContents = onImpressionContents,
                )
            }
            else -> {
                // Any view type not listed above gets a linear contents group holder, which
                // onBindViewHolder binds as a ContentsGroupSectionUiState.
                val binding = EventDetailContentsGroupLinearBinding.inflate(inflater, parent, false)
                LinearContentGroupViewHolder(
                    binding,
                    onClickTicketButton,
                    onImpressionContents,
                    onClickContents,
                )
            }
        }
    }
}
