/*
 * Routes playback commands and queries to SoriPlayer instances kept in a map keyed by player id.
 * Each method looks up the player under one shared lock and forwards the call, so calls from
 * different threads reach players one at a time and never interleave with registration or
 * selection changes. If no player is registered under an id, commands do nothing and queries
 * return a fallback: zero, null, false, -1 or the empty snapshot. setCurrentPlayer records which
 * registered player is selected and notifies the old player and then the new one. A player must be
 * registered before any call that names its id.
 */
package com.naver.audio;

import android.text.TextUtils;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.CompositeTrack;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.TrackItem;
import com.naver.playback.logging.PlaybackLogger;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class SoriPlayerManagerImpl {

    /**
     * Guards every lookup-then-call sequence and the selection change, so a player cannot be
     * replaced or reselected partway through a forwarded call; only getCurrentPlayerId reads
     * without it.
     */
    private final Object lock = new Object();

    /**
     * As a ConcurrentHashMap this registry rejects a null id or null player with a
     * NullPointerException, and a lookup with a null id throws the same.
     */
    private AbstractMap<String, SoriPlayer> players = new ConcurrentHashMap<>();

    /**
     * Id of the selected player, null until setCurrentPlayer first succeeds; volatile so
     * getCurrentPlayerId can read it without taking the lock.
     */
    private volatile String currentPlayerId;

    /**
     * Registering an id that is already present replaces the earlier player without notifying it,
     * even when that player is the current one.
     */
    void registerPlayer(String playerId, SoriPlayer soriPlayer) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.registerPlayer() : " + playerId);
            players.put(playerId, soriPlayer);
        }
    }

    /**
     * Logs before the lookup, so the log line appears even when no player is registered under the
     * id and nothing is opened.
     */
    void openTrack(String playerId, final CompositeTrack compositeTrack) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.open() : " + compositeTrack);
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.open(compositeTrack);
            }
        }
    }

    /**
     * The resume flag is passed unchanged to the player's open call.
     */
    void openItem(String playerId, final TrackItem trackItem, boolean resume) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.open() : " + trackItem);
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.open(trackItem, resume);
            }
        }
    }

    void playTrackItem(String playerId, final long trackItemId) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.playTrackItem() : " + playerId + "_" + trackItemId);
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.playTrackItem(trackItemId);
            }
        }
    }

    void play(final String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.play();
            }
        }
    }

    void pause(final String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.pause();
            }
        }
    }

    public void togglePlay(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.togglePlay();
            }
        }
    }

    void stop(String playerId, boolean releaseDecoders) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.stop() : " + playerId + "_" + releaseDecoders);
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.stop(releaseDecoders);
            }
        }
    }


    void setSpeed(final String playerId, final float speed) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.setSpeed(speed);
            }
        }
    }

    /**
     * Returns 0 when no player is registered under the id.
     */
    float getSpeed(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getSpeed() : 0;
        }
    }

    PlaybackSource getPlaybackSource(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getPlaybackSource() : null;
        }
    }

    /**
     * Never returns null: a missing player or a null snapshot from the player yields
     * EMPTY_PLAYBACK_SNAPSHOT, and the player's getter is called a second time to produce the
     * returned value.
     */
    PlaybackSnapshot getPlaybackSnapshot(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null && soriPlayer.getPlaybackSnapshot() != null ?
                    soriPlayer.getPlaybackSnapshot() :
                    PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
        }
    }

    long getPosition(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getPosition() : 0;
        }
    }

    public long getDuration(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getDuration() : 0;
        }
    }

    void seek(String playerId, long position, boolean seekEvenIfPause) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.seek(position, seekEvenIfPause);
            }
        }
    }

    public int getBufferingPercent(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getBufferingPercent() : 0;
        }
    }

    void setLocalCacheEnabled(String playerId, boolean enabled) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.setLocalCacheEnabled(enabled);
            }
        }
    }

    boolean isLocalCacheEnabled(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null && soriPlayer.isLocalCacheEnabled();
        }
    }

    void clearLocalCache(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.clearLocalCache();
            }
        }
    }

    /**
     * Returns false both for an unknown id and when the player's own setLoopRange returns false.
     */
    boolean setLoopRange(String playerId, long loopRangeStart, long loopRangeEnd) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null && soriPlayer.setLoopRange(loopRangeStart, loopRangeEnd);
        }
    }

    void clearLoopRange(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.clearLoopRange();
            }
        }
    }

    LoopRange getLoopRange(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getLoopRange() : null;
        }
    }

    void updateMetadataSource(String playerId, int sourceIndex, String uid, MetadataSource metadataSource) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.updateMetadataSource(sourceIndex, uid, metadataSource);
            }
        }
    }

    public void setEqParameters(String playerId, AudioEffectParams params) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            if (soriPlayer != null) {
                soriPlayer.setEffectParams(params);
            }
        }
    }

    public AudioEffectParams getEffectParams(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getEffectParams() : null;
        }
    }

    /**
     * Returns null, not an empty list, for an unknown id.
     */
    public List<? extends TrackItem> getQueItems(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getQueItems() : null;
        }
    }

    /**
     * Returns -1 for an unknown id, otherwise the index the player reports.
     */
    public int getPlayIndex(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getPlayIndex() : -1;
        }
    }

    /**
     * Derived from the current index with no bounds check: play index 0 gives -1, the same value
     * an unknown id gives, and index 4 gives 3.
     */
    public int getPrevPlayIndex(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getPlayIndex() - 1 : -1;
        }
    }

    /**
     * Adds one to the current index: index 4 gives 5, and no queue-size check is made here.
     */
    public int getNextPlayIndex(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.getPlayIndex() + 1 : -1;
        }
    }

    /**
     * Steps run in a fixed order: validate the id, return early if it is already current, call
     * onDeselected on the previous player, call onSelected on the new one, then record the new id.
     */
    public void setCurrentPlayer(String playerId) {
        synchronized (lock) {
            PlaybackLogger.i("SoriPlayerManagerImpl.setCurrentPlayer() : " + playerId);

            // Unlike the forwarding methods, an unknown id is an error here, so currentPlayerId
            // only names an id that was registered when it was selected.
            if (!players.containsKey(playerId)) {
                throw new IllegalArgumentException("invalid playerId : " + playerId);
            }

            // TextUtils.equals treats two nulls as equal and null against non-null as different;
            // reselecting the current player skips both callbacks.
            if (TextUtils.equals(currentPlayerId, playerId)) {
                return;
            }

            // On the first selection there is no previous player, so only onSelected runs.
            if (currentPlayerId != null) {
                SoriPlayer deselectedPlayer = players.get(currentPlayerId);
                if (deselectedPlayer != null) {
                    deselectedPlayer.onDeselected();
                }
            }

            SoriPlayer selectedPlayer = players.get(playerId);
            if (selectedPlayer != null) {
                selectedPlayer.onSelected();
            }

            // Written last, so while the callbacks run, getCurrentPlayerId still returns the old
            // id to readers outside the lock.
            currentPlayerId = playerId;
        }
    }

    /**
     * Reads the volatile field without the lock, so it can return the previous id while a
     * selection change is still running.
     */
    public String getCurrentPlayerId() {
        return currentPlayerId;
    }

    /**
     * Returns null for an unknown id.
     */
    public String dumpLogReportState(String playerId) {
        synchronized (lock) {
            SoriPlayer soriPlayer = players.get(playerId);
            return soriPlayer != null ? soriPlayer.dumpLogReportState() : null;
        }
    }

}
