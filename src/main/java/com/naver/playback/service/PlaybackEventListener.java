/*
 * Receives playback events from MediaController: state snapshots, preparation with position and
 * duration, timed metadata and errors, mostly delivered on the controller's callback thread.
 */
package com.naver.playback.service;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.exception.PlaybackException;

import java.util.HashMap;

public interface PlaybackEventListener {
    void onChangeState(PlaybackSnapshot snapshot);

    void onItemChanged(PlaybackSnapshot snapshot);

    void onPrepared(PlaybackSnapshot snapshot);

    void onTimedMetadata(HashMap<String, String> metadata);

    void onMetadataSourceChanged(MetadataSource source);

    void onError(PlaybackException error);
}
