package com.naver.cardbook.api.callback;

/**
 * Media playback events: source, play, stop and error.
 */
public abstract interface CardbookMediaListener
{
  public abstract void onMediaSource(String source);

  public abstract void onMediaStop();

  public abstract void onMediaError(String paramString);

  public abstract void onMediaPlay();

  // Called by the card views and the audio player; no-ops unless the listener takes them.
  public default void playVideo(String videoUrl) {}

  public default void onAudioPlay(String audioUrl) {}

  public default void onAudioPause() {}

  public default void onAudioStop() {}
}
