/*
 * Lists video rows for a story sub-tab; each row gets a StoryTabVideoViewHolder with the tab font
 * color.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.ViewGroup
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.databinding.StoryTabVideoItemBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabVideoAdapter(
	private val subTabFontColor: String
) : BaseListAdapter<SubTabSectionUiState.VideoUiState, StoryTabVideoViewHolder>() {

	/**
	 * Type 0 marks rows with a visible title and 1 the rest; both types create the same holder, so
	 * the values only separate the recycled views.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (getItem(position).titleVisible) {
			true -> ITEM_TYPE_HEADER_CONTENTS
			else -> ITEM_TYPE_CONTENTS
		}
	}

	override fun onBindViewHolder(holder: StoryTabVideoViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryTabVideoViewHolder {
		return StoryTabVideoViewHolder(
			StoryTabVideoItemBinding.inflate(parent.context.getLayoutInflater(), parent, false),
			subTabFontColor,
		)
	}

	companion object {
		const val ITEM_TYPE_HEADER_CONTENTS = 0
		const val ITEM_TYPE_CONTENTS = 1
	}
}
