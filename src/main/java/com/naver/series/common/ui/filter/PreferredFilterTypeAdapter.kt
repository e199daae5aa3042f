/*
 * Shows a row of PreferredFilter chips in which at most one is marked selected. Setting
 * selectedItem looks up the rows of the old and new selection by equality and asks RecyclerView to
 * rebind only those rows. onBindViewHolder then draws each row with a selected flag taken from
 * selectedItem. Row clicks go to onClick; nothing in this class sets selectedItem in response to a
 * click.
 */
package com.naver.series.common.ui.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.domain.model.common.PreferredFilter

class PreferredFilterTypeAdapter(private val onClick: (PreferredFilter) -> Unit) :
    ListAdapter<PreferredFilter, PreferredFilterTypeViewHolder>(PreferredFilterTypeDiffCallback()) {

    var selectedItem: PreferredFilter? = null
        set(value) {
            if (field != value) {
                // Scans every row and keeps the last index equal to the current selection. It
                // yields null when the list is empty or the item isn't present.
                val oldItemPositionProvider = oldItemPositionProvider@{
                    val itemCount = itemCount
                    var index: Int? = null
                    for (i in 0 until itemCount) {
                        val item = getItem(i)
                        if (item == field) {
                            index = i
                        }
                    }
                    return@oldItemPositionProvider index
                }

                val newItemPositionProvider = newItemPositionProvider@{
                    val itemCount = itemCount
                    var index: Int? = null
                    for (i in 0 until itemCount) {
                        val item = getItem(i)
                        if (item == value) {
                            index = i
                        }
                    }
                    return@newItemPositionProvider index
                }

                // Positions are looked up before the selection changes
                val oldItemPosition = oldItemPositionProvider()
                val newItemPosition = newItemPositionProvider()

                // Must be assigned before the rebinds run, because onBindViewHolder compares each
                // row against selectedItem. For example, moving the selection from row 2 to row 5
                // rebinds row 2 as unselected and row 5 as selected.
                field = value

                // A null position means that item is not in the current list, so no row is
                // refreshed for it.
                if (oldItemPosition != null) {
                    notifyItemChanged(oldItemPosition)
                }
                if (newItemPosition != null) {
                    notifyItemChanged(newItemPosition)
                }
            }
        }

    override fun onBindViewHolder(holder: PreferredFilterTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, item == selectedItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreferredFilterTypeViewHolder {
        return PreferredFilterTypeViewHolder(parent.context, onClick)
    }
}
