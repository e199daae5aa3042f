package com.naver.cardbook.api.callback;

import com.naver.cardbook.api.CardbookViewer;

/**
 * Card-level events: selection, readiness, flips and whether flipping is allowed.
 */
public abstract interface CardbookFileListener
{
  public abstract void onCardSelected(int paramInt);

  public abstract void onCardReady(int paramInt);

  public abstract void onViewerReady(CardbookViewer paramCardbookViewer, String[] paramArrayOfString);

  public abstract void onCardFlipped(int paramInt);

  public abstract void onAllowFlipChanged(boolean paramBoolean);

  // Reported by the repository manager while a card book loads and closes.
  public default void onTocLoaded(CardbookViewer viewer, String[] tocUris) {}

  public default void onListCardAvailable(boolean available) {}

  public default void onCardCountLoaded(int cardCount) {}

  public default void onLoadFinished(int result) {}

  public default void onCleanup(int result) {}
}
