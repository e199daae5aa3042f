/*
 * Contract for a track made of several items, with a cursor moved by index, next and prev; prepare
 * may fail with a loading exception.
 */
package com.naver.playback;

import com.naver.playback.exception.PlaybackSourceLoadingException;

import java.util.List;

public interface CompositeTrack {

    void prepare() throws PlaybackSourceLoadingException;

    List<? extends TrackItem> getSoriTrackItems();

    TrackItem getCurrentItem();

    TrackItem getNextItem();

    TrackItem getPrevItem();

    int getIndex();

    void setIndex(int index);

    void next();

    void prev();
}
