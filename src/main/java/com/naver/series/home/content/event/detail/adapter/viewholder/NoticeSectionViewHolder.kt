/*
 * Binds an event's notice section. The title goes to a text view, and each string in textList
 * becomes one row of a nested list, shown as HTML.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EventDetailNoticeItemBinding
import com.naver.series.databinding.EventDetailNoticesBinding
import com.naver.series.extension.fromHtml
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState

/**
 * The notice section: its title and one row per notice line.
 */
class NoticeSectionViewHolder(
    private val binding: EventDetailNoticesBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: EventSectionUiState.NoticeSectionUiState) {
        binding.textNoticeTitle.text = section.title
        // A new adapter is set on each bind, so a recycled holder never keeps the previous
        // section's lines.
        binding.rvNotices.adapter = NoticeLineAdapter(section.textList)
    }

    private class NoticeLineAdapter(
        private val lines: List<String>,
    ) : RecyclerView.Adapter<NoticeLineAdapter.LineViewHolder>() {

        class LineViewHolder(val binding: EventDetailNoticeItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
            LineViewHolder(EventDetailNoticeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
            /**
             * fromHtml turns markup in the line into styled text.
             */
            holder.binding.textDescription.text = lines[position].fromHtml()
        }

        /**
         * An empty textList shows the title with no rows.
         */
        override fun getItemCount(): Int = lines.size
    }
}
