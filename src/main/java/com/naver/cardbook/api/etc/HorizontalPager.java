/*
 * Each child gets the pager's own measure specs and sits one pager width right of the one before.
 * Moving between screens scrolls the pager's content rather than the children. A drag scrolls
 * directly and is kept between the first and last screen. Release starts a snap on a Scroller that
 * computeScroll advances frame by frame, and currentScreen is committed, with onScreenSwitched,
 * when the Scroller finishes.
 */
package com.naver.cardbook.api.etc;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children side by side, one screen each, and moves between them by swipe or by
 * setCurrentScreen. getMoveDirection tells the last swipe's direction: negative backward,
 * positive forward, 0 when cleared.
 */
public class HorizontalPager extends ViewGroup {

    public interface OnScreenSwitchListener {
        /** A swipe or an animated setCurrentScreen settled on a screen. */
        void onScreenSwitched(int screen);

        /** setCurrentScreen without animation jumped to a screen. */
        void onScreenSwitchedDirect(int screen);
    }

    /**
     * Pixels per second, since onTouchEvent reads velocity per 1000 ms; a faster release moves one
     * screen from currentScreen whatever the drag distance.
     */
    private static final int SNAP_VELOCITY = 1000;

    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private OnScreenSwitchListener listener;
    private int currentScreen;
    private int nextScreen = -1;
    private float lastMotionX;
    private boolean dragging;
    private int moveDirection;

    public HorizontalPager(Context context) {
        super(context);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
        this.listener = listener;
    }

    public View getPageView(int index) {
        return getChildAt(index);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public int getMoveDirection() {
        return moveDirection;
    }

    public void clearMoveDirection() {
        moveDirection = 0;
    }

    public void setCurrentScreen(int screen, boolean animate) {
        // With 5 children, 9 becomes 4 and -2 becomes 0; with none it becomes 0.
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        if (animate) {
            snapToScreen(screen);
        } else {
            currentScreen = screen;
            // Before the first layout the width is 0, so this scrolls to 0, and onLayout moves to
            // currentScreen once sized.
            scrollTo(screen * getWidth(), 0);
            if (listener != null) listener.onScreenSwitchedDirect(screen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With width 1080, child 2 spans 2160 to 3240, at its own measured height.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
        if (changed) scrollTo(currentScreen * width, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (nextScreen != -1) {
            currentScreen = nextScreen;
            nextScreen = -1;
            if (listener != null) listener.onScreenSwitched(currentScreen);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                // A touch landing while a snap animates is taken at once, so the pager catches the
                // page instead of a child.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastMotionX still holds the down position, so the first move in onTouchEvent
                // scrolls by the whole distance since the down.
                if (Math.abs(ev.getX() - lastMotionX) > touchSlop) dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // abortAnimation stops without a scrollTo; nextScreen stays set, so the next
                // computeScroll still commits it and notifies.
                if (!scroller.isFinished()) scroller.abortAnimation();
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastMotionX - x);
                lastMotionX = x;
                // A finger moving left gives a positive dx and direction 1, moving right gives -1,
                // and no change keeps the last value.
                moveDirection = dx < 0 ? -1 : dx > 0 ? 1 : moveDirection;
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                scrollTo(Math.max(0, Math.min(getScrollX() + dx, max)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                // Nearest screen by rounding: scrollX 1400 with width 1000 gives (1400 + 500) /
                // 1000 = 1.
                int target = getWidth() == 0 ? currentScreen : (getScrollX() + getWidth() / 2) / getWidth();
                // Positive velocity is a finger moving right, so a fast fling from screen 2 goes
                // to 1.
                if (velocity > SNAP_VELOCITY && currentScreen > 0) target = currentScreen - 1;
                else if (velocity < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) target = currentScreen + 1;
                snapToScreen(Math.max(0, Math.min(target, getChildCount() - 1)));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void snapToScreen(int screen) {
        nextScreen = screen;
        int delta = screen * getWidth() - getScrollX();
        // Duration is the distance in milliseconds, capped at 600: 200 px takes 200 ms and 1080 px
        // takes 600 ms, while zero distance finishes at once.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta), 600));
        invalidate();
    }
}
