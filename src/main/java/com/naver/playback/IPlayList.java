/*
 * Contract that supplies the current, next and previous track items, and the item after playback
 * completes, from a playback context.
 */
package com.naver.playback;

public interface IPlayList {

    TrackItem onRequestCurrentTrackItem(PlaybackContext context);

    TrackItem onRequestNextTrackItem(PlaybackContext context);

    TrackItem onRequestPrevTrackItem(PlaybackContext context);

    TrackItem onPlayingCompletion(PlaybackContext context);
}
