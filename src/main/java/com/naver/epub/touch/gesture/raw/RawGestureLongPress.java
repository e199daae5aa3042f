/*
 * Long-press state: it accepts any next input, reports nothing, and returns to none.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;

final class RawGestureLongPress extends RawGesture {

    protected RawGestureLongPress() {
        super("LONG_PRESS");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        return none;
    }
}
