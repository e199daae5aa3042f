/*
 * Shows the recent-search section as one row whose holder receives the whole query list, and keeps
 * per-holder view state in a Bundle. The caller passes in a previously saved Bundle and calls
 * collectSavedState to take a snapshot before saving. onBindViewHolder applies the entry stored
 * under the holder's key. The adapter keeps a reference to its RecyclerView only while attached,
 * because saving reads the visible children.
 */
package com.naver.series.feature.search.intro.adapter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.feature.search.databinding.RecentSearchQuerySectionBinding
import com.naver.series.feature.search.intro.adapter.viewholder.RecentSearchQuerySectionViewHolder

class RecentSearchQuerySectionAdapter(
    private val onClickDelete: (item: SearchHistory) -> Unit,
    private val onClickDeleteAll: () -> Unit,
    private val onClickSearchQuery: (query: String) -> Unit,
    savedState: Bundle?,
) : RecyclerView.Adapter<RecentSearchQuerySectionViewHolder>() {

    /**
     * A null input starts as an empty Bundle, so restore lookups find nothing and no state is
     * applied.
     */
    private val savedState = savedState ?: Bundle()
    private var queries: List<SearchHistory> = emptyList()
    private var recyclerView: RecyclerView? = null

    /**
     * Writes the live holder states into the same Bundle before returning it, so the result holds
     * both restored entries and current views.
     */
    fun collectSavedState(): Bundle {
        saveChildStates()
        return savedState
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

    /**
     * Queries are set first, then any state stored under holder.key is applied. The entry is not
     * removed here, so every rebind reapplies it until collectSavedState overwrites it.
     */
    override fun onBindViewHolder(holder: RecentSearchQuerySectionViewHolder, position: Int) {
        holder.setQueries(queries)
        // On API 33 and later the typed overload is used. Older versions use the deprecated
        // untyped call with a safe cast, which yields null for a missing entry or one of another
        // type.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedState.getParcelable(holder.key, ViewHolderState::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedState.getParcelable<Parcelable>(holder.key) as? ViewHolderState
        }
        state?.let { holder.restoreState(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchQuerySectionViewHolder {
        return RecentSearchQuerySectionViewHolder(
            RecentSearchQuerySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickDeleteAll,
            onClickDelete,
            onClickSearchQuery,
        )
    }

    private fun saveChildStates() {
        // Only holders that implement ViewHolderStateDelegator are saved, each under its own key.
        // While detached, recyclerView is null and nothing is written.
        recyclerView?.children?.forEach { child ->
            val viewHolderStateDelegator = recyclerView?.findContainingViewHolder(child) as? ViewHolderStateDelegator
            viewHolderStateDelegator?.let {
                savedState.putParcelable(it.key, it.saveState())
            }
        }
    }

    fun setQueries(value: List<SearchHistory>) {
        // Equal lists skip the notification, so repeated emissions of the same history do not
        // rebind the row.
        if (queries != value) {
            queries = value
            notifyItemChanged(0)
        }
    }
}
