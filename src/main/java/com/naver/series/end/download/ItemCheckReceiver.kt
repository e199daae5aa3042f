/*
 * Tracks the start and end of one drag-selection gesture for the drag-select library and passes
 * each touched index to the caller. The first touched index decides whether the whole gesture
 * selects or deselects. reset must be called between gestures so that this choice is made again.
 */
package com.naver.series.end.download

import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import timber.log.Timber

class ItemCheckReceiver(
    var itemCount: Int? = 0,
    val checkItemState : (Int) -> Pair<Int, Boolean>?, // 아이템이 선택되어 있는지 여부를 알아낼 수 있는 함수
    val onSelected : (Int,Boolean) -> Unit // 선택 처리
) : DragSelectReceiver {
    var startIndexAndOrderNo: Pair<Int, Int>? = null
    var endIndexAndOrderNo: Pair<Int, Int>? = null
    var selectMode: Boolean = true
    var autoScroll: Boolean = false

    /**
     * Pairs the index with the first value from checkItemState, or returns null when that lookup
     * returns null.
     */
    private fun Int.toIndexPair() : Pair<Int, Int>? {
        return checkItemState(this)?.let {
            return Pair(this, it.first)
        }
    }

    override fun setSelected(index: Int, selected: Boolean) {
        if(startIndexAndOrderNo == null) {
            // Selecting mode is chosen only when the first item is reported unchecked; a null
            // lookup also gives deselect mode.
            selectMode = checkItemState(index)?.second == false
            index.toIndexPair().let {
                startIndexAndOrderNo = it
                endIndexAndOrderNo = it
            }
        } else {
            index.toIndexPair()?.let {
                endIndexAndOrderNo = it
            }
        }
        Timber.tag("DOWNLOAD_SELECT").d("setSelected($index)($selectMode). startIndex=${startIndexAndOrderNo?.first}, endIndex=${endIndexAndOrderNo?.first}")

        onSelected(index, selectMode)
    }

    override fun isSelected(index: Int): Boolean {
        return false
    }

    override fun isIndexSelectable(index: Int): Boolean {
        return true
    }

    override fun getItemCount(): Int {
        return itemCount?:0
    }

    fun contains(index: Int) : Boolean {
        val startIndex = startIndexAndOrderNo?.first?:-1
        val endIndex = endIndexAndOrderNo?.first?:-1
        // The range is inclusive in either drag direction: start 5 and end 2 covers 2 through 5.
        return ((startIndex <= index) && (index <= endIndex)) || (endIndex <= index && index <= startIndex)
    }

    fun getSelectionCount() : Int {
        val startIndex = startIndexAndOrderNo?.first?:-1
        val endIndex = endIndexAndOrderNo?.first?:-1
        // Start 5 and end 2 give 4; with no gesture both ends are -1, which gives 1.
        return kotlin.math.abs(startIndex - endIndex) + 1
    }

    fun reset() {
        startIndexAndOrderNo = null
        endIndexAndOrderNo = null
        selectMode = false
    }
}
