/*
 * Hosts the genre and tag list as exactly one row and rebinds that row whenever the item list
 * changes. The row holder's view state survives recycling and recreation through a Bundle keyed by
 * the holder's key. The state is written when the holder is recycled or when the owner asks for
 * saved state, and it is read back on every bind. Passing a Bundle returned earlier to the
 * constructor restores that state.
 */
package com.naver.series.feature.search.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.feature.search.databinding.SearchResultGenreTagListBinding

internal class SearchResultGenreTagAdapter(
    private val showServiceType: Boolean,
    private val onClickItem: (SearchResultGenreTagItemUiState) -> Unit,
    savedState: Bundle?
) : RecyclerView.Adapter<SearchResultGenreTagViewHolder>() {
    /**
     * Set only between attach and detach so saveAllStates can walk the visible children; while the
     * adapter is detached, no state is saved from views.
     */
    private var recyclerView: RecyclerView? = null
    private var items: List<SearchResultGenreTagItemUiState>? = null
    private val savedStateBundle = savedState ?: Bundle()

    fun getSavedState(): Bundle {
        saveAllStates()
        return savedStateBundle
    }

    private fun saveAllStates() {
        val recyclerView = recyclerView ?: return
        // Only holders that are attached children right now are saved here; holders already
        // recycled stored their state at recycle time.
        recyclerView.children.forEach { child ->
            val viewHolder = this.recyclerView?.findContainingViewHolder(child)
            if (viewHolder is ViewHolderStateDelegator) {
                savedStateBundle.putParcelable(viewHolder.key, viewHolder.saveState())
            }
        }
    }

    override fun onBindViewHolder(holder: SearchResultGenreTagViewHolder, position: Int) {
        holder.updateGenreTags(items)
        val key = holder.key
        // The typed getParcelable exists from API 33. Older versions use the deprecated call with
        // a safe cast, so an entry of another type yields null and nothing is restored.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedStateBundle.getParcelable(key, ViewHolderState::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedStateBundle.getParcelable(key) as? ViewHolderState
        }
        if (state != null) {
            holder.restoreState(state)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultGenreTagViewHolder {
        return SearchResultGenreTagViewHolder(SearchResultGenreTagListBinding.inflate(LayoutInflater.from(parent.context), parent, false), showServiceType, onClickItem)
    }

    override fun onViewRecycled(holder: SearchResultGenreTagViewHolder) {
        savedStateBundle.putParcelable(holder.key, holder.saveState())
    }

    fun setItems(value: List<SearchResultGenreTagItemUiState>?) {
        items = value
        // Position 0 is the only row, so this rebinds it, and the rebind also restores any saved
        // state.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
