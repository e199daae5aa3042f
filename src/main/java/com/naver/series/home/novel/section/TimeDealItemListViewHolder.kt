/*
 * Holds the data binding for one time-deal item so TimeDealAdapter can set the item, click handler
 * and event model on it.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemHomeTimedealBinding

class TimeDealItemListViewHolder(val dataBinding: ContentsItemHomeTimedealBinding) : RecyclerView.ViewHolder(dataBinding.root)
