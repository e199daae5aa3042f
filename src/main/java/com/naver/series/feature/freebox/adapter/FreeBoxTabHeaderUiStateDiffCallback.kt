/*
 * Tells a RecyclerView diff which tab-header entries are the same by id and whether their contents
 * changed. A Curation compared with another Curation is judged only by its ordered list of
 * contents numbers, and any other pair is judged by equality.
 */
package com.naver.series.feature.freebox.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState.Curation

class FreeBoxTabHeaderUiStateDiffCallback(
    private val tabType: String,
) : DiffUtil.ItemCallback<FreeBoxTabHeaderUiState>() {
    override fun areItemsTheSame(
        oldItem: FreeBoxTabHeaderUiState,
        newItem: FreeBoxTabHeaderUiState
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * 타임딜 탭의 큐레이션은 항상 변경된 것으로 보고 false 리턴
     * */
    override fun areContentsTheSame(
        oldItem: FreeBoxTabHeaderUiState,
        newItem: FreeBoxTabHeaderUiState
    ): Boolean {
        return if (oldItem is Curation && newItem is Curation) {
            if (tabType == "FREE_BOX_TIME_DEAL") {
                false
            } else {
                // Example: numbers [3, 5] against [5, 3] count as changed because order matters,
                // while edits to other fields of an entry go unnoticed.
                oldItem.data.map { it.contentsNumber }.toIntArray().contentEquals(
                    newItem.data.map { it.contentsNumber }.toIntArray()
                )
            }
        } else {
            oldItem == newItem
        }
    }
}
