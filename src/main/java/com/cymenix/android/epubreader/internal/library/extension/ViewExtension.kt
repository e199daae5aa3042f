package com.cymenix.android.epubreader.internal.library.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * GONE also drops the view from layout, unlike INVISIBLE, which keeps its space.
 */
internal fun View.gone() {
  visibility = View.GONE
}

internal fun View.visible() {
  visibility = View.VISIBLE
}

/**
 * Inflates a layout resource into this [ViewGroup] using the parent's context.
 *
 * This is a more concise and idiomatic alternative to using [LayoutInflater.from] manually.
 *
 * @param layoutRes The resource ID of the layout to inflate.
 * @param attachToRoot Whether to attach the inflated view to this [ViewGroup] as a child.
 * @return The root view of the inflated layout.
 */
internal fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
  // This parent is passed even when not attaching, so the layout's root params resolve against it.
  return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

// Utility functions
/** Remove this View from its parent view */
internal fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)
