package com.nhn.android.inappwebview.listeners;

import android.view.View;

/**
 * What a toolbar that hides on scroll reads from and sets on its web view.
 */
public interface ToolbarHideTrigger {
    int computeVerticalScrollOffsetFromTrigger();

    int getMaxScroll();

    int getNativeScrollY();

    int getVisibleTitleHeight();

    void setScrollChangeListener(OnWebViewScrollChangedListener listener);

    void setToolbarOnTouchListener(View.OnTouchListener listener);
}
