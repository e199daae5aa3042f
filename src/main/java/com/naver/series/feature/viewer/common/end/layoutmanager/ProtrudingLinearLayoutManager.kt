/*
 * Narrows every RecyclerView child this manager lays out so that a fixed number of pixels stays
 * uncovered. setProtrusion stores that amount, and checkLayoutParams writes the reduced width into
 * the params before LinearLayoutManager checks them.
 */
package com.naver.series.feature.viewer.common.end.layoutmanager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProtrudingLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Example: width 1080, paddingStart 40, paddingEnd 40 and protrusion 100 give 900. Protrusion
     * starts at 0, so only padding is subtracted until setProtrusion is called.
     */
    private fun getAvailableWidth() = width - (paddingStart + paddingEnd) - protrusion

    private var protrusion = 0

    fun setProtrusion(protrusion: Int) {
        this.protrusion = protrusion
    }

    // Every child is given the padded width minus the protrusion.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // The width is overwritten in place, replacing any width set elsewhere, and null params
        // are passed on untouched.
        lp?.width = getAvailableWidth()
        return super.checkLayoutParams(lp)
    }
}
