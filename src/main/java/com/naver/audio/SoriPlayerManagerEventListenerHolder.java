/*
 * Keeps the registered manager listeners and calls each one, in order of registration, for every
 * event the manager forwards. Adding, removing and each full notification pass all take one shared
 * lock, so a pass never overlaps a change to the list. Callbacks run on whichever thread called
 * notify, except onSelectedPlayerChanged, which the manager posts to the main thread.
 */
package com.naver.audio;

import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoriPlayerManagerEventListenerHolder {
	/**
	 * Ordered, and duplicates are allowed; only ever read or changed while holding lock.
	 */
	private final List<SoriPlayerManager.EventListener> listeners = new ArrayList<>();
	private final Object lock = new Object();


	/**
	 * No duplicate check: a listener added twice is called twice per event.
	 */
	public void addEventListener(SoriPlayerManager.EventListener listener) {
		synchronized (lock) {
			listeners.add(listener);
		}
	}

	/**
	 * List.remove(Object) removes only the first matching entry, so a listener added twice must be
	 * removed twice.
	 */
	public void removeEventListener(SoriPlayerManager.EventListener listener) {
		synchronized (lock) {
			listeners.remove(listener);
		}
	}

	public void notifyPlaybackStateChanged(PlaybackSnapshot snapshot) {

		synchronized (lock) {
			// Listeners are called while the lock is held; a listener that adds or removes
			// listeners from inside a callback re-enters the lock on the same thread and changes
			// the list during this loop.
			for (SoriPlayer.EventListener listener : listeners) {
				listener.onPlaybackStateChanged(snapshot);
			}
		}
	}


	public void notifyPlaybackSpeedChanged(float speed) {

		synchronized (lock) {
			for (SoriPlayer.EventListener listener : listeners) {
				listener.onPlaybackSpeedChanged(speed);
			}
		}
	}


	public void notifyPlaybackItemChanged(PlaybackSnapshot snapshot) {

		synchronized (lock) {
			for (SoriPlayer.EventListener listener : listeners) {
				listener.onPlaybackItemChanged(snapshot);
			}
		}

	}

	/**
	 * Only this event uses the manager-specific callback; the manager triggers it from a
	 * main-thread post.
	 */
	public void notifySelectedPlayerChanged(String playerId) {
		synchronized (lock) {
			for (SoriPlayerManager.EventListener listener : listeners) {
				listener.onSelectedPlayerChanged(playerId);
			}
		}
	}

	public void notifyError(PlaybackException error) {
		synchronized (lock) {
			for (SoriPlayerManager.EventListener listener : listeners) {
				listener.onError(error);
			}
		}
	}

	public void notifyQueItemsChanged(List<? extends TrackItem> items) {
		synchronized (lock) {
			for (SoriPlayerManager.EventListener listener : listeners) {
				listener.onQueItemsChanged(items);
			}
		}
	}

	public void notifyPlayIndexChanged(int index) {
		synchronized (lock) {
			for (SoriPlayerManager.EventListener listener : listeners) {
				listener.onPlayIndexChanged(index);
			}
		}
	}

	public void notifyMetadata(HashMap<String, String> metadata) {
		synchronized (lock) {
			for (SoriPlayerManager.EventListener listener : listeners) {
				listener.onMetadata(metadata);
			}
		}
	}
}
