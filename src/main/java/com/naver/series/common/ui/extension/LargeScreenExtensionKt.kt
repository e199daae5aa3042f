/*
 * Caps content width at the body_area_max_width dimension, either with a RecyclerView item
 * decoration or with a ConstraintSet max width.
 */
package com.naver.series.common.ui.extension

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.core.ui.recyclerview.decoration.MaxWidthDecoration

fun RecyclerView.addMaxWidthDecoration(@ColorRes backgroundColor: Int? = null) {
    addItemDecoration(MaxWidthDecoration(maxWidthDimen = R.dimen.body_area_max_width, backgroundColor = backgroundColor))
}

fun ConstraintLayout.applyConstraintMaxWidth(viewId: Int) {
    ConstraintSet().apply {
        // Cloning copies the layout's current constraints, so applying the set keeps them and
        // changes only the max width of viewId.
        clone(this@applyConstraintMaxWidth)
        constrainMaxWidth(viewId, resources.getDimensionPixelSize(R.dimen.body_area_max_width))
        applyTo(this@applyConstraintMaxWidth)
    }
}
