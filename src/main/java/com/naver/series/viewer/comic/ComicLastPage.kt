/*
 * Hosts the inflated last-page layout as a full-size view and reports the position of each
 * confirmed single tap to the onTouchAt callback. Every touch event goes to a GestureDetector,
 * which calls back only once the tap can no longer become a double tap.
 */
package com.naver.series.viewer.comic

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.naver.series.R
import com.naver.series.databinding.ViewerLastPageBinding

/**
 * The only constructor takes a callback, so this view is created in code and is not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class ComicLastPage(
    context: Context,
    val onTouchAt: (Int, Int) -> Unit
) : FrameLayout(context) {

    val binding: ViewerLastPageBinding
    private val gestureDetector: GestureDetector

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The layout is inflated with no parent, so the root gets explicit MATCH_PARENT params
        // when it is added below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, context.theme)),
            R.layout.viewer_last_page,
            null,
            false
        )
        addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    onTouchAt.invoke(event.x.toInt(), event.y.toInt())
                    return true
                }
            }
        )
    }

    /**
     * Returning true consumes the whole event stream, ACTION_DOWN included; otherwise the detector
     * would never receive the later events it needs to confirm a tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

}
