/*
 * Receives a composed gesture event and returns a boolean result.
 */
package com.naver.epub.touch.gesture;

import com.naver.epub.touch.gesture.data.GestureEvent;

public interface GestureEventHandler {

    boolean handle(GestureEvent event);

}
