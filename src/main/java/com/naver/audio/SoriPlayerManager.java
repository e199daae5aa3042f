/*
 * Process-wide entry point for playback, built as an enum singleton. On first use, the constructor
 * builds every player from the extension's factories, registers each one with the impl under its
 * id, and selects the default player. Nearly every public call takes playerLock, resolves the
 * current player id, and delegates to the impl for that player. Player events pass through a
 * per-player wrapper that forwards them to the listener holder only while that player is selected.
 * Changing the selection posts a listener notification to the main thread and sends a
 * PLAYER_CHANGED broadcast to the configured receiver.
 */
package com.naver.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.naver.audio.utils.CollectionUtils;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.CompositeTrack;
import com.naver.playback.IPlaybackEventReceiver;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;

import java.util.HashMap;
import java.util.List;

public enum SoriPlayerManager implements SoriPlayerHost {
	/**
	 * Enum singleton: the constructor runs once, on first access to INSTANCE.
	 */
	INSTANCE;

	private static final boolean DEBUG_TRACE_CALLER = false;

	/**
	 * Fan-out target for all events; it has its own lock, so register and unregister do not take
	 * playerLock.
	 */
	private SoriPlayerManagerEventListenerHolder listenerHolder;

	/**
	 * Holds the registered players and the current selection; every access to it below happens
	 * under playerLock.
	 */
	private final SoriPlayerManagerImpl playerMgrImpl;

	/**
	 * Guards the impl's player map and selection, so reading the current id and calling the player
	 * form one atomic step.
	 */
	private final Object playerLock = new Object();

	public interface EventListener extends SoriPlayer.EventListener {
		/*
		 * Selected player.getPlayerId() is changed
		 * @param playerId selected player id.
		 */
		void onSelectedPlayerChanged(String playerId);
	}

	/*
	 * Singleton private constructor.
	 */
	SoriPlayerManager() {
		PlaybackLogger.i("SoriPlayerManager initialized..");

		// Runs before the impl is created and the extension is read below.
		Sori.ensureInitialized();

		playerMgrImpl = new SoriPlayerManagerImpl();

		listenerHolder = new SoriPlayerManagerEventListenerHolder();

		/*
			Register the players built by the extension's factories.
		 */
		synchronized (playerLock) {
			final SoriExtension playerExtension = Sori.getSoriExtension();
			final List<ISoriPlayerFactory> playerFactories = playerExtension.getSoriPlayerFactories();

			// Each factory receives this manager as its host, so a player can itself call
			// setCurrentPlayer or resetDefaultPlayer.
			for (ISoriPlayerFactory playerFactory : playerFactories) {
				final SoriPlayer player = playerFactory.build(SoriPlayerManager.this);

				// The wrapper captures its own player, so each callback can check whether that
				// player is currently selected.
				player.setEventListener(new SoriPlayer.EventListener() {
					@Override
					public void onPlaybackStateChanged(PlaybackSnapshot snapshot) {
						// The same check guards every callback: an event from a player that is not
						// selected is dropped, so listeners only hear from the current player.
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyPlaybackStateChanged(snapshot);
						}
					}

					@Override
					public void onPlaybackSpeedChanged(float speed) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyPlaybackSpeedChanged(speed);
						}
					}

					@Override
					public void onPlaybackItemChanged(PlaybackSnapshot snapshot) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyPlaybackItemChanged(snapshot);
						}
					}

					@Override
					public void onQueItemsChanged(List<? extends TrackItem> items) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyQueItemsChanged(items);
						}
					}

					@Override
					public void onPlayIndexChanged(int index) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyPlayIndexChanged(index);
						}
					}

					@Override
					public void onMetadata(HashMap<String, String> metadata) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyMetadata(metadata);
						}
					}

					@Override
					public void onError(PlaybackException error) {
						if (TextUtils.equals(player.getPlayerId(), getCurrentPlayerId())) {
							listenerHolder.notifyError(error);
						}
					}
				});

				// Registration uses the id the player reports, and the default id selected below
				// is looked up among these ids.
				playerMgrImpl.registerPlayer(player.getPlayerId(), player);
			}

			/*
				Select the default player.
			 */
			playerMgrImpl.setCurrentPlayer(playerExtension.getDefaultPlayerId());
		}
	}

	public void open(TrackItem originTrackItem) {
		// The single-argument form always asks the player to start playing once opened.
		open(originTrackItem, true);
	}

	/**
	 * Opens track item on the current player.
	 *
	 * @param originTrackItem target item to play
	 */
	public void open(final TrackItem originTrackItem, boolean autoPlay) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.open() : " + originTrackItem);
			// getCurrentPlayerId() takes playerLock again; Java monitors are reentrant, so this
			// does not block.
			playerMgrImpl.openItem(getCurrentPlayerId(), originTrackItem, autoPlay);
		}
	}

	public void open(final CompositeTrack track) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.open() : " + track);
			playerMgrImpl.openTrack(getCurrentPlayerId(), track);
		}
	}

	/**
	 * Opening by Uri always throws UnsupportedOperationException.
	 */
	public void open(Uri targetUri) {
		throw new UnsupportedOperationException("Not supported yet");
	}

	public void playTrackItem(long trackId) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.playTrackItem() : " + trackId);
			playerMgrImpl.playTrackItem(getCurrentPlayerId(), trackId);
		}
	}

	public void play() {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.play()");
			playerMgrImpl.play(getCurrentPlayerId());
		}
	}

	public void pause() {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.pause()");
			playerMgrImpl.pause(getCurrentPlayerId());
		}
	}

	public void togglePlay() {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.pause()");
			playerMgrImpl.togglePlay(getCurrentPlayerId());
		}
	}

	public boolean isPlaying() {
		synchronized (playerLock) {
			// The result is true only when the snapshot's playback state is exactly PLAYING;
			// buffering or paused states give false.
			return playerMgrImpl.getPlaybackSnapshot(getCurrentPlayerId()).getPlayback().getState() == PlaybackState.PLAYING;
		}
	}

	public void stop(boolean immediateStop) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.stop() : " + immediateStop);
			playerMgrImpl.stop(getCurrentPlayerId(), immediateStop);
		}
	}

	/*
	  set speed of current selected player.
	 */
	public void setSpeed(float speed) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.setSpeed() : " + speed);
			playerMgrImpl.setSpeed(getCurrentPlayerId(), speed);
		}
	}

	public float getSpeed() {
		synchronized (playerLock) {
			return playerMgrImpl.getSpeed(getCurrentPlayerId());
		}
	}

	public PlaybackSource getPlaybackSource() {
		synchronized (playerLock) {
			return playerMgrImpl.getPlaybackSource(getCurrentPlayerId());
		}
	}

	public PlaybackSnapshot getPlaybackSnapshot() {
		synchronized (playerLock) {
			return playerMgrImpl.getPlaybackSnapshot(getCurrentPlayerId());
		}
	}

	public long getPosition() {
		synchronized (playerLock) {
			return playerMgrImpl.getPosition(getCurrentPlayerId());
		}
	}

	public long getDuration() {
		synchronized (playerLock) {
			return playerMgrImpl.getDuration(getCurrentPlayerId());
		}
	}

	/**
	 * realDrag is passed through to the impl's seek as given.
	 */
	public void seek(final long positionMs, boolean realDrag) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.seek() : " + positionMs + "_" + realDrag);
			playerMgrImpl.seek(getCurrentPlayerId(), positionMs, realDrag);
		}
	}

	public int getBufferingPercent() {
		synchronized (playerLock) {
			return playerMgrImpl.getBufferingPercent(getCurrentPlayerId());
		}
	}

	@Override
	public void setCurrentPlayer(String playerId) {
		logInfo("SoriPlayerManager.setCurrentPlayer() : " + playerId);

		synchronized (playerLock) {
			playerMgrImpl.setCurrentPlayer(playerId);
		}

		// notify listeners asynchronously on the main thread
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listenerHolder.notifySelectedPlayerChanged(playerId);
			}
		});

		// The broadcast is sent from the calling thread, so the receiver may get it before the
		// posted listener notification runs.
		notifyPlayerChangedEvent(playerId);
	}

	/**
	 * Sends the new player id to the receiver class from PlaybackSettings, and does nothing when
	 * the configuration or its receiver class is null.
	 */
	private void notifyPlayerChangedEvent(String playerId) {
		PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
		if (configuration == null) {
			return;
		}

		Class<? extends IPlaybackEventReceiver> eventService = configuration.getEventReceiverClazz();
		if (eventService == null) {
			return;
		}

		Context context = Sori.getContext();

		Intent intent = new Intent(context, eventService);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("com.naver.playback.action.PLAYER_CHANGED");
		intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", playerId);
		Sori.getContext().sendBroadcast(intent);
	}

	@Override
	public String getCurrentPlayerId() {
		synchronized (playerLock) {
			return playerMgrImpl.getCurrentPlayerId();
		}
	}

	/**
	 * Reads the impl directly inside one locked block; TextUtils.equals treats two nulls as equal.
	 */
	public boolean compareCurrentPlayerId(String playerId) {

		synchronized (playerLock) {
			final String currentPlayerId = playerMgrImpl.getCurrentPlayerId();
			return TextUtils.equals(currentPlayerId, playerId);
		}

	}

	@Override
	public void resetDefaultPlayer() {
		logInfo("SoriPlayerManager.resetDefaultPlayer()");

		// The default id is read outside playerLock, and only the switch itself is locked; the
		// follow-up steps match setCurrentPlayer.
		final SoriExtension playerExtension = Sori.getSoriExtension();
		final String playerId = playerExtension.getDefaultPlayerId();

		synchronized (playerLock) {
			playerMgrImpl.setCurrentPlayer(playerId);
		}

		// notify listeners asynchronously on the main thread
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listenerHolder.notifySelectedPlayerChanged(playerId);
			}
		});
		notifyPlayerChangedEvent(playerId);
	}

	public void updateMetadataSource(int type, String key, MetadataSource metadataSource) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.updateMetadataSource()" + metadataSource);
			playerMgrImpl.updateMetadataSource(getCurrentPlayerId(), type, key, metadataSource);
		}
	}

	public List<? extends TrackItem> getQueItems() {
		synchronized (playerLock) {
			return playerMgrImpl.getQueItems(getCurrentPlayerId());
		}
	}

	/**
	 * The queue and the previous index are read under one lock hold, so both come from the same
	 * player; the index is resolved against the queue through CollectionUtils.
	 */
	public TrackItem getPrevPlayItem() {
		synchronized (playerLock) {
			String currentPlayerId = getCurrentPlayerId();
			List<? extends TrackItem> queItems = playerMgrImpl.getQueItems(currentPlayerId);
			int prevIndex = playerMgrImpl.getPrevPlayIndex(currentPlayerId);
			return CollectionUtils.getItemByIndexSafety(queItems, prevIndex);
		}
	}

	/**
	 * Same as getPrevPlayItem, but uses the next play index.
	 */
	public TrackItem getNextPlayItem() {
		synchronized (playerLock) {
			String currentPlayerId = getCurrentPlayerId();
			List<? extends TrackItem> queItems = playerMgrImpl.getQueItems(currentPlayerId);
			int nextIndex = playerMgrImpl.getNextPlayIndex(currentPlayerId);
			return CollectionUtils.getItemByIndexSafety(queItems, nextIndex);
		}
	}

	public int getPlayIndex() {
		synchronized (playerLock) {
			return playerMgrImpl.getPlayIndex(getCurrentPlayerId());
		}
	}

	public void setEffectParams(AudioEffectParams params) {
		synchronized (playerLock) {
			logInfo("SoriPlayerManager.setEffectParams()" + params);
			// The manager-level effect params are applied through the impl's setEqParameters.
			playerMgrImpl.setEqParameters(getCurrentPlayerId(), params);
		}
	}

	public AudioEffectParams getEffectParams() {
		synchronized (playerLock) {
			return playerMgrImpl.getEffectParams(getCurrentPlayerId());
		}
	}

	/**
	 * The three local-cache methods act on the player id they are given, not on the current
	 * selection.
	 */
	public void setLocalCacheEnabled(String playerID, boolean enable) {
		synchronized (playerLock) {
			playerMgrImpl.setLocalCacheEnabled(playerID, enable);
		}
	}

	public boolean isLocalCacheEnabled(String playerID) {
		synchronized (playerLock) {
			return playerMgrImpl.isLocalCacheEnabled(playerID);
		}
	}

	public void clearLocalCache(String playerID) {
		synchronized (playerLock) {
			playerMgrImpl.clearLocalCache(playerID);
		}
	}

	/**
	 * The boolean result comes straight from the current player's impl call.
	 */
	public boolean setLoopRange(long startMs, long endMs) {
		synchronized (playerLock) {
			return playerMgrImpl.setLoopRange(getCurrentPlayerId(), startMs, endMs);
		}
	}

	public void clearLoopRange() {
		synchronized (playerLock) {
			playerMgrImpl.clearLoopRange(getCurrentPlayerId());
		}
	}

	public LoopRange getLoopRange() {
		synchronized (playerLock) {
			return playerMgrImpl.getLoopRange(getCurrentPlayerId());
		}
	}

	private void logInfo(String msg) {
		PlaybackLogger.i(msg);
	}

	/**
	 * Listeners added here receive events only from the currently selected player, plus selection
	 * changes.
	 */
	public void registerEventListener(EventListener listener) {
		listenerHolder.addEventListener(listener);
	}

	public void unregisterEventListener(EventListener listener) {
		listenerHolder.removeEventListener(listener);
	}

	public String dumpLogReportState() {
		synchronized (playerLock) {
			return playerMgrImpl.dumpLogReportState(getCurrentPlayerId());
		}
	}
}
