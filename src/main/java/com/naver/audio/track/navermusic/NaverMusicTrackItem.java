/*
 * Wraps the request parameters for one streaming track, plus its metadata, as a TrackItem the
 * playback framework can queue. Both ids come from the parameters' track id. Loading is handed
 * off: createSourceLoader passes the parameters, metadata, extras, extra headers and flags to a
 * NaverMusicSourceLoader. All fields are final and are set once by the constructor chain.
 */
package com.naver.audio.track.navermusic;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

public class NaverMusicTrackItem extends TrackItem {

    private final MetadataSource metadataSource;
    private final NaverMusicPlaybackSourceParams playbackSrcParams;
    private final HashMap<String, Serializable> extras;
    /**
     * Extra headers, only forwarded to the source loader; they are not part of toString output.
     */
    private final HashMap<String, String> appendHeader;
    private final TimelineOptions options;
    private final int flags;

    public static final String EQ_METADATA_BASE64_ENCODED = "EQ_METADATA_BASE64_ENCODED";

    public NaverMusicTrackItem(NaverMusicPlaybackSourceParams playbackSrcParams, MetadataSource metadataSource) {
        // The short form leaves options, extras and extra headers null and flags 0.
        this(playbackSrcParams, null, metadataSource, null, null);
    }

    public NaverMusicTrackItem(NaverMusicPlaybackSourceParams playbackSrcParams, TimelineOptions options, MetadataSource metadataSource, HashMap<String, Serializable> extras, HashMap<String, String> appendHeader) {
        this(playbackSrcParams, options, metadataSource, extras, appendHeader, 0);
    }

    public NaverMusicTrackItem(NaverMusicPlaybackSourceParams playbackSrcParams, TimelineOptions options, MetadataSource metadataSource, HashMap<String, Serializable> extras, HashMap<String, String> appendHeader, int flags) {
        this.playbackSrcParams = playbackSrcParams;
        this.metadataSource = metadataSource;
        this.extras = extras;
        this.options = options;
        this.appendHeader = appendHeader;
        this.flags = flags;
    }

    @Override
    public PlaybackSourceLoader createSourceLoader() {
        // A new loader is built on each call. Timeline options are not passed to it; the player
        // reads them through getTimelineOptions instead.
        return new NaverMusicSourceLoader(playbackSrcParams, metadataSource, extras, appendHeader, flags);
    }

    @Override
    public long getId() {
        // The numeric id is parsed from the track id string, so "12345" gives 12345, while a null
        // or non-numeric id makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(playbackSrcParams.getTrackId());
    }

    @Override
    public String getContentId() {
        return playbackSrcParams.getTrackId();
    }

    @Override
    public MetadataSource getMetadataSource() {
        return metadataSource;
    }

    @Override
    public TimelineOptions getTimelineOptions() {
        return options;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return "NaverMusicTrackItem{" +
                "playbackSrcParams=" + playbackSrcParams +
                ", metadataSource=" + metadataSource +
                ", extras=" + extras +
                ", options=" + options +
                '}';
    }
}
