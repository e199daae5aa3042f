/*
 * Takes raw gestures with their data for composition, and resets composition on cancel.
 */
package com.naver.epub.touch.gesture;

import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.raw.RawGesture;

public interface GestureComposer {

    void compose(RawGesture gesture, GestureData data);

    void cancel();

}
