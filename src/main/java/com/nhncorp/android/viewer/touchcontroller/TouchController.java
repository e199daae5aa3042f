package com.nhncorp.android.viewer.touchcontroller;

import android.content.res.Resources;
import android.view.MotionEvent;

/**
 * Turns touches into drags and pinch zooms of one canvas object. On a finger going down the canvas
 * reports the object's position and scale and is told the touch started (selectObject); every move
 * gives the canvas a new position (one finger: moved by the finger; two fingers: scaled by the
 * change of their distance around their midpoint); on the last finger going up the canvas is told
 * again (selectObject with ACTION_UP). Two downs within DOUBLE_TAP_MILLIS and DOUBLE_TAP_SLOP of each
 * other make a double tap.
 */
public class TouchController {

    private static final long DOUBLE_TAP_MILLIS = 300;

    public interface TouchObjectCanvas {
        void getPositionAndScale(PositionAndScale objPosAndScaleOut);

        void selectObject(PositionAndScale objPosAndScale, PointInfo touchPoint);

        boolean setPositionAndScale(PositionAndScale newObjPosAndScale, PointInfo touchPoint);
    }

    public static class PositionAndScale {
        private float xOff;
        private float yOff;
        private float scale = 1.0f;

        public void set(float xOff, float yOff, float scale) {
            this.xOff = xOff;
            this.yOff = yOff;
            this.scale = scale;
        }

        public float getXOff() {
            return xOff;
        }

        public float getYOff() {
            return yOff;
        }

        public float getScale() {
            return scale;
        }
    }

    public static class PointInfo {
        private float x;
        private float y;
        private int action;
        private boolean down;
        private boolean multiTouch;
        private boolean doubleTap;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public int getAction() {
            return action;
        }

        public boolean isDown() {
            return down;
        }

        public boolean isMultiTouch() {
            return multiTouch;
        }

        public boolean isDoubleTap() {
            return doubleTap;
        }
    }

    private final TouchObjectCanvas canvas;
    private final float doubleTapSlop;
    private final PositionAndScale current = new PositionAndScale();
    private final PositionAndScale start = new PositionAndScale();
    private final PointInfo point = new PointInfo();
    private float startX;
    private float startY;
    private float startDistance;
    private long lastDownTime;
    private float lastDownX;
    private float lastDownY;

    public TouchController(TouchObjectCanvas canvas, Resources res) {
        this.canvas = canvas;
        this.doubleTapSlop = 30 * res.getDisplayMetrics().density;
    }

    /**
     * Sets the object's position and scale, as after a layout change, and takes it as the start of
     * the next gesture.
     */
    public void resetPosAndScale(float xOff, float yOff, float scale) {
        current.set(xOff, yOff, scale);
        start.set(xOff, yOff, scale);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        float x = pointerCount > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
        float y = pointerCount > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
        point.x = event.getX();
        point.y = event.getY();
        point.action = action;
        point.multiTouch = pointerCount > 1;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                point.doubleTap = event.getEventTime() - lastDownTime <= DOUBLE_TAP_MILLIS
                        && Math.abs(event.getX() - lastDownX) <= doubleTapSlop
                        && Math.abs(event.getY() - lastDownY) <= doubleTapSlop;
                lastDownTime = event.getEventTime();
                lastDownX = event.getX();
                lastDownY = event.getY();
                point.down = true;
                startGesture(x, y, event);
                canvas.selectObject(current, point);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The finger count changed: the gesture restarts from where the object is.
                startGesture(x, y, event);
                if (action == MotionEvent.ACTION_POINTER_UP && pointerCount == 2) {
                    int keep = 1 - event.getActionIndex();
                    startX = event.getX(keep);
                    startY = event.getY(keep);
                    startDistance = 0;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount > 1 && startDistance > 0) {
                    float scale = start.getScale() * distance(event) / startDistance;
                    current.set(start.getXOff() + (x - startX), start.getYOff() + (y - startY), scale);
                } else {
                    current.set(start.getXOff() + (x - startX), start.getYOff() + (y - startY), start.getScale());
                }
                return canvas.setPositionAndScale(current, point);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                point.down = false;
                canvas.selectObject(current, point);
                point.doubleTap = false;
                return true;
            default:
                return false;
        }
    }

    private void startGesture(float x, float y, MotionEvent event) {
        canvas.getPositionAndScale(current);
        start.set(current.getXOff(), current.getYOff(), current.getScale());
        startX = x;
        startY = y;
        startDistance = event.getPointerCount() > 1 ? distance(event) : 0;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
