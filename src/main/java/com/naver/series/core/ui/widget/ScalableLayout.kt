/*
 * Scales the children whose id matches a configured target id or, when none match, the whole
 * layout. Children are matched as they are added through addView, and setTargetViewId matches the
 * existing children again, so setScale only checks whether the collected list is empty.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.naver.series.core.ui.R

/**
 * Scale이 적용된다.
 */
class ScalableLayout: ConstraintLayout {

    /**
     * scale을 적용할 View Id
     */
    private var targetViewId = -1
    /**
     * scale을 적용할 View 리스트
     */
    private val targetViews = mutableListOf<View>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScalableLayout)
        targetViewId = typedArray.getResourceId(R.styleable.ScalableLayout_scale_target_view_id, -1)
        typedArray.recycle()
    }

    private fun addIfTarget(child: View?) {
        child?.let { target ->
            if (targetViewId != -1 && targetViewId == target.id) {
                targetViews.add(child)
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The other ViewGroup addView overloads route through this one, so children inflated from
        // XML are checked here too.
        addIfTarget(child)
        super.addView(child, index, params)
    }

    /**
     * Layout 전체 혹은 target view의 scale을 변경한다.
     * @param scale Float
     */
    fun setScale(scale: Float) {
        if (targetViews.isEmpty()) {
            scaleX = scale
            scaleY = scale
        } else {
            targetViews.forEach {
                it.scaleX = scale
                it.scaleY = scale
            }
        }
    }

    fun setTargetViewId(@IdRes newTargetViewId: Int) {
        targetViewId = newTargetViewId
        targetViews.clear()
        children.forEach {
            addIfTarget(it)
        }
    }
}
