/*
 * Declares page-level callbacks, which implementors must provide: selection, opening, change
 * events, scroll position against a maximum, progress, link clicks and fullscreen changes.
 * Touch-up and click events default to doing nothing.
 */
package com.naver.cardbook.api.callback;

public abstract interface CardbookPageListener
{
  public abstract void onPageSelected(int paramInt, boolean paramBoolean);

  public abstract void onPageOpened(int page, boolean showingBack, boolean allowFlip, String bookmarkUrl);

  public abstract void onPageChanged(int event);

  public abstract void onScrollChanged(int position, int max);

  public abstract void onProgressChanged2(int paramInt1, int paramInt2);

  public abstract void onLinkClicked(String url);

  public abstract void onFullscreenChanged(boolean isFullscreen);

  public default void onTouchUp(int x, int y) {}

  public default void sendClickEvent(String eventCode) {}
}
