/*
 * Supplies FastScroller's thumb as an ImageView showing the given drawable; every view it creates
 * gets the same drawable instance.
 */
package com.naver.webtoon.toonviewer.support.widget.scrollbar

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class VerticalThumbViewProvider(private val thumb: Drawable) : ThumbViewProvider {
    override fun createThumbView(container: ViewGroup): View {
        val view = ImageView(container.context)
        view.setImageDrawable(thumb)
        // The thumb takes the full container width, and its height follows the drawable.
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = lp
        return view
    }
}
