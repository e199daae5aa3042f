/*
 * States of a machine that turns a stream of raw gestures into composed gesture events. Each state
 * is a shared static singleton, and the same constants serve as the input symbols the listeners
 * send. transition receives the incoming raw gesture and its data, may report a composed event to
 * the handler, and returns the next state.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;

public abstract class RawGesture {

    public static final RawGesture none = new RawGestureNone();

    public static final RawGesture touchUp = new RawGestureTouchUp();
    public static final RawGesture touchDown = new RawGestureTouchDown();

    public static final RawGesture singleUp = new RawGestureSingleUp();
    public static final RawGesture singleConfirm = new RawGestureSingleConfirm();
    public static final RawGesture doubleTouch = new RawGestureDoubleTouch();

    public static final RawGesture longPress = new RawGestureLongPress();

    public static final RawGesture scroll = new RawGestureScroll();

    public static final RawGesture pinchBegin = new RawGesturePinchBegin();
    public static final RawGesture pinch = new RawGesturePinch();
    public static final RawGesture pinchEnd = new RawGesturePinchEnd();

    protected String name;
    /**
     * Set by the previous state just before it returns this one. Because the states are static
     * singletons, everything that uses them shares this value, and it keeps its old contents until
     * the next entry overwrites it.
     */
    protected GestureData data;

    protected RawGesture(String name) {
        this.name = name;
    }

    /**
     * Each state here returns one of the constants, never null. Most states report CANCEL and fall
     * back to none on an input they do not expect.
     */
    public abstract RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler);

    @Override
    public String toString() {
        return name;
    }
}
