/*
 * Shows adapter rows side by side in a sideways-scrolling strip. A GestureDetector turns drags and
 * flings into a scroll offset, and a Scroller animates flings through computeScroll. Each scroll
 * change asks for a new layout, and onLayout places every row shifted left by that offset.
 * onLayout also works out how far the strip may scroll. When the adapter's data changes, all rows
 * are dropped and rebuilt on the next layout. A single tap is matched against the row bounds and
 * reported to the item click listener.
 */
package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its rows out side by side and scrolls sideways: rows come from the adapter,
 * are measured at the list's height, and a tap on a row goes to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * How far, in pixels, the rows are shifted left. scrollTo keeps it between 0 and maxScrollX.
     */
    private int scrollX;
    /**
     * Stays at Integer.MAX_VALUE until the first layout with an adapter, so until then scrolling
     * is bounded only at 0.
     */
    private int maxScrollX = Integer.MAX_VALUE;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Any change or invalidation of the data drops every row and scrolls back to the start.
     * onLayout then builds the rows again from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling so the rows stay under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so scrollX grows and the rows
                // move left with it.
                scrollTo(scrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A swipe to the left has a negative velocityX but must raise scrollX, hence the
                // sign flip. The fling is bounded to 0..maxScrollX, and computeScroll steps it
                // frame by frame.
                scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onLayout creates one child per adapter position in order, so the child index is
                // also the adapter position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null) {
                            listener.onItemClick(HorizontalListView.this, child, i, adapter.getItemId(i));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Moving the observer stops the old adapter's changes from resetting this list.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    private void reset() {
        removeAllViewsInLayout();
        scrollX = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void scrollTo(int x) {
        scrollX = Math.max(0, Math.min(x, maxScrollX));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // While a fling is running, each frame moves to the scroller's position and asks for
        // another frame. When the fling ends, the loop stops.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        // An UNSPECIFIED width lets each row take its own natural width. The AT_MOST height caps
        // it at the list's height.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        // Rows are made once per data set and kept; a change of data builds them again.
        if (getChildCount() != count) {
            removeAllViewsInLayout();
            for (int i = 0; i < count; i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        // The first row starts at -scrollX, and each following row is placed right after the
        // previous one.
        int x = -scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthSpec, heightSpec);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Total row width minus the visible width, never below 0. For example, three rows 100 wide
        // in a 250-wide list with scrollX 20 end at x = 280, giving 280 + 20 - 250 = 50.
        maxScrollX = Math.max(0, x + scrollX - (right - left));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first. The gesture detector still sees every event, and the event
        // counts as handled if either side used it.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
