/*
 * Turns a MotionEvent's masked action code into a readable constant name.
 */
package com.naver.series.novel.render.common.utils

import android.view.MotionEvent

/**
 * Uses actionMasked, so the pointer index bits are stripped and a pointer down for any pointer
 * maps to ACTION_POINTER_DOWN. Codes not listed come back as UNKNOWN followed by the number, for
 * example UNKNOWN(99).
 */
fun MotionEvent.getActionNameMasked(): String {
    return when (actionMasked) {
        MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
        MotionEvent.ACTION_UP -> "ACTION_UP"
        MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
        MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
        MotionEvent.ACTION_OUTSIDE -> "ACTION_OUTSIDE"
        MotionEvent.ACTION_POINTER_DOWN -> "ACTION_POINTER_DOWN"
        MotionEvent.ACTION_POINTER_UP -> "ACTION_POINTER_UP"
        MotionEvent.ACTION_HOVER_MOVE -> "ACTION_HOVER_MOVE"
        MotionEvent.ACTION_SCROLL -> "ACTION_SCROLL"
        MotionEvent.ACTION_HOVER_ENTER -> "ACTION_HOVER_ENTER"
        MotionEvent.ACTION_HOVER_EXIT -> "ACTION_HOVER_EXIT"
        MotionEvent.ACTION_BUTTON_PRESS -> "ACTION_BUTTON_PRESS"
        MotionEvent.ACTION_BUTTON_RELEASE -> "ACTION_BUTTON_RELEASE"
        else -> {
            "UNKNOWN(${actionMasked})"
        }
    }
}
