/*
 * Stateless helpers for EPubHardwareInputDispatcher: the primary-button test, delta sign to
 * direction, the overscroll decision, the drag and cancel gates, a pointer movement threshold, and
 * wheel axis to pixel delta conversion.
 */
@file:JvmName("EPubHardwareInputDispatcherKt")

package com.cymenix.android.compose.epubreader.core.webview

import android.view.MotionEvent

internal fun isPrimaryButtonPressed(actionButton: Int, buttonState: Int): Boolean {
    return actionButton == MotionEvent.BUTTON_PRIMARY ||
        (buttonState and MotionEvent.BUTTON_PRIMARY) != 0
}

/**
 * Gives the direction argument for can-scroll queries, or null for zero.
 */
internal fun Int.toScrollDirection(): Int? = when {
    this > 0 -> 1
    this < 0 -> -1
    else -> null
}

internal fun Int.shouldOverScroll(canScrollInDirection: Boolean): Boolean {
    return this != 0 && !canScrollInDirection
}

internal fun shouldDispatchDrag(isDragging: Boolean): Boolean {
    return isDragging
}

internal fun isPointerMoved(
    fromX: Float,
    fromY: Float,
    toX: Float,
    toY: Float,
    epsilonPx: Float = 0.5f,
): Boolean {
    return kotlin.math.abs(fromX - toX) > epsilonPx || kotlin.math.abs(fromY - toY) > epsilonPx
}

/**
 * Each axis is negated, scaled and truncated toward zero. Example: vscroll 1.0 with factor 64
 * gives vertical -64, while 0.01 × 64 = 0.64 truncates to 0.
 */
internal fun toWheelScrollDelta(
    horizontalAxisValue: Float,
    verticalAxisValue: Float,
    horizontalScrollFactor: Float,
    verticalScrollFactor: Float,
): WheelScrollDelta? {
    if (horizontalAxisValue == 0f && verticalAxisValue == 0f) {
        return null
    }
    return WheelScrollDelta(
        horizontal = (-horizontalAxisValue * horizontalScrollFactor).toInt(),
        vertical = (-verticalAxisValue * verticalScrollFactor).toInt(),
    )
}

internal fun shouldDispatchCancel(isDragging: Boolean): Boolean {
    return isDragging
}
