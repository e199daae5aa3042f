/*
 * Vertical LinearLayoutManager that lays out extra space beyond the viewport on both sides, sized
 * from the device screen height.
 */
package com.naver.webtoon.toonviewer.internal

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 화면 높이를 기준으로 추가 레이아웃 공간을 확보하는 세로 LayoutManager
 */
internal class ExtraLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)

        // Uses the system display height, not the RecyclerView's height; a 2000 px screen gives
        // 2500 px, 1.25 screen heights, on each side.
        val extraSpace = (Resources.getSystem().displayMetrics.heightPixels * .25f * 5f).toInt()
        extraLayoutSpace[0] = extraSpace
        extraLayoutSpace[1] = extraSpace
    }

    companion object
}
