package com.naver.series.core.ui.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager for pickers: the list snaps to the item in the middle, and that item is
 * the selection (set as app:layoutManager of the picker lists).
 */
class PickerLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    private val snapHelper = LinearSnapHelper()

    /**
     * Adapter position of the item nearest the middle; null while nothing is laid out.
     */
    val selectedViewPosition: Int?
        get() = snapHelper.findSnapView(this)?.let { getPosition(it) }

    fun getSelectedPosition(): Int? = selectedViewPosition

    fun getCurrentPosition(): Int = selectedViewPosition ?: RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (view.onFlingListener == null) snapHelper.attachToRecyclerView(view)
    }
}
