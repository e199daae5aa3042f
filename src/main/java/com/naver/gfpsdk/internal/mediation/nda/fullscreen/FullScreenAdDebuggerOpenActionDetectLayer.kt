/*
 * Wraps full-screen ad content in a FrameLayout that hands every touch passing through it to a
 * GfpAdDebuggerOpenActionDetector before normal dispatch, so the detector sees events even when a
 * child consumes them. The ad is held only weakly, and while GfpAdDebugger is enabled the layer
 * itself consumes any touch its children leave unhandled.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerOpenActionDetector
import java.lang.ref.WeakReference

internal class FullScreenAdDebuggerOpenActionDetectLayer : FrameLayout {

    private var adRef: WeakReference<FullScreenAd>? = null

    var ad: FullScreenAd?
        get() = adRef?.get()
        set(value) {
            adRef = value?.let { WeakReference(it) }
        }

    private val debuggerOpenActionDetector = GfpAdDebuggerOpenActionDetector(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        debuggerOpenActionDetector.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (GfpAdDebugger.isEnabled()) {
            return true
        }
        return super.onTouchEvent(event)
    }
}
