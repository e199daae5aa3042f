/*
 * Lists a section's shortcuts in a RecyclerView. Each row inflates a shortcut item binding into a
 * ShortCutViewHolder, which shows the shortcut's title and forwards taps to the click callback
 * given at construction.
 */
package com.naver.series.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SearchShortCutItemBinding
import com.naver.series.domain.model.search.ShortCut

class ShortCutAdapter(
    private val list: List<ShortCut>,
    private val onClickShortCut: (ShortCut) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches rows itself, so the view must not be attached to the parent here.
        val binding = SearchShortCutItemBinding.inflate(inflater, parent, false)
        return ShortCutViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShortCutViewHolder -> {
                holder.bind(list[position], onClickShortCut)
            }
        }
    }
}
