/*
 * Helpers that turn a dimension resource into whole pixels, map a touch to the adapter position
 * beneath it, and test an adapter for having no items.
 */
package com.afollestad.dragselectrecyclerview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

@Px inline fun Context.dimen(
  @DimenRes res: Int
): Int = resources.getDimensionPixelSize(res)

internal fun RecyclerView.getItemPosition(e: MotionEvent): Int {
  // No child under the touch gives -1, matching RecyclerView.NO_POSITION.
  val child: View = findChildViewUnder(e.x, e.y) ?: return -1
  return getChildAdapterPosition(child)
}

internal fun RecyclerView.Adapter<*>.isEmpty(): Boolean = itemCount == 0
