/*
 * Extension helpers for View: widening a child's touch target through its parent, setting a top
 * margin given in dp, click listeners that fire once or at most once per interval, and padding a
 * root view from window insets. The touch expansion is deferred with post, then
 * expandTouchDelegate grows the target's hit rect and installs it on the parent. Both inset
 * helpers consume the insets, so views below rootView never see them.
 */
package com.navercorp.nid.core.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.navercorp.nid.utils.DimensionUtil

@Keep
fun View.expandClickableArea(
    top: Int,
    bottom: Int,
    left: Int,
    right: Int,
) {
    // The cast throws if the view has no parent or its parent is not a View.
    val clickableArea = parent as View
    // Deferring to the message queue lets pending layout finish first, so getHitRect reads
    // laid-out bounds instead of zeros.
    clickableArea.post {
        expandTouchDelegate(
            target = this,
            top = top,
            bottom = bottom,
            left = left,
            right = right,
            clickableArea = clickableArea,
        )
    }
}

@Keep
fun View.setTopMargin(top: Float) {
    // Returns silently when the current params carry no margins.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val topMargin = DimensionUtil.dpToPx(top)
    layoutParams.topMargin = topMargin
    // Reassigning layoutParams requests a layout so the new margin takes effect.
    this.layoutParams = layoutParams
}

@Keep
fun View.setOnSingleClickListener(action: (v: View) -> Unit) {
    // Captured per listener and never reset, so action runs at most once until a new listener is
    // set.
    var isClicked = false
    setOnClickListener {
        if (isClicked.not()) {
            isClicked = true
            action(it)
        }
    }
}

@Keep
fun View.setOnThrottledClickListener(throttleInterval: Long = 1000L, action: (v: View) -> Unit) {
    // Starting at 0 lets the first click pass; only accepted clicks move the window, e.g. interval
    // 1000 with clicks at t, t+400, t+1000 runs action at t and t+1000.
    var clickedTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedTime >= throttleInterval) {
            clickedTime = currentTimeMillis
            action(it)
        }
    }
}

@Keep
fun View.setInsetPadding(rootView: View) {
    // Top padding follows the system bars and bottom follows the navigation bar, while left and
    // right padding are kept.
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navigationBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(
            view.paddingLeft,
            systemBars.top,
            view.paddingRight,
            navigationBar.bottom,
        )
        // Consuming stops the insets from being dispatched to rootView's children.
        WindowInsetsCompat.CONSUMED
    }
}

@Keep
fun View.setBottomInsetPadding(rootView: View) {
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        val navigationBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            navigationBar.bottom,
        )
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * A parent holds only one touchDelegate, so expanding another child of the same parent replaces
 * this one.
 */
private fun expandTouchDelegate(
    target: View,
    top: Int,
    bottom: Int,
    left: Int,
    right: Int,
    clickableArea: View,
) {
    // Receive target view x, y, width, height. Store it in Rect.
    Rect().apply {
        // The hit rect is in the parent's coordinates, which is what the parent's TouchDelegate
        // expects.
        target.getHitRect(this)
        
        // Positive values grow outward: a hit rect (10,10,50,50) with all sides 8 becomes
        // (2,2,58,58).
        this.top -= top
        this.bottom += bottom
        this.left -= left
        this.right += right
        
        // Set TouchDelegate with clickable Rect area.
        clickableArea.touchDelegate = TouchDelegate(this, target)
    }
}
