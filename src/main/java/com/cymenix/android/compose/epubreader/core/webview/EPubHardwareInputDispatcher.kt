/*
 * Turns mouse input over a view into a synthetic touch stream, and wheel input into scroll or
 * overscroll calls. A primary-button press inside the view starts a drag and records a down time
 * from the injected clock plus the pointer position. While dragging, hover moves become
 * ACTION_MOVE; a release sends an optional final MOVE and then UP; hover exit or cancel sends
 * CANCEL at the last position. Every synthetic event of one drag carries the same downTime, and
 * resetState clears the drag so the next press starts fresh. Wheel handling keeps no state.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent

/**
 * Supplies the value stored as downTime at each accepted press; passing another lambda replaces
 * the system uptime clock.
 */
internal class EPubHardwareInputDispatcher(
    private val uptimeMillis: () -> Long = { SystemClock.uptimeMillis() },
) {
    // True from an accepted press until the UP or CANCEL that ends it; it gates moves, release and
    // cancel.
    private var isDragging = false
    // Shared by every synthetic event of the current drag, and 0 when idle.
    private var downTime = 0L
    // The last position sent, used as the CANCEL coordinates and to decide whether a release needs
    // an extra MOVE.
    private var lastX = 0f
    private var lastY = 0f

    // Returns true only when the event was turned into synthetic touches; non-mouse events return
    // false at once, so the caller can handle them itself.
    fun handleMouseEvent(
        event: MotionEvent,
        isWithinViewBounds: (x: Float, y: Float) -> Boolean,
        dispatchSyntheticMouseTouch: (action: Int, downTime: Long, x: Float, y: Float) -> Unit,
    ): Boolean {
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE)) return false

        val isWithinView = isWithinViewBounds(event.x, event.y)
        // Counts as pressed if the action button is primary or the primary bit is set in the
        // button-state mask.
        val isButtonPressed = isPrimaryButtonPressed(
            actionButton = event.actionButton,
            buttonState = event.buttonState,
        )

        return when (event.actionMasked) {
            MotionEvent.ACTION_HOVER_EXIT,
            MotionEvent.ACTION_CANCEL,
            -> dispatchCancelIfDragging(dispatchSyntheticMouseTouch)

            MotionEvent.ACTION_BUTTON_PRESS -> {
                // A second press during a drag, or a press outside the view, sends no DOWN and is
                // not consumed.
                if (isButtonPressed && !isDragging && isWithinView) {
                    isDragging = true
                    downTime = uptimeMillis()
                    lastX = event.x
                    lastY = event.y
                    dispatchSyntheticMouseTouch(
                        MotionEvent.ACTION_DOWN,
                        downTime,
                        event.x,
                        event.y,
                    )
                    true
                } else {
                    false
                }
            }

            // Only hover moves are forwarded here; any other action falls to the else branch and
            // returns false.
            MotionEvent.ACTION_HOVER_MOVE -> dispatchDragMove(
                x = event.x,
                y = event.y,
                dispatchSyntheticMouseTouch = dispatchSyntheticMouseTouch,
            )

            MotionEvent.ACTION_BUTTON_RELEASE -> {
                // A release with actionButton 0 still ends an active drag. Example: a drag is
                // active and actionButton is 0, so the release counts.
                val isCurrentButtonRelease =
                    event.actionButton == MotionEvent.BUTTON_PRIMARY ||
                        (event.actionButton == 0 && isDragging)

                if (isCurrentButtonRelease && isDragging) {
                    // Example: last sent (10, 10), release at (10.4, 12); dy is 2 > 0.5, so a MOVE
                    // to (10.4, 12) goes out before the UP.
                    if (isPointerMoved(lastX, lastY, event.x, event.y)) {
                        dispatchSyntheticMouseTouch(
                            MotionEvent.ACTION_MOVE,
                            downTime,
                            event.x,
                            event.y,
                        )
                    }
                    lastX = event.x
                    lastY = event.y
                    dispatchSyntheticMouseTouch(
                        MotionEvent.ACTION_UP,
                        downTime,
                        event.x,
                        event.y,
                    )
                    // Clears the drag after UP, so hover moves stop producing MOVEs and the next
                    // press can start again.
                    resetState()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    // Returns false and sends nothing unless a drag is active.
    fun dispatchDragMove(
        x: Float,
        y: Float,
        dispatchSyntheticMouseTouch: (action: Int, downTime: Long, x: Float, y: Float) -> Unit,
    ): Boolean {
        if (!shouldDispatchDrag(isDragging)) return false

        return dispatchMove(
            x = x,
            y = y,
            dispatchSyntheticMouseTouch = dispatchSyntheticMouseTouch,
        )
    }

    // Once a non-zero scroll inside the view is accepted, this returns true even if both axes went
    // to overscroll and nothing scrolled.
    fun handleWheelEvent(
        event: MotionEvent,
        isWithinViewBounds: (x: Float, y: Float) -> Boolean,
        horizontalScrollFactor: Float,
        verticalScrollFactor: Float,
        canScrollHorizontally: (direction: Int) -> Boolean,
        canScrollVertically: (direction: Int) -> Boolean,
        scrollBy: (dx: Int, dy: Int) -> Unit,
        onOverScroll: (dx: Int, dy: Int, isTouchEvent: Boolean) -> Unit,
    ): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_SCROLL) return false
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE)) return false
        if (!isWithinViewBounds(event.x, event.y)) return false

        // Null when both axes are zero; the event is then not consumed.
        val scrollDelta = toWheelScrollDelta(
            horizontalAxisValue = event.getAxisValue(MotionEvent.AXIS_HSCROLL),
            verticalAxisValue = event.getAxisValue(MotionEvent.AXIS_VSCROLL),
            horizontalScrollFactor = horizontalScrollFactor,
            verticalScrollFactor = verticalScrollFactor,
        ) ?: return false

        var dx = scrollDelta.horizontal
        var dy = scrollDelta.vertical
        // A zero delta gives a null direction, so that axis skips the can-scroll query and the
        // overscroll check.
        val horizontalDirection = scrollDelta.horizontal.toScrollDirection()
        val verticalDirection = scrollDelta.vertical.toScrollDirection()
        val canScrollForward = horizontalDirection?.let(canScrollHorizontally)
        val canScrollDown = verticalDirection?.let(canScrollVertically)

        // The horizontal overscroll is reported with the sign flipped, the vertical one as is.
        // Example: dx = -30 with no room gives onOverScroll(30, 0, true), and dx becomes 0.
        if (horizontalDirection != null &&
            scrollDelta.horizontal.shouldOverScroll(canScrollForward == true)
        ) {
            onOverScroll(-dx, 0, true)
            dx = 0
        }

        if (verticalDirection != null) {
            if (scrollDelta.vertical.shouldOverScroll(canScrollDown == true)) {
                onOverScroll(0, dy, true)
                dy = 0
            }
        }

        // Whatever the blocked axes did not take is scrolled in one call; nothing is scrolled when
        // both were consumed.
        if (dx != 0 || dy != 0) {
            scrollBy(dx, dy)
        }
        return true
    }

    private fun dispatchMove(
        x: Float,
        y: Float,
        dispatchSyntheticMouseTouch: (action: Int, downTime: Long, x: Float, y: Float) -> Unit,
    ): Boolean {
        lastX = x
        lastY = y
        dispatchSyntheticMouseTouch(
            MotionEvent.ACTION_MOVE,
            downTime,
            x,
            y,
        )
        return true
    }

    // When idle it sends nothing and returns false.
    fun dispatchCancelIfDragging(
        dispatchSyntheticMouseTouch: (action: Int, downTime: Long, x: Float, y: Float) -> Unit,
    ): Boolean {
        if (!shouldDispatchCancel(isDragging)) {
            return false
        }
        dispatchSyntheticMouseTouch(
            MotionEvent.ACTION_CANCEL,
            downTime,
            lastX,
            lastY,
        )
        resetState()
        return true
    }

    fun resetState() {
        isDragging = false
        downTime = 0L
        lastX = 0f
        lastY = 0f
    }
}
