package com.nhn.android.nbooks.musicplayer;

/**
 * Receives MediaPlayer events relayed by MusicPlayWorker. onError is called only after the worker
 * has released its player.
 */
public interface IMusicPlayListener {

    /** Called to indicate an error. */
    public boolean onError(int what, int extra);

    /** Called to update status in buffering a media stream. */
    public void onBufferingUpdate(int percent, boolean isHistory);

    /** Called when the end of a media source has been reached during playback. */
    public void onCompletion();
    
    /** Called when the media source is ready for playback; returns the position to seek to. */
    public int onPrepared();
    
    public void onPlayAlready(int progress, boolean setPrepared);
    
}
