/*
 * Implements the player interface by passing most control and query calls straight to a
 * DefaultServiceAdapter, which it creates in its constructor and registers itself on as event
 * listener. Events from the adapter come back through this class's EventListener methods. They are
 * then forwarded to whatever listener the caller set with setEventListener, or dropped if none is
 * set. Both constructors are private, so instances come only from the nested Factory. open makes
 * the single opened track the whole queue, and release detaches the outside listener before
 * tearing down the adapter.
 */
package com.naver.playback.service;

import com.naver.audio.ISoriPlayerFactory;
import com.naver.audio.SoriPlayer;
import com.naver.audio.SoriPlayerHost;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.CompositeTrack;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DefaultPlayer implements SoriPlayer, SoriPlayer.EventListener {

    public static final String ID_DEFAULT_PLAYER = "DEFAULT_PLAYER";

    private final SoriPlayerHost host;
    /**
     * Created once per player; its callbacks are routed into this object's EventListener methods
     * below.
     */
    private DefaultServiceAdapter adapter;
    /**
     * Outside listener; it is null until setEventListener is called and again after release, and
     * events are dropped while it is null.
     */
    private SoriPlayer.EventListener listener;
    /**
     * This class only changes the list in open, where it is reset to exactly one item.
     */
    private ArrayList<TrackItem> queue;

    private DefaultPlayer() {
        this(null);
    }

    private DefaultPlayer(SoriPlayerHost host) {
        this.host = host;
        adapter = new DefaultServiceAdapter();
        // Without this the adapter drops every event, because its subscriptions check for a
        // listener each time a value is delivered.
        adapter.setEventListener(this);
        queue = new ArrayList<>();
    }


    @Override
    public void open(TrackItem track, boolean autoPlay) {
        PlaybackLogger.i("DefaultPlayer.open() : " + track);
        // Clearing first keeps the queue at one entry: after open(a) and then open(b) it holds
        // only b.
        queue.clear();
        queue.add(track);
        // Blocks until the controller has loaded the track; a load error is not caught on this
        // path and reaches the caller.
        adapter.open(track, autoPlay);
    }

    @Override
    public void open(CompositeTrack track){

    }

    @Override
    public void play() {
        adapter.play();
    }

    @Override
    public void pause() {
        adapter.pause();
    }

    @Override
    public void togglePlay() {
        adapter.togglePlay();
    }

    @Override
    public void stop(boolean silent) {
        adapter.stop(silent);
    }

    @Override
    public void setVolume(float ratio) {
        adapter.setVolume(ratio);
    }

    @Override
    public float getVolume() {
        return adapter.getVolume();
    }

    @Override
    public void setPan(float ratio) {
        adapter.setPan(ratio);
    }

    @Override
    public float getPan() {
        return adapter.getPan();
    }

    @Override
    public void setSpeed(float speed) {
        adapter.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return adapter.getSpeed();
    }

    @Override
    public List<? extends TrackItem> getQueItems() {
        // Returns the live list rather than a copy, so a caller that changes it also changes this
        // player's queue.
        return queue;
    }

    @Override
    public int getPlayIndex() {
        return 0;
    }

    @Override
    public void playTrackItem(long trackItemId) {
    }

    @Override
    public PlaybackSource getPlaybackSource() {
        return adapter.getPlaybackSource();
    }

    @Override
    public long getPosition() {
        return adapter.getPosition();
    }

    @Override
    public long getDuration() {
        return adapter.getDuration();
    }

    @Override
    public void seek(long position, boolean isRotate) {
        adapter.seek(position, isRotate);
    }

    @Override
    public int getBufferingPercent() {
        return adapter.getBufferingPercent();
    }

    @Override
    public boolean setLoopRange(long min, long max) {
        return adapter.setLoopRange(min, max);
    }

    @Override
    public void clearLoopRange() {
        adapter.clearLoopRange();
    }

    @Override
    public LoopRange getLoopRange() {
        return adapter.getLoopRange();
    }

    @Override
    public PlaybackSnapshot getPlaybackSnapshot() {
        return adapter.getPlaybackSnapshot();
    }

    @Override
    public void updateMetadataSource(int mode, String id, MetadataSource source) {
        adapter.updateMetadataSource(mode, id, source);

    }

    @Override
    public void setEventListener(SoriPlayer.EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEffectParams(AudioEffectParams params) {
        adapter.setEffectParams(params);
    }

    @Override
    public AudioEffectParams getEffectParams() {
        return adapter.getEffectParams();
    }

    @Override
    public void setLocalCacheEnabled(boolean enabled) {
        adapter.setCacheEnabled(enabled);
    }

    @Override
    public boolean isLocalCacheEnabled() {
        return adapter.isCacheEnabled();
    }

    @Override
    public void clearLocalCache() {
        adapter.clearCache();
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onDeselected() {
        // Stops with silent set to true when another player takes over; the adapter passes this
        // flag on to the controller as needReset.
        stop(true);
    }

    @Override
    public String dumpLogReportState() {
        return adapter.dumpLogReportState();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackSnapshot snapshot) {
        // Copying the field to a local keeps the null check and the call on the same object even
        // if setEventListener or release changes the field in between; the other forwarding
        // methods below do the same.
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onPlaybackStateChanged(snapshot);
        }
    }

    @Override
    public void onPlaybackSpeedChanged(float speed) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onPlaybackSpeedChanged(speed);
        }
    }

    @Override
    public void onPlaybackItemChanged(PlaybackSnapshot snapshot) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onPlaybackItemChanged(snapshot);
        }
    }

    @Override
    public void onQueItemsChanged(List<? extends TrackItem> items) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onQueItemsChanged(items);
        }
    }

    @Override
    public void onPlayIndexChanged(int index) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onPlayIndexChanged(index);
        }
    }

    @Override
    public void onMetadata(HashMap<String, String> hashMap) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onMetadata(hashMap);
        }
    }

    @Override
    public void onError(PlaybackException e) {
        SoriPlayer.EventListener listener = this.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public String getPlayerId() {
        return ID_DEFAULT_PLAYER;
    }

    @Override
    public void release() {
        // Clearing the listener first means nothing is forwarded while the adapter disposes its
        // subscriptions and releases the controller.
        listener = null;
        adapter.release();
    }


    /**
     * PlayerFactory
     */
    public static class Factory implements ISoriPlayerFactory {

        /**
         * Each build creates a new player with its own adapter and controller, and keeps the given
         * host.
         */
        @Override
        public DefaultPlayer build(SoriPlayerHost soriPlayerHost) {
            return new DefaultPlayer(soriPlayerHost);
        }
    }
}
