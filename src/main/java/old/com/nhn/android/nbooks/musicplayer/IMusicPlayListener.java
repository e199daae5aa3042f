/*
 * Callbacks that MusicPlayWorker forwards its player events to, plus where resumed playback should
 * seek.
 */
package old.com.nhn.android.nbooks.musicplayer;

public interface IMusicPlayListener {
    boolean onError(int what, int extra);

    void onCompletion();

    void onBufferingUpdate(int percent, boolean forceExpire);

    int getSeekPosition();
}
