/*
 * Wraps one shared MediaPlayer and relays its events to a single IMusicPlayListener. The expected
 * order is connectMediaPlayer, then setDataSource, then prepareAsync; playback starts by itself in
 * onPrepared, after a seek when resumeFromHistory is set. clear releases the player and drops the
 * prepared flag. A failure in setting the source, in preparing, or during playback goes through
 * clear, so the next use must reconnect first.
 */
package old.com.nhn.android.nbooks.musicplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class MusicPlayWorker implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {

    private MediaPlayer player;
	private String dataSource = "";
	/**
	 * Set true in onPrepared and false in clear; getCurrentPosition and getDuration return 0 while
	 * it is false.
	 */
	private boolean prepared;

    /**
     * One-shot flag that onPrepared uses to seek to the listener's position and then turns off.
     */
    private boolean resumeFromHistory = false;
	private IMusicPlayListener listener;
	private static MusicPlayWorker instance;
    /**
     * Math.round(0.5) rounds half up to 1, so this gives a volume of 1.0 on each channel.
     */
    private static final float fullVolume = Math.round(0.5);

	public static MusicPlayWorker getInstance() {
		if (instance == null) {
			instance = new MusicPlayWorker();
		}
		return instance;
	}
	
	
	/**
	 * Stop is called only while playing, and then reset and release free the player; nulling the
	 * field makes the next connectMediaPlayer build a fresh one. Exceptions are logged, not
	 * rethrown, and the prepared flag is cleared either way.
	 */
	public void clear()
	{
		DebugLogger.debug("MobileMusicPlayWorker", ">> clear()");
		if(this.player == null)
		{
			return;
		}
		try
		{
			DebugLogger.debug( "test", "musicPlayWorker clear start" );
			if(this.player.isPlaying())
			{
		        this.player.stop();
			}
			this.player.reset();
			this.player.release();
			this.player = null;
		}
		catch(Exception e)
		{
			DebugLogger.error( "test", "musicPlayWorker clear error" );
			e.printStackTrace();
		}
		
		this.setPrepared(false);
	}
	
	/**
	 * Does nothing if a player already exists, so a second call keeps the same player and its
	 * listeners.
	 */
	public void connectMediaPlayer()
	{
		DebugLogger.debug("MobileMusicPlayWorker", ">> connectMediaPlayer()");
        if (this.player == null) {
            this.player = new MediaPlayer();
            this.player.setOnErrorListener(this);
            this.player.setOnCompletionListener(this);
            this.player.setOnPreparedListener(this);
            this.player.setOnBufferingUpdateListener(this);
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
	}
	
	public int getCurrentPosition()
	{
	    if ((this.player) != null && isPrepared()) {
	        return this.player.getCurrentPosition();
	    }
	    return 0;
	}
	
	public String getDataSource()
	{
		return dataSource;
	}
	
	public int getDuration()
	{
        if ((this.player) != null && isPrepared()) {
            return this.player.getDuration();
        }
        return 0;
	}

    public boolean isResumeFromHistory()
    {
        return resumeFromHistory;
    }
	
	public boolean isPlaying()
	{
        if (player == null) {
            return false;
        }
        else {
            return player.isPlaying();
        }
	}
	
	public boolean isPrepared()
	{
		return prepared;
    }

    public void pause() {
        if ((player != null) && isPlaying()) {
            player.pause();
        }
    }

    public void play() {
        if((player!=null) && isPrepared() && !isPlaying())
        {
            player.start();
        }
    }
    
    /**
     * Needs a connected player with a source set; on failure clear releases the player, so the
     * caller must reconnect and set the source again.
     */
    public void prepareAsync()
    {
    	DebugLogger.debug("MobileMusicPlayWorker", ">> prepareAsync()");
    	try
    	{
    		this.player.prepareAsync();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		this.clear();
    	}
    }

    public void reset() {
        this.player.reset();
    }

    /**
     * The path is stored before the player call, so getDataSource still returns it even when the
     * call fails and clear has released the player.
     */
    public void setDataSource(String dataUrl) {
        DebugLogger.debug("MobileMusicPlayWorker", ">> setDataSource()");
        try {
            this.dataSource = dataUrl;
            this.player.setDataSource(dataUrl);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.clear();
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
            this.clear();
        }
        catch (IOException e) {
            e.printStackTrace();
            this.clear();
        }
    }

    public void setResumeFromHistory(boolean flag) {
        resumeFromHistory = flag;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        DebugLogger.debug("MobileMusicPlayWorker", ">> onBufferingUpdate(), percent = " + percent);
        listener.onBufferingUpdate(percent, false);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        DebugLogger.debug("MobileMusicPlayWorker", ">> onCompletion()");
        listener.onCompletion();
    }

    /**
     * The player is released before the listener hears of the error, and the listener's answer is
     * passed back to MediaPlayer, where true means the error was handled.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        DebugLogger.debug("MobileMusicPlayWorker", ">> onError()");
        clear();
        return listener.onError(what, extra);
    }

    /**
     * Marks the worker prepared before asking the listener for a seek position; the position is
     * read on every prepare but applied only when resuming from history.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        DebugLogger.debug("MobileMusicPlayWorker", ">> onPrepared()");
        setPrepared(true);
        int seekPosition = listener.getSeekPosition();
        if (resumeFromHistory) {
            DebugLogger.debug("MobileMusicPlayWorker", "++ isHistory");
            player.seekTo(seekPosition);
            resumeFromHistory = false;
        }
        player.start();
    }
	
	
	/**
	 * Must be set before the player prepares or reports events, because every callback calls the
	 * listener without a null check.
	 */
	public void setListener(IMusicPlayListener listener)
	{
		this.listener = listener;
	}
	
	
	public void setPrepared(boolean prepared)
	{
		this.prepared = prepared;
    }

    /**
     * Unmuting restores fullVolume rather than any earlier level; with no player it does nothing.
     */
    public void setMuted(boolean mute) {
        if (player == null) {
            return;
        }

        if (mute) {
            player.setVolume(0.0f, 0.0f);
        }
        else {
            player.setVolume(fullVolume, fullVolume);
        }
    }
	
	
}
