/*
 * Shows a single row with a button labelled with the current MiniNovelSortingOption. Tapping the
 * button opens a popup that lists every option's label in enum order. The index the user picks is
 * mapped back to the enum and passed to onSelectSortingMenu. The adapter does not change
 * sortingOption itself; the caller must assign it, and the setter then rebinds row 0 so the label
 * updates.
 */
package com.naver.series.home.collection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.databinding.CollectionSortingMenuBinding
import com.naver.series.home.collection.uistate.MiniNovelSortingOption

class CollectionSortingMenuAdapter(
    internal val onSelectSortingMenu: (MiniNovelSortingOption) -> Unit
) : RecyclerView.Adapter<DataBindingViewHolder<CollectionSortingMenuBinding>>() {
    /**
     * Starts at NEW; each assignment notifies position 0, the only row, so the button text is
     * refreshed.
     */
    var sortingOption: MiniNovelSortingOption = MiniNovelSortingOption.NEW
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    private fun showSortingMenu(view: View) {
        PopupMenuHelper.attachPopupMenu(
            view,
            MiniNovelSortingOption.values().map { view.context.getString(it.labelResId) }
        ) {
            // The index lines up with values() because the popup labels were built from the same
            // ordering.
            onSelectSortingMenu(MiniNovelSortingOption.values()[it])
        }
    }

    /**
     * There is always exactly one row, the sorting button.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = CollectionViewType.VIEW_TYPE_CONTENTS_SORTING_MENU

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<CollectionSortingMenuBinding>,
        position: Int
    ) {
        holder.binding.buttonSorting.setText(sortingOption.labelResId)
        holder.binding.buttonSorting.setOnClickListener { showSortingMenu(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<CollectionSortingMenuBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CollectionSortingMenuBinding.inflate(inflater, parent, false)
        return DataBindingViewHolder(binding)
    }
}
