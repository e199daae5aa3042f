/*
 * A LinearLayoutManager whose extra layout space comes from a settable field, so items beyond the
 * viewport get laid out.
 */
package com.naver.series.novel.render.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreloadLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    var extraLayoutSpace: Int = 0

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return extraLayoutSpace
    }
}
