/*
 * Renders the sections of an event detail page as separate view holders: notices, three kinds of
 * banner, a chat section and two kinds of content group. getItemViewType turns each section state
 * into a layout id, and onCreateViewHolder builds the holder for that id. onBindViewHolder then
 * recognises the holder class and casts the item to the state that holder expects. These three
 * steps must agree, because each cast only holds while every holder type is created for ids chosen
 * for a single state type. Banner clicks and ticket-button clicks go to the two constructor
 * callbacks.
 */
package com.naver.series.home.novel.event.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.databinding.EventDetailChatBannerBinding
import com.naver.series.databinding.EventDetailChatBinding
import com.naver.series.databinding.EventDetailContentsGroupGridBinding
import com.naver.series.databinding.EventDetailContentsGroupLinearBinding
import com.naver.series.databinding.EventDetailImageBannerBinding
import com.naver.series.databinding.EventDetailNoticesBinding
import com.naver.series.databinding.EventDetailTemplateBannerBinding
import com.naver.series.domain.model.event.ContentsGroupLayout
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.novel.event.detail.adapter.diff.EventDetailSectionDiffCallback
import com.naver.series.home.novel.event.detail.adapter.viewholder.ChatBannerSectionViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.ChatSectionViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.GridContentsGroupViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.ImageBannerSectionViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.LinearContentGroupViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.NoticeSectionViewHolder
import com.naver.series.home.novel.event.detail.adapter.viewholder.TemplateBannerSectionViewHolder
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class EventDetailPageSectionAdapter(
    onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit,
    onClickTicketButton: (EventDetailContents) -> Unit,
) : ListAdapter<EventSectionUiState, RecyclerView.ViewHolder>(EventDetailSectionDiffCallback()) {
    /**
     * The same listener instance goes to every banner holder, whichever of the three banner
     * layouts it uses.
     */
    private val bannerClickListener = onClickBanner
    /**
     * Only the linear content group holder receives this listener.
     */
    private val ticketButtonClickListener = onClickTicketButton

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is EventSectionUiState.NoticeSectionUiState -> R.layout.event_detail_notices
            is EventSectionUiState.BannerSectionUiState -> {
                // Order matters: a chat section takes priority over the banner type. A DEFAULT
                // banner with hasBenefitChatSection set still gets the chat banner layout. Without
                // a chat section, DEFAULT gives the template layout and every other type gives the
                // image layout.
                when {
                    item.hasBenefitChatSection -> R.layout.event_detail_chat_banner
                    item.eventDetailBannerType == EventDetailBannerType.DEFAULT -> R.layout.event_detail_template_banner
                    else -> R.layout.event_detail_image_banner
                }
            }

            is EventSectionUiState.ChatSectionUiState -> R.layout.event_detail_chat
            is EventSectionUiState.ContentsGroupSectionUiState -> when (item.layoutType) {
                ContentsGroupLayout.THUMBNAIL -> R.layout.event_detail_contents_group_linear
                ContentsGroupLayout.GRID -> R.layout.event_detail_contents_group_grid
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every layout id from getItemViewType is matched explicitly here except the linear
        // content group.
        return when (viewType) {
            R.layout.event_detail_template_banner -> {
                TemplateBannerSectionViewHolder(
                    binding = EventDetailTemplateBannerBinding.inflate(inflater, parent, false),
                    onClickBanner = bannerClickListener,
                )
            }

            R.layout.event_detail_image_banner -> {
                ImageBannerSectionViewHolder(
                    binding = EventDetailImageBannerBinding.inflate(inflater, parent, false),
                    onClickBanner = bannerClickListener,
                )
            }

            R.layout.event_detail_notices -> {
                NoticeSectionViewHolder(EventDetailNoticesBinding.inflate(inflater, parent, false))
            }

            R.layout.event_detail_chat_banner -> {
                ChatBannerSectionViewHolder(
                    binding = EventDetailChatBannerBinding.inflate(inflater, parent, false),
                    onClickBanner = bannerClickListener,
                )
            }
            // The chat section holder takes no click callback.
            R.layout.event_detail_chat -> {
                ChatSectionViewHolder(EventDetailChatBinding.inflate(inflater, parent, false))
            }

            R.layout.event_detail_contents_group_grid -> {
                GridContentsGroupViewHolder(EventDetailContentsGroupGridBinding.inflate(inflater, parent, false))
            }

            else -> {
                // The linear content group layout reaches this else branch. Any unmatched id would
                // reach it too, and its item would then be cast to ContentsGroupSectionUiState
                // when bound.
                LinearContentGroupViewHolder(
                    binding = EventDetailContentsGroupLinearBinding.inflate(inflater, parent, false),
                    onClickTicketButton = ticketButtonClickListener,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders are matched by class rather than by view type. The ChatBanner, ImageBanner and
        // TemplateBanner holders all take BannerSectionUiState, so only the layout chosen in
        // getItemViewType tells them apart.
        when {
            holder is ChatBannerSectionViewHolder -> holder.bind(item as EventSectionUiState.BannerSectionUiState)
            holder is ImageBannerSectionViewHolder -> holder.bind(item as EventSectionUiState.BannerSectionUiState)
            holder is TemplateBannerSectionViewHolder -> holder.bind(item as EventSectionUiState.BannerSectionUiState)
            holder is ChatSectionViewHolder -> holder.bind(item as EventSectionUiState.ChatSectionUiState)
            holder is NoticeSectionViewHolder -> holder.bind(item as EventSectionUiState.NoticeSectionUiState)
            // Both content group holders bind the same ContentsGroupSectionUiState. Its layoutType
            // already decided which of the two holders was created.
            holder is LinearContentGroupViewHolder -> holder.bind(
                item as EventSectionUiState.ContentsGroupSectionUiState,
            )

            holder is GridContentsGroupViewHolder -> holder.bind(
                item as EventSectionUiState.ContentsGroupSectionUiState,
            )
        }
    }
}
