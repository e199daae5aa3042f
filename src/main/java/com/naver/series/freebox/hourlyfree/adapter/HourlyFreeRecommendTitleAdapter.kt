/*
 * Provides a recommend-section header that starts hidden and appears or disappears on request. The
 * visible flag sets the row count to one or zero. show and dismiss flip that flag and report the
 * insert or removal at position 0, and binding attaches the view model and lifecycle owner.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.HourlyFreeRecommendTitleLayoutBinding
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel

class HourlyFreeRecommendTitleAdapter(
    val viewType: Int,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: HourlyFreeViewModel,
) : RecyclerView.Adapter<HourlyFreeRecommendTitleAdapter.RecommendTitleViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    override fun onBindViewHolder(holder: RecommendTitleViewHolder, position: Int) {
        holder.binding.viewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendTitleViewHolder {
        val binding =
            HourlyFreeRecommendTitleLayoutBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        binding.lifecycleOwner = lifecycleOwner
        return RecommendTitleViewHolder(binding)
    }

    class RecommendTitleViewHolder(val binding: HourlyFreeRecommendTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var visible = false

    fun show() {
        // The guard keeps notifications in step with getItemCount; without it, a second show would
        // report an insert while the count stays at one.
        if (!visible) {
            visible = true
            notifyItemInserted(0)
        }
    }

    fun dismiss() {
        // The same guard as in show, applied to the removal.
        if (visible) {
            visible = false
            notifyItemRemoved(0)
        }
    }

}
