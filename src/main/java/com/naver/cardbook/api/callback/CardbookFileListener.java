/*
 * Declares callbacks for card selection, card and viewer readiness, flips and allow-flip changes,
 * which every implementor must provide, plus five load and cleanup events that default to doing
 * nothing. CardbookListenerImpl relays each one onto the UI thread.
 */
package com.naver.cardbook.api.callback;

import com.naver.cardbook.api.CardbookViewer;

public abstract interface CardbookFileListener
{
  public abstract void onCardSelected(int result);

  public abstract void onCardReady(int cardIndex);

  public abstract void onViewerReady(CardbookViewer paramCardbookViewer, String[] paramArrayOfString);

  public abstract void onCardFlipped(int cardCount);

  public abstract void onAllowFlipChanged(boolean allowFlip);

  // Reported by the repository manager while a card book loads and closes.
  public default void onTocLoaded(CardbookViewer viewer, String[] tocUris) {}

  public default void onListCardAvailable(boolean available) {}

  public default void onCardCountLoaded(int cardCount) {}

  public default void onLoadFinished(int result) {}

  public default void onCleanup(int result) {}
}
