package com.naver.cardbook.api.callback;

/**
 * Media playback events: source, play, stop and error.
 */
public abstract interface CardbookMediaListener
{
  public abstract void onMediaSource(String paramString);

  public abstract void onMediaStop();

  public abstract void onMediaError(String paramString);

  public abstract void onMediaPlay();
}
