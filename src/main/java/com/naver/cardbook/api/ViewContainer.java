package com.naver.cardbook.api;

import android.webkit.WebView;

import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.etc.CustomWebView;
import com.naver.cardbook.media.MediaStatus;

/**
 * Front and back web views for a card. The listener wrapper registers itself here and pushes the
 * card index on each flip.
 */
public abstract interface ViewContainer
{
  public abstract WebView getFrontView();

  public abstract WebView getBackView();

  public abstract void loadCardContent(int paramInt1, String paramString, boolean paramBoolean1, boolean paramBoolean2);

  public abstract void setOrientation(int paramInt);

  public abstract void setListener(CardbookListener paramCardbookListener);

  public abstract void updateMediaStatus(MediaStatus paramMediaStatus);

  public abstract void setZoomLevel(int paramInt);

  public abstract void setCardIndex(int paramInt);

  public abstract void setScrollPosition(int paramInt);

  public abstract void setPageIndex(int paramInt);

  public abstract CustomWebView getCustomWebView();
}
