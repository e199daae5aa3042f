/*
 * Gesture kinds carried by GestureEvent and switched on by the gesture handler.
 */
package com.naver.epub.touch.gesture;

public enum ComposedGesture {
    CLICK,

    DOUBLE_CLICK,

    PINCH_START,

    PINCH,

    PINCH_CONFIRM,

    SCROLL_START,

    SCROLL,

    SCROLL_CONFIRM,

    CANCEL,

}
