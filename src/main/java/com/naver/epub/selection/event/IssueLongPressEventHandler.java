/*
 * On a touch, regenerates an up event at the stored event time and posts the long-press
 * controller's begin-press result with a delay of 500. It then records the touch as the last drag
 * position through the parent handler. It returns false whatever flag was passed in.
 */
package com.naver.epub.selection.event;

import com.naver.epub.selection.DelayedEventPoster;
import com.naver.epub.selection.DragController;
import com.naver.epub.selection.LongPressController;
import com.naver.epub.selection.MotionEventRegenerator;

public class IssueLongPressEventHandler extends DragDownEventHandler {
    private LongPressController longPressController;
    private long eventTime;
    private DelayedEventPoster poster;
    private MotionEventRegenerator regenerator;

    public IssueLongPressEventHandler(DragController dragController,
                                      LongPressController longPressController,
                                      long eventTime,
                                      MotionEventRegenerator regenerator,
                                      DelayedEventPoster poster) {
        super(dragController);
        this.longPressController = longPressController;
        this.eventTime = eventTime;
        this.poster = poster;
        this.regenerator = regenerator;
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        regenerator.regenerateUp(eventTime);
        // beginPress runs immediately with the touch point; only the object it returns is handed
        // to the poster for later.
        poster.postEvent(longPressController.beginPress(x, y), 500);
        super.handle(x, y, preventDefaultBehavior);
        // The parent's return value is discarded.
        return false;
    }
}
