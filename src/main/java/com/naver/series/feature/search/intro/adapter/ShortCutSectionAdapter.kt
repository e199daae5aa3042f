/*
 * Shows the shortcut section as one row and decides which service type filter that row starts
 * with. updateData stores the section state and the latest filter from the caller.
 * onBindViewHolder prefers a filter recovered from the saved Bundle and falls back to the stored
 * filter. A saved entry is used once and then cleared. collectSavedState refills the Bundle from
 * attached holders that implement ViewHolderStateDelegator.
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
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.feature.search.databinding.SearchShortCutSectionBinding
import com.naver.series.feature.search.intro.SearchIntroSectionUiState
import com.naver.series.feature.search.intro.adapter.viewholder.ShortCutSectionViewHolder

class ShortCutSectionAdapter(
    private val onClickShortCut: (ShortCut) -> Unit,
    private val onClickShortCutServiceTypeFilter: (ServiceType, List<IntegrationLog>) -> Unit,
    savedState: Bundle?,
) : RecyclerView.Adapter<ShortCutSectionViewHolder>() {

    /**
     * Both fields are null until updateData runs. Binding needs shortCutState, and it also needs
     * this filter unless a saved one exists.
     */
    private var shortCutState: SearchIntroSectionUiState.ShortCutUiState? = null
    private var serviceTypeFilter: ServiceType? = null
    private var recyclerView: RecyclerView? = null
    private val savedState = savedState ?: Bundle()

    fun collectSavedState(): Bundle {
        saveChildStates()
        return savedState
    }

    override fun getItemCount(): Int = 1

    fun updateData(sectionData: SearchIntroSectionUiState.ShortCutUiState, serviceTypeFilter: ServiceType) {
        this.shortCutState = sectionData
        this.serviceTypeFilter = serviceTypeFilter
        notifyItemChanged(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortCutSectionViewHolder {
        return ShortCutSectionViewHolder(
            SearchShortCutSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickShortCutServiceTypeFilter,
        )
    }

    /**
     * The lookup uses the typed getParcelable on API 33 and later, and a deprecated call with a
     * safe cast below that.
     */
    override fun onBindViewHolder(holder: ShortCutSectionViewHolder, position: Int) {
        shortCutState?.let { uiData ->
            // 1. 저장된 State 에서 Filter 선택 값을 가져온다.
            val savedViewHolderState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState.getParcelable(holder.key, ViewHolderState::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedState.getParcelable<Parcelable>(holder.key) as? ViewHolderState
            }
            val restoredServiceType = savedViewHolderState?.run {
                // 한 번 복원한 State 는 다시 복원되지 않도록 제거한다.
                savedState.putParcelable(holder.key, null)

                // Reads the novel filter view's extra state, keyed by its view id.
                // Bundle.getBoolean returns false when the key is absent, so an existing Bundle
                // without the key gives COMIC. If there is no Bundle for that id, the result is
                // null and the stored filter is used.
                val isNovelSelected =
                    (extraViewState[holder.binding.filterNovel.id] as? Bundle)?.getBoolean(
                        "novel_filter_is_selected",
                    )
                isNovelSelected?.run {
                    // Example: a saved flag of false binds COMIC even if the last filter passed to
                    // updateData was NOVEL.
                    if (this) ServiceType.NOVEL else ServiceType.COMIC
                }
            }

            // 2. 복원된 값이 없으면 마지막으로 전달받은 ServiceType 을 사용한다.
            val serviceType = restoredServiceType ?: serviceTypeFilter ?: return

            // 3. View 에 전달한다.
            holder.bind(serviceType, uiData, onClickShortCut)
        }
    }

    /**
     * Every attached holder that implements ViewHolderStateDelegator writes its state under its
     * own key. The next bind reads that entry once and then clears it.
     */
    private fun saveChildStates() {
        recyclerView?.children?.forEach { child ->
            val viewHolderStateDelegator = recyclerView?.findContainingViewHolder(child) as? ViewHolderStateDelegator
            viewHolderStateDelegator?.let {
                savedState.putParcelable(it.key, it.saveState())
            }
        }
    }
}
