/*
 * Defines the view side of a card book: a front and a back WebView, per-page content loading, and
 * setters for orientation, zoom, scroll, page and card index, media status and the listener.
 * CardbookListenerImpl registers itself through setListener and calls setCardIndex when a card
 * flips.
 */
package com.naver.cardbook.api;

import android.webkit.WebView;

import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.etc.CustomWebView;
import com.naver.cardbook.media.MediaStatus;

public abstract interface ViewContainer
{
  public abstract WebView getFrontView();

  public abstract WebView getBackView();

  public abstract void loadCardContent(int pageIndex, String url, boolean flip, boolean withoutCrop);

  public abstract void setOrientation(int pageIndex);

  public abstract void setListener(CardbookListener listener);

  public abstract void updateMediaStatus(MediaStatus status);

  public abstract void setZoomLevel(int pageIndex);

  public abstract void setCardIndex(int cardCount);

  public abstract void setScrollPosition(int pageIndex);

  public abstract void setPageIndex(int pageIndex);

  public abstract CustomWebView getCustomWebView();
}
