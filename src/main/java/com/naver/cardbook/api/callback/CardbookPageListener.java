package com.naver.cardbook.api.callback;

/**
 * Page-level events, including scroll position against its maximum, link clicks and fullscreen
 * changes.
 */
public abstract interface CardbookPageListener
{
  public abstract void onPageSelected(int paramInt, boolean paramBoolean);

  public abstract void onPageOpened(int paramInt, boolean paramBoolean1, boolean paramBoolean2, String paramString);

  public abstract void onPageChanged(int paramInt);

  public abstract void onScrollChanged(int paramInt1, int paramInt2);

  public abstract void onProgressChanged2(int paramInt1, int paramInt2);

  public abstract void onLinkClicked(String paramString);

  public abstract void onFullscreenChanged(boolean paramBoolean);

  public default void onTouchUp(int x, int y) {}

  public default void sendClickEvent(String eventCode) {}
}
