/*
 * Pairs a composed gesture kind with its payload, which may be null, for the event handler.
 */
package com.naver.epub.touch.gesture.data;

import com.naver.epub.touch.gesture.ComposedGesture;

public class GestureEvent {

    public final ComposedGesture gesture;
    public final GestureData data;

    public GestureEvent(ComposedGesture gesture, GestureData data) {
        this.gesture = gesture;
        this.data = data;
    }

    /**
     * Two events count as equal when their gestures have the same ordinal. Their data is never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        GestureEvent e = (GestureEvent) o;
        return gesture.ordinal() == e.gesture.ordinal();
    }
}
