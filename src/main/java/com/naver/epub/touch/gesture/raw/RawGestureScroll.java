/*
 * Scroll in progress. Each further sample is reported as SCROLL and folded into the running total
 * kept in data. Touch-up reports SCROLL_CONFIRM with that total and the elapsed time. A pinch
 * start takes over only when the scroll's pinchEnabled flag allows it.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;
import com.naver.epub.touch.gesture.data.ScrollGestureData;

final class RawGestureScroll extends RawGesture {

    protected RawGestureScroll() {
        super("SCROLL");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        if (nextGesture == scroll) {
            // add is called on the new sample, so the total takes the newest point, keeps the
            // first sample's timestamp and pinch flag, and sums the distances. For example, totals
            // (10, 0) plus a step of (4, 2) give (14, 2). The SCROLL event carries only the step.
            data = ((ScrollGestureData) nextData).add((ScrollGestureData) data);
            eventHandler.handle(new GestureEvent(ComposedGesture.SCROLL, nextData));
            return scroll;
        } else if (nextGesture == touchUp) {
            // The timestamp becomes the time from the first scroll sample to touch-up: a scroll
            // that started at 2000 and lifted at 2600 has a duration of 600.
            ScrollGestureData confirmData = ((ScrollGestureData) data).withDuration(nextData.timestamp);
            eventHandler.handle(new GestureEvent(ComposedGesture.SCROLL_CONFIRM, confirmData));
            return none;
        } else if (nextGesture == pinchBegin) {
            // The flag was fixed when the scroll started, from the handler's answer to
            // SCROLL_START.
            if (((ScrollGestureData) data).pinchEnabled) {
                eventHandler.handle(new GestureEvent(ComposedGesture.PINCH_START, nextData));
                return pinchBegin;
            }
        } else if (nextGesture == pinch || nextGesture == pinchEnd) {
            // Pinch updates that arrive without a pinch takeover leave the scroll untouched.
            return this;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
        // A pinch that the scroll does not allow is ignored; scrolling goes on.
        return this;
    }
}
