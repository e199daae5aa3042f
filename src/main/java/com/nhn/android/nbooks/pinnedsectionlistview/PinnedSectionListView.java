/*
 * Finds the section row at or above the first visible row on each scroll event. It keeps a
 * separately measured copy of that row and draws the copy over the list's top edge in
 * dispatchDraw. Scroll events reach an internal listener that also forwards them to the caller's
 * own listener. Row positions are adapter positions shifted past any header views.
 */
package com.nhn.android.nbooks.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose section rows (the view types the adapter marks as pinned) stay at the top
 * while their section scrolls: the section row of the first visible row is drawn over the list's
 * top edge, pushed up by the next section row as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /** Adapter that tells which of its view types are section rows. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener. setOnScrollListener stores it here instead of replacing the internal
     * scrollListener.
     */
    private OnScrollListener userScrollListener;
    private View pinnedView;
    /**
     * A value of -1 means no copy is shown, and pinnedView is null then as well.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or negative: how far the copy is pushed up so the next section row can take its place.
     */
    private int pinnedOffset;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // Registered through super so that the overridden setOnScrollListener does not store it as
        // the caller's listener.
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        // The adapter is unwrapped when header or footer views have been added, so the section
        // test still reaches the caller's adapter.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int listPosition) {
        // List positions count header views first. With 2 headers, list position 5 is adapter
        // position 3. Header and footer positions fall outside 0..getCount()-1 and are never
        // pinned.
        int position = listPosition - getHeaderViewsCount();
        return position >= 0 && position < adapter.getCount()
                && adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        PinnedSectionListAdapter adapter = pinnedAdapter();
        if (adapter == null || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        int section = -1;
        // Walks back from the first visible row to the nearest section row, stopping before the
        // headers.
        for (int p = firstVisibleItem; p >= getHeaderViewsCount(); p--) {
            if (isPinned(adapter, p)) {
                section = p;
                break;
            }
        }
        // The section row itself at the top needs no copy above it.
        if (section < 0 || (section == firstVisibleItem && getChildAt(0) != null && getChildAt(0).getTop() >= 0)) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // The copy is rebuilt only when the section changes, from a fresh getView with no view to
        // reuse. It is measured to the list's inner width and its own natural height.
        if (section != pinnedPosition || pinnedView == null) {
            View view = adapter.getView(section - getHeaderViewsCount(), null, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        // Only the first section row found below the top is checked. For example, with a copy 40
        // px tall and the next section row's top at 25, the offset is 25 - 40 = -15, so the copy
        // is drawn 15 px higher.
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinned(adapter, firstVisibleItem + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < pinnedView.getHeight()) {
                    pinnedOffset = next.getTop() - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            canvas.save();
            // Drawn after the rows, so the copy covers them. It is shifted by the list's padding
            // plus the push offset.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }
}
