/*
 * Touch-up as a state: any next input reports CANCEL with no data and returns to idle. Elsewhere
 * touchUp serves as the input that ends scrolls, pinches and double taps.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGestureTouchUp extends RawGesture {

    protected RawGestureTouchUp() {
        super("TOUCH_UP");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
        return none;
    }
}
