/*
 * Records the x position of each touch-down and touch-up and logs both. onTouch always returns
 * true, so the view consumes every event and keeps getting the rest of a gesture after
 * ACTION_DOWN.
 */
package com.naver.epub3.view.touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class FixedViewTouchListener implements View.OnTouchListener {

    private float downX, upX;

    @Override public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.i("ACTION_DOWN", "OK!!!!!!");
                downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                Log.i("ACTION_UP", "OK!!!!!!");
                upX = event.getX();
                break;
            }
        }
        return true;
    }
}
