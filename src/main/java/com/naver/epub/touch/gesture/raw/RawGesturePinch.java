/*
 * Pinch in progress. Each further pinch sample is reported as PINCH; pinchEnd stores its sample
 * and waits for the lift; anything else cancels.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGesturePinch extends RawGesture {

    protected RawGesturePinch() {
        super("PINCH");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        if (nextGesture == pinch) {
            eventHandler.handle(new GestureEvent(ComposedGesture.PINCH, nextData));
            return pinch;
        } else if (nextGesture == pinchEnd) {
            // The end sample is kept on pinchEnd so that PINCH_CONFIRM can report it at touch-up.
            pinchEnd.data = nextData;
            return pinchEnd;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
    }
}
