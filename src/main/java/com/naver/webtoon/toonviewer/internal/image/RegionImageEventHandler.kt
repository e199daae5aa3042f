package com.naver.webtoon.toonviewer.internal.image

import androidx.annotation.UiThread
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.ToonAdapter
import com.naver.webtoon.toonviewer.internal.ToonRecyclerView
import com.naver.webtoon.toonviewer.internal.ToonViewerScalableLayout
import com.naver.webtoon.toonviewer.internal.listener.OnExternalMatrixChangeListener
import com.naver.webtoon.toonviewer.internal.listener.OnExternalScaleChangeListener
import com.naver.webtoon.toonviewer.internal.listener.OnMatrixChangeListener
import com.naver.webtoon.toonviewer.internal.resource.preload.visibleRange
import com.naver.webtoon.toonviewer.internal.util.isFalse

/**
 * 지역화된 이미지 뷰어에서의 이벤트를 처리한다.
 */
@Suppress("DEPRECATION")
class RegionImageEventHandler(
    private val scalableLayout: ToonViewerScalableLayout,
    private val recyclerView: ToonRecyclerView,
    private val adapter: ToonAdapter
) : OnMatrixChangeListener {

    /**
     * Set true by onMatrixChangeFinished and cleared by onMatrixChanged; while true, scroll idle
     * and data changes send nothing to the items.
     */
    private var isMatrixChanging = false
    /**
     * Set on DRAGGING and cleared only on IDLE, so a fling that follows a drag still counts as
     * dragging.
     */
    private var isDragging = false

    private val scrollListener = ScrollListener()
    private val dataObserver = DataObserver()

    /**
     * 이미지 뷰어의 스크롤 상태 변경 이벤트 리스너 (스크롤 IDLE)
     *
     * [scrollListener]
     */
    private fun onScrollIdle() {
        isDragging = false

        // Matrix 변경이 남아있지 않다면 각 아이템으로 외부 변경 이벤트를 보내준다.
        // Matrix 가 변경 중일 때는 그 동작이 다 끝난 후에 어차피 [OnMatrixChangeListener]에서 이벤트가 넘어온다.
        if (isMatrixChanging.isFalse()) notifyVisibleItems()
    }

    private fun onScrollDragging() {
        // [FLING/IDLE - DRAG] 를 위해 flag 업데이트
        isDragging = true
    }

    /**
     * Positions with no bound holder are skipped. A holder implementing both interfaces gets the
     * scale before the matrix event.
     */
    private fun notifyVisibleItems() {
        val visibleItemRange = recyclerView.visibleRange()
        (visibleItemRange.first..visibleItemRange.last).forEach { position ->
            val holder = recyclerView.findViewHolderForLayoutPosition(position) ?: return@forEach

            if (holder is OnExternalScaleChangeListener) {
                holder.onExternalScaleChanged(scalableLayout.scaleFactor)
            }
            if (holder is OnExternalMatrixChangeListener) {
                holder.onExternalMatrixChanged()
            }
        }
    }

    /**
     * Matrix 변경 값이 반영됐을 때 호출된다.
     */
    override fun onMatrixChanged() {
        super.onMatrixChanged()
        isMatrixChanging = false

        // Matrix 변경이 남아있지 않고, Dragging 상태도 아닌경우
        // 각 아이템으로 외부 변경 이벤트를 보내준다.
        if (isDragging.isFalse()) notifyVisibleItems()
    }

    /**
     * Matrix 변경이 끝났을 때 호출된다.
     */
    override fun onMatrixChangeFinished() {
        super.onMatrixChangeFinished()
        isMatrixChanging = true
    }

    /**
     * 이미지 뷰어의 스크롤과 이벤트를 연결한다.
     */
    fun attach() {
        scalableLayout.onMatrixChangeListener = this
        recyclerView.addOnScrollListener(scrollListener)
        // RecyclerView throws if the same observer is registered twice, so attach must not run
        // again without a detach in between.
        adapter.registerAdapterDataObserver(dataObserver)
    }

    /**
     * 이미지 뷰어의 스크롤과 이벤트를 연결 해재한다.
     */
    fun detach() {
        scalableLayout.onMatrixChangeListener = null
        recyclerView.removeOnScrollListener(scrollListener)
        adapter.unregisterAdapterDataObserver(dataObserver)
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // SETTLING changes no flag.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> onScrollDragging()
                RecyclerView.SCROLL_STATE_IDLE -> onScrollIdle()
            }
        }
    }

    inner class DataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * RecyclerView 아이템의 변화를 now drawn 이후에 검사하기 위해 Pre-Draw Listener 반드시 유지해야한다.
         */
        private var preDrawListener: OneShotPreDrawListener? = null

        /**
         * RecyclerView 가 변화 됐을 때 호출된다.
         */
        @UiThread
        override fun onChanged() {
            super.onChanged()

            // 이전에 생성된 리스너 제거.
            preDrawListener?.removeListener()
            // Runs once before the next draw, after layout has bound the changed holders. Removing
            // the earlier listener turns a burst of onChanged calls into one notification.
            preDrawListener = OneShotPreDrawListener.add(recyclerView) {
                // 아직 도는 명령이 있음을 판단.
                if (isMatrixChanging.isFalse() && isDragging.isFalse()) {
                    notifyVisibleItems()
                }
            }
        }
    }
}
