/*
 * Supplies a single header row bound to the shared view model. onCreateViewHolder inflates the
 * title layout and gives it the lifecycle owner, and onBindViewHolder attaches the view model. The
 * row count is fixed at one, so the header is always present.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.HourlyFreeContentListTitleLayoutBinding
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel

class HourlyFreePopularTitleAdapter(
    val viewType: Int,
    val viewModel: HourlyFreeViewModel,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<HourlyFreePopularTitleAdapter.ContentsListTitleViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: ContentsListTitleViewHolder, position: Int) {
        holder.binding.viewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsListTitleViewHolder {
        val binding =
            HourlyFreeContentListTitleLayoutBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        // Setting the lifecycle owner lets data-binding expressions that observe LiveData update
        // the header while the owner is active.
        binding.lifecycleOwner = lifecycleOwner
        return ContentsListTitleViewHolder(binding)
    }

    class ContentsListTitleViewHolder(val binding: HourlyFreeContentListTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
