package com.naver.series.feature.home.recommend.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * layout 시 끝 방향으로 화면 너비의 절반만큼 여분의 공간을 두는 [GridLayoutManager].
 */
internal class AirsGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /**
     * Read once at construction, so a later width change keeps the old value: 1080 px gives 540.
     * Width is used even for vertical orientation.
     */
    private val halfWidth = context.resources.displayMetrics.widthPixels / 2

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // 시작 방향은 여분 없음, 끝 방향은 화면 너비의 절반
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = halfWidth
    }
}
