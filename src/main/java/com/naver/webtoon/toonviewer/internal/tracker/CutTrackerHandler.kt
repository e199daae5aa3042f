/*
 * On each scroll, calls check on the trackers in cutTrackers whose cut data is either fully
 * visible or lies between the last scroll's first visible position and the current last visible
 * one without being visible now. previousPosition carries that start between callbacks, so cuts
 * that scrolled fully past between two callbacks are still checked. Each position can contribute
 * several items through getItemTypeList.
 */
package com.naver.webtoon.toonviewer.internal.tracker

import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.ToonViewer
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.tracker.CutTracker

internal class CutTrackerHandler(
    private val toonViewer: ToonViewer,
    private val toonSetting: ToonSetting,
) : RecyclerView.OnScrollListener() {

    private val cutTrackers = mutableListOf<CutTracker>()
    private var previousPosition = 0


    /**
     * 범위 내 컷을 추적 합니다.
     *
     * @param range 추적할 컷의 범위 IntRange 로 입력. (start: 최소, end: 최대)
     */
    private fun trackCuts(range: IntRange) {
        // Sets give quick membership checks for each tracker's cut data.
        val fullyVisibleCuts = getFullyVisibleCuts().toSet()
        val cutsInRangeNotVisible = getCutsInRangeNotVisible(range).toSet()
        cutTrackers.forEach {
            if (it.cutData in fullyVisibleCuts || it.cutData in cutsInRangeNotVisible) {
                it.check()
            }
        }
    }

    /**
     * 현재 화면에 모두 보여지고 있는 컷 데이터 리스트로 반환
     */
    private fun getFullyVisibleCuts(): List<Any?> {
        val full = toonViewer.fullyVisiblePosition
        val cuts = mutableListOf<Any?>()
        full.forEach { index ->
            cuts.addAll(toonViewer.getItemTypeList(index))
        }
        return cuts
    }

    private fun getCutsInRangeNotVisible(range: IntRange): List<Any?> {
        val visibleCutIndices = toonViewer.visiblePosition
        val rangeCutIndices = mutableListOf<Int>()
        for (index in range) {
            // A partly visible cut is dropped here and is also missing from the fully visible set,
            // so it is not checked.
            if (index !in visibleCutIndices) {
                rangeCutIndices.add(index)
            }
        }

        val cuts = mutableListOf<Any?>()
        for (index in rangeCutIndices) {
            cuts.addAll(toonViewer.getItemTypeList(index))
        }

        return cuts
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With previous first visible 4 and last visible 9, positions 4 to 9 are considered;
        // scrolling back, say 10 to 8, gives an empty range, so only fully visible cuts are
        // checked.
        trackCuts(IntRange(previousPosition, toonViewer.findLastVisiblePosition()))
        previousPosition = toonViewer.findFirstVisiblePosition()
    }

    companion object
}
