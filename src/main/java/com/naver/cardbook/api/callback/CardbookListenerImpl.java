/*
 * Wraps a CardbookListener so that every callback reaches it on the Activity's UI thread: each
 * method hands a Runnable to runOnUiThread, and the Runnable calls the wrapped listener with the
 * same arguments. Construction also registers the wrapper with the ViewContainer, so events the
 * container raises pass through here first. Only card flips touch the container on the way,
 * setting its card index before the listener hears of the flip. Two load events are rerouted to
 * other callbacks rather than forwarded under their own names.
 */
package com.naver.cardbook.api.callback;

import android.app.Activity;

import com.naver.cardbook.api.CardbookViewer;
import com.naver.cardbook.api.ViewContainer;

public class CardbookListenerImpl
  implements CardbookListener
{
  /**
   * Receiver of every relayed callback; it is not null-checked, so a null here fails only when the
   * Runnable runs on the UI thread.
   */
  private CardbookListener listener;
  /**
   * Supplies the UI thread; a null activity fails at the call itself, before anything is posted.
   */
  private Activity activity;
  /**
   * May be null, in which case no registration happens and flips skip the card index update.
   */
  private ViewContainer viewContainer;

  public CardbookListenerImpl(CardbookListener listener, Activity activity, ViewContainer viewContainer)
  {
    this.listener = listener;
    this.activity = activity;
    this.viewContainer = viewContainer;

    // Registering hands out this before the constructor returns, which is why all three fields are
    // assigned first.
    if (viewContainer != null)
      viewContainer.setListener(this);
  }

  /**
   * Static accessors the anonymous Runnables use to read the wrapper's fields.
   */
  static CardbookListener listenerOf(CardbookListenerImpl impl)
  {
    return impl.listener;
  }

  static ViewContainer viewContainerOf(CardbookListenerImpl impl)
  {
    return impl.viewContainer;
  }

  public void onMediaStop()
  {
    // runOnUiThread runs the Runnable at once when already on the UI thread and otherwise queues
    // it; queued calls from one thread run in order, but an immediate call can run before earlier
    // queued ones.
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onMediaStop();
      }
    });
  }

  public void onMediaPlay()
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onMediaPlay();
      }
    });
  }

  public void onPageChanged(int pageNumber)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onPageChanged(pageNumber);
      }
    });
  }

  public void onCardFlipped(int cardIndex)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run() {
        // The container is updated first, so it already shows the new index when the listener is
        // called; a null container is skipped.
        if (CardbookListenerImpl.viewContainerOf(CardbookListenerImpl.this) != null)
          CardbookListenerImpl.viewContainerOf(CardbookListenerImpl.this).setCardIndex(cardIndex);
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onCardFlipped(cardIndex);
      }
    });
  }

  public void onMediaSource(String source)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onMediaSource(source);
      }
    });
  }

  public void onProgressChanged2(int currentPage, int totalPage)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onProgressChanged2(currentPage, totalPage);
      }
    });
  }

  public void onScrollChanged(int pos, int max)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // pos and max are passed unchanged; no clamping of pos against max happens here.
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onScrollChanged(pos, max);
      }
    });
  }

  public void onFullscreenChanged(boolean isFullscreen)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onFullscreenChanged(isFullscreen);
      }
    });
  }

  public void onCardSelected(int cardIndex)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onCardSelected(cardIndex);
      }
    });
  }

  public void onMediaError(String error)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onMediaError(error);
      }
    });
  }

  public void onCardReady(int cardIndex)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onCardReady(cardIndex);
      }
    });
  }

  public void onAllowFlipChanged(boolean allowFlip)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onAllowFlipChanged(allowFlip);
      }
    });
  }

  public void onViewerReady(CardbookViewer cardbookViewer, String[] wordsInsideOfPage)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // The array reference itself is handed on, so changes the caller makes to it before the UI
        // thread runs are seen by the listener.
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onViewerReady(cardbookViewer, wordsInsideOfPage);
      }
    });
  }

  public void onPageSelected(int pageNumber, boolean isSearchResult)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onPageSelected(pageNumber, isSearchResult);
      }
    });
  }

  public void onPageOpened(int cardIndex, boolean front, boolean isSearchResult, String searchQuery)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // All four arguments keep their positions when passed on.
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onPageOpened(cardIndex, front, isSearchResult, searchQuery);
      }
    });
  }

  public void onLinkClicked(String link)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onLinkClicked(link);
      }
    });
  }

  /**
   * final is needed only for capture by the inner class; the methods without it capture
   * effectively final parameters the same way.
   */
  public void playVideo(final String videoUrl)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).playVideo(videoUrl);
      }
    });
  }

  public void onAudioPlay(final String audioUrl)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onAudioPlay(audioUrl);
      }
    });
  }

  public void onAudioPause()
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onAudioPause();
      }
    });
  }

  public void onAudioStop()
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onAudioStop();
      }
    });
  }

  public void onTouchUp(final int x, final int y)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // Coordinates are forwarded as given, with no conversion between units.
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onTouchUp(x, y);
      }
    });
  }

  public void sendClickEvent(final String eventCode)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).sendClickEvent(eventCode);
      }
    });
  }

  public void onTocLoaded(final CardbookViewer viewer, final String[] tocUris)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onTocLoaded(viewer, tocUris);
      }
    });
  }

  public void onListCardAvailable(final boolean available)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onListCardAvailable(available);
      }
    });
  }

  // the repository's card count is what onCardFlipped takes: it sizes the container's pages and the viewer's range
  public void onCardCountLoaded(final int cardCount)
  {
    onCardFlipped(cardCount);
  }

  // the load's result is what onCardSelected takes
  public void onLoadFinished(final int result)
  {
    // Reaches the wrapped listener through onCardSelected's own UI-thread hop, not a separate one.
    onCardSelected(result);
  }

  public void onCleanup(final int result)
  {
    this.activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // Forwarded under its own name, unlike the count and finish events above.
        CardbookListenerImpl.listenerOf(CardbookListenerImpl.this).onCleanup(result);
      }
    });
  }
}
