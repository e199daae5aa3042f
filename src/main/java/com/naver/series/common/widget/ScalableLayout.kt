/*
 * Scales either chosen children or, when none match, the whole layout. Children whose id equals
 * the target id are collected as they are added, and setTargetViewId rebuilds that list from the
 * current children.
 */
package com.naver.series.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.naver.series.R

class ScalableLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val scaledViews = mutableListOf<View>()
    /**
     * -1 means no target, so nothing is collected and setScale scales this layout.
     */
    private var targetViewId: Int = -1

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.ScalableLayout)
        targetViewId = attrArray.getResourceId(0, -1)
        attrArray.recycle()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Collected before the base add. Every child with a matching id is kept, so duplicates all
        // scale together.
        collectTargetView(child)
        super.addView(child, index, params)
    }

    fun setScale(scale: Float) {
        if (scaledViews.isEmpty()) {
            // default
            scaleX = scale
            scaleY = scale
        } else {
            scaledViews.forEach {
                it.scaleX = scale
                it.scaleY = scale
            }
        }
    }

    fun setTargetViewId(@IdRes newTargetViewId: Int) {
        this.targetViewId = newTargetViewId
        // Cleared first so that views matching the old id stop scaling.
        scaledViews.clear()
        children.forEach {
            collectTargetView(it)
        }
    }

    private fun collectTargetView(child: View?) {
        if (targetViewId != -1 && child != null && targetViewId == child.id) {
            scaledViews.add(child)
        }
    }

    companion object
}
