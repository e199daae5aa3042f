/*
 * Vertical scroll thumb for a RecyclerView that both follows the list and drives it. On attach it
 * finds the list by an id read from its attributes and listens to its scrolls, turning the
 * scrolled pixel distance into a thumb Y position. Dragging the thumb maps its relative Y back to
 * an adapter position. Heights are estimated from the first visible child, so items are treated as
 * equally tall. The thumb slides sideways through the animatable offsetX property, and a Handler
 * hides it two seconds after scrolling or dragging stops.
 */
package com.naver.series.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.nhn.android.nbooks.R;


/**
 * RecyclerView의 스크롤바를 간편하게 기능을 추가할 수 있도록 하는 클래스.
 */
public class FastScroller extends LinearLayout {

    /**
     * Handler bound to the looper of the thread that builds this view; it only carries
     * hideRunnable.
     */
    private final Handler handler = new Handler();

    /**
     * Measurements of the first visible child, refilled by updateItemInfo; -1 positions and a zero
     * height mean no usable child.
     */
    private final ItemInfo itemInfo = new ItemInfo();

    /**
     * True once showThumb runs and false after the hide animation ends, so hideThumb and
     * hideRunnable do nothing while already hidden.
     */
    private boolean hideEnabled = true;
    private View thumbView;
    private RecyclerView recyclerView;
    private boolean isDragging;
    private int thumbViewId;
    /**
     * Current X of the thumb as set through offsetX: 0 when shown, the thumb's width when hidden.
     */
    private int offset;
    /**
     * Raw screen Y of the previous touch event, so each ACTION_MOVE moves the thumb only by the
     * change since then.
     */
    private float lastTouchY;
    private Animator showAnimator;
    private Animator hideAnimator;
    private ScrollerDraggingListener draggingListener;

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FastScroller);
        // Integer.MIN_VALUE marks the attribute as absent; findRecyclerView then does nothing and
        // setRecyclerView must be called instead.
        thumbViewId = typedArray.getResourceId(0, Integer.MIN_VALUE);
        typedArray.recycle();

        // Lets the thumb still draw where setX moves it outside this view's bounds.
        setClipChildren(false);
        setThumbViewProvider(new DefaultThumbViewProvider());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finding the list needs the parent, so the lookup waits until the view is attached.
        findRecyclerView();
    }

    public interface ScrollerDraggingListener {
        void onDragStarted();
    }

    public interface ThumbViewProvider {
        View createThumbView(ViewGroup parent);
    }

    public void setScrollerDraggingListener(ScrollerDraggingListener scrollerDraggingListener) {
        this.draggingListener = scrollerDraggingListener;
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the delay runs out, because a drag may have begun after the hide
            // was posted.
            if (hideEnabled && !isDragging) {
                hideThumb();
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                showThumb();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canShowThumb is false while dragging, so during a drag the thumb follows the finger
            // and not the list.
            updateItemInfo();
            if (canShowThumb()) {
                updateThumbPosition();
            }

            // 아래 방향으로 스크롤할 때만 thumb를 다시 보이게 함
            if (dy < 1) {
                return;
            }
            // Reached only when dy is 1 or more; upward scrolls neither bring back a GONE scroller
            // nor restart the hide timer.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            postAutoHide();
        }
    };

    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Keeps ancestors from taking over the gesture while the thumb is touched.
            requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isDragging = true;
                lastTouchY = event.getRawY();

                if (draggingListener != null) {
                    draggingListener.onDragStarted();
                }
                // Returning true for ACTION_DOWN is what makes the later MOVE and UP events arrive
                // here.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Example: lastTouchY 500 and a raw Y of 530 give movedY 30, so the thumb moves 30
                // px down before clamping and the list jumps to match.
                float movedY = event.getRawY() - lastTouchY;
                setThumbPosition(movedY);
                setRecyclerViewPosition(getRelativeThumbPosition());
                lastTouchY = event.getRawY();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                isDragging = false;
                postAutoHide();
                return true;
            }
            return false;
        }
    };

    private void updateItemInfo() {
        if (!hasAdapter()) {
            return;
        }

        // Reset first so an early return leaves the no-child values instead of stale ones.
        itemInfo.firstVisiblePosition = -1;
        itemInfo.itemHeight = 0;
        itemInfo.firstItemOffset = -1;

        if (recyclerView.getAdapter().getItemCount() == 0 || getChildCount() == 0) {
            return;
        }

        View childView = recyclerView.getChildAt(0);

        if (childView == null) { // 첫 자식 뷰가 없으면 중단
            return;
        }

        itemInfo.firstVisiblePosition = recyclerView.getChildAdapterPosition(childView);
        // Includes decorations: a 100 px child with 4 px top and bottom decorations counts as 108
        // px.
        itemInfo.itemHeight =
                childView.getHeight()
                        + recyclerView.getLayoutManager().getTopDecorationHeight(childView)
                        + recyclerView.getLayoutManager().getBottomDecorationHeight(childView);
        // Negative when the first item is partly scrolled above the list's top.
        itemInfo.firstItemOffset =
                recyclerView.getLayoutManager().getDecoratedTop(childView)
                        - ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).topMargin;
    }

    private void updateThumbPosition() {
        if (!hasAdapter() || thumbView == null) {
            return;
        }

        int availableScrollHeight = getAvailableScrollHeight();
        // Example: first visible position 10, item height 108 and firstItemOffset -40 give 1080 +
        // 40 = 1120 px scrolled.
        int scrolledPx = getItemOffset(itemInfo.firstVisiblePosition) - itemInfo.firstItemOffset;
        // Continuing the example: 100 items make 10800 px, and with 1800 px visible, 9000 px can
        // scroll, so proportion is about 0.124. An 1800 px track with an 80 px thumb leaves 1720
        // px, which puts the thumb near y 214. A zero scroll height gives 0, and a negative one
        // from a short list is clamped to 0.
        float proportion = (availableScrollHeight != 0) ? (float) scrolledPx / availableScrollHeight : 0f;
        float y = proportion * (getHeight() - thumbView.getHeight());
        thumbView.setY(clamp(0, getHeight() - thumbView.getHeight(), y));
    }

    private int getAvailableScrollHeight() {
        if (!hasAdapter()) {
            return 0;
        }
        int visibleHeight = recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        return getTotalHeight() - visibleHeight;
    }

    private int getTotalHeight() {
        if (!hasAdapter()) {
            return 0;
        }
        recyclerView.getAdapter();
        // Every item is assumed to be as tall as the first visible one.
        return recyclerView.getAdapter().getItemCount() * itemInfo.itemHeight;
    }

    private boolean canShowThumb() {
        return thumbView != null && !isDragging && recyclerView.getChildCount() > 0;
    }

    private boolean hasAdapter() {
        return (recyclerView != null && recyclerView.getAdapter() != null);
    }

    private void postAutoHide() {
        // Removing first keeps a single pending hide and restarts the two-second count on each
        // call.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 2000L);
    }

    private int getItemOffset(int itemPos) {
        if (!hasAdapter()) {
            return 0;
        }

        recyclerView.getAdapter();
        return (itemPos * itemInfo.itemHeight);
    }

    private float clamp(float min, float max, float value) {
        return Math.min(Math.max(min, value), max);
    }

    private void setOffset(int offset) {
        // Skips repeated values; offset is applied as the thumb's absolute X within this view.
        if (thumbView != null && this.offset != offset) {
            this.offset = offset;
            thumbView.setX(offset);
        }
    }

    private void setRecyclerViewPosition(float relativeY) {
        if (!hasAdapter()) {
            return;
        }

        // Stops any fling so it does not carry the list away from the jump target.
        recyclerView.stopScroll();

        updateItemInfo();
        recyclerView.getAdapter();
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Works out to relativeY times itemCount, truncated. For 100 items, 0.5 gives 50, and 1.0
        // gives 100, which the next line caps to 99.
        int targetPos = (int) (relativeY / (1f / itemCount));
        targetPos = (targetPos >= itemCount) ? itemCount - 1 : targetPos;

        recyclerView.scrollToPosition(targetPos);
    }

    private void setThumbPosition(float offset) {
        if (thumbView == null) {
            return;
        }

        float y = thumbView.getY() + offset;
        // Keeps the thumb between the top and bottom of this view.
        thumbView.setY(clamp(0, getHeight() - thumbView.getHeight(), y));
    }

    private void findRecyclerView() {
        if (recyclerView != null) {
            return;
        }
        if (thumbViewId == Integer.MIN_VALUE) {
            return;
        }
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        View recyclerView = ((ViewGroup) getParent()).findViewById(thumbViewId);
        // A missing view also fails this check and throws.
        if (!(recyclerView instanceof RecyclerView)) {
            throw new AssertionError("recyclerViewId must be type of RecyclerView.");
        }
        setRecyclerView((RecyclerView) recyclerView);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Passing null drops the list reference; the scroll listener is added only to a non-null
        // list.
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public float getRelativeThumbPosition() {
        if (thumbView == null) {
            return 0f;
        }
        float y = thumbView.getY();
        // Example: a thumb at y 430 on a 1720 px track gives 0.25.
        return clamp(0f, 1f, y / (getHeight() - thumbView.getHeight()));
    }

    public void setRelativeThumbPosition(float position) {
        if (thumbView == null) {
            return;
        }
        // Places the thumb at position times the track height, clamped to the track, then scrolls
        // the list to the matching item.
        thumbView.setY(clamp(0, getHeight() - thumbView.getHeight(), (getHeight() - thumbView.getHeight()) * position));
        setRecyclerViewPosition(getRelativeThumbPosition());
    }

    public void setThumbViewProvider(ThumbViewProvider thumbViewProvider) {
        // Drops any previous thumb; if the provider returns null the scroller stays empty and the
        // thumb-dependent methods return early.
        removeAllViews();

        thumbView = thumbViewProvider.createThumbView(this);
        if (thumbView != null) {
            thumbView.setOnTouchListener(touchListener);
            addView(thumbView);
        }
    }

    /**
     * 200ms 후 아이템 정보와 thumb 위치를 다시 계산함.
     */
    public void refreshDelayed() {
        // Posted on this view rather than through handler, so postAutoHide never cancels it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateItemInfo();
                updateThumbPosition();
            }
        }, 200);
    }

    public void showThumb() {
        // Cancels a pending auto-hide; showing posts no new one, because the scroll and touch
        // paths do that.
        handler.removeCallbacks(hideRunnable);
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        // ObjectAnimator reaches setOffsetX and getOffsetX through this name; animating to 0 puts
        // the thumb at the left edge.
        showAnimator = ObjectAnimator.ofInt(this, "offsetX", 0);
        showAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        showAnimator.setDuration(200);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showAnimator = null;
            }
        });
        showAnimator.start();

        hideEnabled = true;
    }

    public void hideThumb() {
        if (hideEnabled && !isDragging) {

            if (hideAnimator != null) {
                hideAnimator.cancel();
            }

            // Slides the thumb right by its own width over 200 ms.
            hideAnimator = ObjectAnimator.ofInt(this, "offsetX", thumbView.getWidth());
            hideAnimator.setInterpolator(new FastOutLinearInInterpolator());
            hideAnimator.setDuration(200);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hideAnimator = null;
                    hideEnabled = false;
                }
            });
            hideAnimator.start();
        }
    }

    @Keep
    public int getOffsetX() {
        return offset;
    }

    @Keep
    public void setOffsetX(int offset) {
        setOffset(offset);
    }

    private class ItemInfo {
        int firstVisiblePosition;
        int itemHeight;
        int firstItemOffset;
    }

    /**
     * The thumb of the end page's scroller: the scrollbar image at its own size.
     */
    private static class DefaultThumbViewProvider implements ThumbViewProvider {
        @Override
        public View createThumbView(ViewGroup parent) {
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            thumb.setImageResource(R.drawable.ic_scrollbar);
            return thumb;
        }
    }
}
