/*
 * Queue entry for a live stream. It keeps the source params, metadata source, request headers,
 * extras and flags, and builds a fresh NaverLiveSourceLoader each time one is requested. Both the
 * numeric id and the content id come from the stream sequence, so two items for the same stream
 * report equal ids.
 */
package com.naver.audio.track.lip;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

public class NaverLiveTrackItem extends TrackItem {
    private final NaverLiveSourceParams sourceParams;
    private final MetadataSource metadataSource;
    private final int flags;
    private final HashMap<String, String> appendHeader;
    private final HashMap<String, Serializable> extras;

    /**
     * Convenience constructor that defaults flags to 0.
     */
    public NaverLiveTrackItem(NaverLiveSourceParams params,
                              MetadataSource metadataSource,
                              HashMap<String, String> appendHeader,
                              HashMap<String, Serializable> extras) {
        this(params, metadataSource, appendHeader, extras, 0);
    }

    public NaverLiveTrackItem(NaverLiveSourceParams sourceParams,
                              MetadataSource metadataSource,
                              HashMap<String, String> appendHeader,
                              HashMap<String, Serializable> extras,
                              int flags) {
        this.sourceParams = sourceParams;
        this.metadataSource = metadataSource;
        this.appendHeader = appendHeader;
        this.extras = extras;
        this.flags = flags;
    }

    @Override
    public PlaybackSourceLoader createSourceLoader() {
        // A new loader is returned on each call, so every load gets its own retry interceptor
        // state.
        return new NaverLiveSourceLoader(sourceParams, metadataSource, appendHeader, extras);
    }

    @Override
    public TimelineOptions getTimelineOptions() {
        // Live items supply no timeline options and return null here.
        return null;
    }

    @Override
    public long getId() {
        // The int stream sequence widens to long; for example, sequence 1234 gives id 1234L and
        // content id "1234".
        return sourceParams.getStreamSeq();
    }

    @Override
    public String getContentId() {
        return String.valueOf(sourceParams.getStreamSeq());
    }

    @Override
    public MetadataSource getMetadataSource() {
        return metadataSource;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
