/*
 * Exposes the view that shows video and the Surface drawn into it, and reports the Surface being
 * created, resized or destroyed to a registered Callback.
 */
package com.naver.gfpsdk.video.internal.player

import android.view.Surface
import android.view.View
import androidx.annotation.IntRange

internal interface VideoSurfaceHolder {
    interface Callback {
        fun surfaceChanged(surface: Surface, @IntRange(from = 0) width: Int, @IntRange(from = 0) height: Int)

        fun surfaceCreated(surface: Surface)

        fun surfaceDestroyed(surface: Surface)
    }

    fun getSurface(): Surface?
    val view: View
    fun setCallback(callback: Callback)
}
