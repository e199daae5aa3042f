/*
 * Adapter with a fixed single header row. It binds the screen's view model into the header layout
 * and gives the binding a lifecycle owner, so LiveData read by the layout updates the row without
 * rebinding.
 */
package com.naver.series.nonserial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.NonSerialContentsHeaderItemBinding
import com.naver.series.nonserial.NonSerialContentsViewModel

class NonSerialContentsHeaderAdapter(
    val viewModel: NonSerialContentsViewModel,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<NonSerialContentsHeaderAdapter.NonSerialContentsHeaderViewHolder>() {
    /**
     * There is always exactly one row, even before any data has loaded.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = NON_SERIAL_CONTENTS_HEADER_VIEW_TYPE

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NonSerialContentsHeaderViewHolder {
        with(parent) {
            // The lifecycle owner is set once at creation. Without it, LiveData-backed binding
            // expressions would not refresh.
            return NonSerialContentsHeaderViewHolder(
                NonSerialContentsHeaderItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ).apply { lifecycleOwner = this@NonSerialContentsHeaderAdapter.lifecycleOwner }
            )
        }
    }

    override fun onBindViewHolder(holder: NonSerialContentsHeaderViewHolder, position: Int) {
        holder.binding.run {
            // Only the view model is bound here. Later changes reach the row through its LiveData
            // rather than through onBindViewHolder.
            this.viewModel = this@NonSerialContentsHeaderAdapter.viewModel
        }
    }

    class NonSerialContentsHeaderViewHolder(val binding: NonSerialContentsHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val NON_SERIAL_CONTENTS_HEADER_VIEW_TYPE = 400
    }
}
