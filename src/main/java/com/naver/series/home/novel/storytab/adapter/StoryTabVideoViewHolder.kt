/*
 * Binds a video row: the section title in the tab font color, a small thumbnail, and a tap that
 * opens the video URL in InAppBrowserActivity.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setTextColorByString
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.StoryTabVideoItemBinding
import com.naver.series.extension.startActivity
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState
import com.naver.series.web.InAppBrowserActivity

class StoryTabVideoViewHolder(
	private val binding: StoryTabVideoItemBinding,
	private val subTabFontColor: String
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: SubTabSectionUiState.VideoUiState) {
		with(binding) {
			// The listener captures the bound item, so a recycled row opens the video from its
			// latest bind.
			itemThumb.setOnClickListener { view ->
				handleVideoClick(item, view)
			}
			itemTitle.apply {
				text = item.sectionTitle
				setTextColorByString(subTabFontColor)
				visibility = if (item.titleVisible) View.VISIBLE else View.GONE
			}
			itemThumb.loadImageWithSmall(item.thumbnailUrl)
		}
	}

	/**
	 * Nothing happens, not even logging, when the view or its context is null; otherwise the
	 * intent is built from the item's videoUrl, started with that context through the
	 * startActivity extension, and the tap is logged.
	 */
	private fun handleVideoClick(item: SubTabSectionUiState.VideoUiState, view: View?) {
		view?.context?.let {
			InAppBrowserActivity.createIntent(
				it,
				item.videoUrl
			).run { startActivity(it) }
			NdsEventLogger.eventOnCurrentScreen("video")
		}
	}
}
