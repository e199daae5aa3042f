/*
 * Combines the UI rendering, lifecycle and zoom contracts with touch handling and a page
 * transition type setting.
 */
package com.naver.epub.api;

import android.view.MotionEvent;
import android.view.View;

public interface EPubRenderer extends EPubUIRendering, EPubRenderingLifeCycle, EPubZoomedRendering {
  void setOnTouchListener(View.OnTouchListener onTouchListener);
  
  boolean handleTouchEvent(MotionEvent evt);
  
  void setTransitionType(int transitionType);
}
