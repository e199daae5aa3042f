/*
 * Wraps one Android MediaPlayer behind a singleton created on first use and forwards its callbacks
 * to one IMusicPlayListener. The expected order is connectMediaPlayer, then setDataSource, then
 * prepareAsync. onPrepared marks the worker prepared, asks the listener for a seek position, seeks
 * there only when the history flag is set, and starts playback. clear stops, resets and releases
 * the player and drops it, so connectMediaPlayer must run again before the next setDataSource.
 * Failures in setting the source or preparing, and player errors, all end in clear.
 */
package com.nhn.android.nbooks.musicplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.IOException;

public class MusicPlayWorker implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "MobileMusicPlayWorker";
    
    private static MusicPlayWorker instance = null;
    
    public static final int ASYNCTASK_DELAY_TIME = 500;
    
    /**
     * Must be set before any player callback fires, because the callbacks below call it without a
     * null check.
     */
    private IMusicPlayListener listener;

    /**
     * Math.round(0.5) returns the long 1, so the unmuted volume is 1.0f on both channels.
     */
    private static final float MEDIA_VOLUME_UNIT = Math.round(0.5);
    
    private MediaPlayer mediaPlayer;
    /**
     * Set to true by onPrepared and to false by clear; until it is true, play does nothing and
     * getDuration and getCurrentPosition return 0.
     */
    private boolean isPrepared;
    
    private String playUrl = "";
    
    /**
     * A one-shot flag: onPrepared reads it, seeks, and resets it to false.
     */
    private boolean isHistory = false;
    
    
    public static MusicPlayWorker getSingleton() {
        if (instance == null) {
            instance = new MusicPlayWorker();
        }
        return instance;
    }
    
    public void setMediaPlayerStateListener(IMusicPlayListener listener) {
        this.listener = listener;
    }
    
    public void setPrepared(boolean prepared) {
        isPrepared = prepared;
    }

    public boolean isPrepared() {
        return isPrepared;
    }
    
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isPlaying();
        }
    }
    public void play() {
        // Starts only a prepared player that is not already playing, so a second call has no
        // effect.
        if(mediaPlayer != null && isPrepared() && !isPlaying()) {
            mediaPlayer.start();
        }
    }
    public void pause() {
        if(mediaPlayer != null && isPlaying()) {
            mediaPlayer.pause();
        }
    }
    
    public int getDuration() {
        if (mediaPlayer != null && isPrepared()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }
    
    public int getCurrentPosition() {
        if (mediaPlayer != null && isPrepared()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }
    
    public void setVolume(boolean setMute) {
        if(mediaPlayer != null){
            if(setMute == true){
                mediaPlayer.setVolume(0.0f, 0.0f);
            } else {
                mediaPlayer.setVolume(MEDIA_VOLUME_UNIT, MEDIA_VOLUME_UNIT);
            }
        }
    }
    
    /**
     * Requires a player created by connectMediaPlayer and not yet cleared.
     */
    public void reset() {
        mediaPlayer.reset();
    }
    
    public void setDataSource(String url){
        DebugLogger.i(TAG, ">> setDataSource()");
        try {
            // The URL is stored before the call, so getDataSource still returns it if setting the
            // source fails and clear runs.
            playUrl = url;
            mediaPlayer.setDataSource(playUrl);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Any failure releases the player, and connectMediaPlayer must run again before the
            // next attempt.
            clear();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            clear();
        } catch (IOException e) {
            e.printStackTrace();
            clear();
        }
    }
    
    public String getDataSource(){
        return playUrl;
    }
    
    
    public void prepareAsync(){
        DebugLogger.i(TAG, ">> prepareAsync()");
        try {
            // Returns at once; the outcome arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            clear();
        }
    }
    
    public boolean seekToMedia(int totalSize, int percent) {
        DebugLogger.i(TAG, ">> seekToMedia()");
        boolean isSuccess = false; 
        if(mediaPlayer != null){
            // The product and division are done in int before the float conversion: totalSize
            // 12345 and percent 33 give 407385 / 100 = 4073, and Math.round keeps 4073.
            float step = totalSize * percent / 100;
            int progressStatus = Math.round(step);
            mediaPlayer.seekTo(progressStatus);
            // Reports true whenever a player exists, whether or not it is prepared.
            isSuccess = true;
        }
        return isSuccess;
    }
    
    public void clear(){
        DebugLogger.i(TAG, ">> clear()");
        if(mediaPlayer != null){
            try {
                DebugLogger.i("test", "musicPlayWorker clear start");
                // If any of these steps throws, the exception is printed and the field keeps its
                // current value, but prepared is still set to false below.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                DebugLogger.e("test", "musicPlayWorker clear error");
                e.printStackTrace();
            }
            setPrepared(false);
        }
    }
    
    public void connectMediaPlayer() {
        DebugLogger.i(TAG, ">> connectMediaPlayer()");
        // Does nothing if a player already exists, so repeated calls keep the same player and its
        // listeners.
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }
    
    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }
    
    public boolean isHistory() {
        return isHistory;
    }
    
    @Override
    public void onPrepared(MediaPlayer player) {
        DebugLogger.i(TAG, ">> onPrepared()");
        setPrepared(true);
        // The listener's value is used only when isHistory is true; otherwise playback starts
        // without a seek.
        int seekProgress = listener.onPrepared();
        if(isHistory == true){
            DebugLogger.i(TAG, "++ isHistory");
            player.seekTo(seekProgress);
            isHistory = false;
        }
        // Starts directly, without the prepared and playing checks that play applies.
        player.start();
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLogger.i(TAG, ">> onError()");
        // The player is released before the listener is told; the listener's answer goes back to
        // MediaPlayer as whether the error was handled.
        clear();
        return listener.onError(what, extra);
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        DebugLogger.i(TAG, ">> onBufferingUpdate(), percent = " + percent);
        // Always passes false as the isHistory argument, whatever the history flag holds.
        listener.onBufferingUpdate(percent, false);
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugLogger.i(TAG, ">> onCompletion()");
        listener.onCompletion();
    }
    
}
