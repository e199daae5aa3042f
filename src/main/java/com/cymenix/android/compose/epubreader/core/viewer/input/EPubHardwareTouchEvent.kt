/*
 * Models one stylus or touch stroke as three cases: contact begins, the pointer moves with its
 * offset from the previous point, and contact ends, normally or cancelled.
 */
package com.cymenix.android.compose.epubreader.core.viewer.input

/**
 * Raw hardware touch data extracted from Compose [androidx.compose.ui.input.pointer.pointerInteropFilter].
 */
sealed class EPubHardwareTouchEvent {
    abstract val x: Float
    abstract val y: Float

    data class Down(
        override val x: Float,
        override val y: Float,
    ) : EPubHardwareTouchEvent()

    /**
     * deltaX is the offset from the last Down or Move x, so moving from 10 to 14 gives 4.
     */
    data class Move(
        override val x: Float,
        override val y: Float,
        val deltaX: Float,
        val deltaY: Float,
    ) : EPubHardwareTouchEvent()

    data class Up(
        override val x: Float,
        override val y: Float,
        val cancelled: Boolean,
    ) : EPubHardwareTouchEvent()
}
