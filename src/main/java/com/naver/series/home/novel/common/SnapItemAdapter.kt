/*
 * Shows a list of Contents as large portrait thumbnails. Every item logs clicks with the same
 * clickCode. The list is replaced only through notifyDataChanged. One ItemClickHandler is shared
 * by all holders and attached once when each holder is created. Binding then sets the contents and
 * a click event for each position.
 */
package com.naver.series.home.novel.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.CommonPortraitLargeThumbItemBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Contents

class SnapItemAdapter(
    context: Context,
    val clickCode: String
) : RecyclerView.Adapter<BindingViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private val itemClickHandler = ItemClickHandler()
    private var contents: List<Contents> = listOf()

    override fun getItemCount(): Int = contents.size

    fun notifyDataChanged(novelList: List<Contents>): Boolean {
        // List equality compares elements, so an equal list skips the full redraw. Returning false
        // tells the caller nothing changed.
        if (this.contents == novelList) return false
        this.contents = novelList
        notifyDataSetChanged()
        return true
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always inflates
        // common_portrait_large_thumb_item.
        val binding = holder.binding as CommonPortraitLargeThumbItemBinding
        binding.contents = contents[position]
        // A new NdsEventModel is built on each bind, carrying this adapter's clickCode.
        binding.ndsAppClick = NdsEventModel(
            null,
            clickCode
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The shared handler is set here rather than in onBindViewHolder because it never varies
        // by position.
        return BindingViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.common_portrait_large_thumb_item,
                parent,
                false
            )
        ).also {
            (it.binding as CommonPortraitLargeThumbItemBinding).itemClickHandler = itemClickHandler
        }
    }
}
