/*
 * Keeps the current raw gesture as its state. For each accepted input, that state computes the
 * next state, with the data and handler passed along. cancel puts the state back to none.
 */
package com.naver.epub.touch.gesture;

import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.raw.RawGesture;

public class GestureComposerImpl implements GestureComposer {

    private RawGesture state;
    private final GestureEventHandler handler;

    public GestureComposerImpl(GestureEventHandler handler) {
        this.state = RawGesture.none;
        this.handler = handler;
    }

    private boolean accepts(RawGesture gesture) {
        if (gesture != RawGesture.touchUp) {
            return true;
        }
        // A touch-up is dropped unless the state is scroll, double touch or pinch end; a touch-up
        // in the none state, for example, leaves the state unchanged.
        return state == RawGesture.scroll || state == RawGesture.doubleTouch || state == RawGesture.pinchEnd;
    }

    @Override
    public void compose(RawGesture gesture, GestureData data) {
        if (accepts(gesture)) {
            state = state.transition(gesture, data, handler);
        }
    }

    @Override
    public void cancel() {
        this.state = RawGesture.none;
    }
}
