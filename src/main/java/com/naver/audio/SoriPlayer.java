/*
 * Defines the contract each playback engine implements. SoriPlayerManager builds players through
 * ISoriPlayerFactory, registers each one under getPlayerId(), attaches one EventListener through
 * setEventListener, and forwards control calls to whichever player is currently selected. The
 * EventListener callbacks report state, speed, item, queue, index, metadata and error changes.
 */
package com.naver.audio;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.CompositeTrack;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;

import java.util.HashMap;
import java.util.List;

public interface SoriPlayer {

	/**
	 * Only one listener slot exists per player: the manager installs a wrapper that drops events
	 * from players that are not currently selected.
	 */
	interface EventListener {
		void onPlaybackStateChanged(PlaybackSnapshot snapshot);

		void onPlaybackSpeedChanged(float speed);

		void onPlaybackItemChanged(PlaybackSnapshot snapshot);

		void onQueItemsChanged(List<? extends TrackItem> items);

		void onPlayIndexChanged(int index);

		void onMetadata(HashMap<String, String> metadata);

		void onError(PlaybackException error);
	}

	/**
	 * Play index value meaning that no queue position is set.
	 */
	int PLAY_INDEX_UNSET = -1;

	void setEventListener(EventListener listener);

	/**
	 * The id must be stable, because the manager uses it both as the registration key and to check
	 * whether the player is the selected one.
	 */
	String getPlayerId();

	void onSelected();

	void onDeselected();

	void open(TrackItem trackItem, boolean autoPlay);

	void open(CompositeTrack compositeTrack);

	void playTrackItem(long trackId);

	void play();

	void pause();

	void togglePlay();

	void stop(boolean immediateStop);

	void setSpeed(float speed);

	float getSpeed();

	void setVolume(float volume);

	float getVolume();

	void setPan(float pan);

	float getPan();

	long getDuration();

	long getPosition();

	void seek(long pos, boolean immediate);

	PlaybackSnapshot getPlaybackSnapshot();

	PlaybackSource getPlaybackSource();

	List<? extends TrackItem> getQueItems();

	int getPlayIndex();

	void setEffectParams(AudioEffectParams params);

	AudioEffectParams getEffectParams();

	void setLocalCacheEnabled(boolean enable);

	boolean isLocalCacheEnabled();

	void clearLocalCache();

	boolean setLoopRange(long startMs, long endMs);

	void clearLoopRange();

	LoopRange getLoopRange();

	void release();

	int getBufferingPercent();

	void updateMetadataSource(int type, String key, MetadataSource value);

	String dumpLogReportState();
}
