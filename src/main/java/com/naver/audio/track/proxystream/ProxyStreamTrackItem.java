/*
 * A TrackItem for a stream served through a proxy URL, identified by its content key. Its loader
 * is a ProxyStreamSourceLoader built from the same URL, key, source type, metadata and extras.
 * Timeline options and flags are only exposed to the player and are not passed to the loader.
 * Fields are final and set once through the constructor chain.
 */
package com.naver.audio.track.proxystream;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

public class ProxyStreamTrackItem extends TrackItem {

    private final  MetadataSource metadataSource;
    private final  HashMap<String, Serializable> extras;
    /**
     * Proxy URL produced by ProxyStreamTrackFactory.create; it is not printed by toString.
     */
    private final  String urlWithProxy;
    private final String key;
    private final TimelineOptions options;
    private final int flags;
    private final int sourceType;


    public ProxyStreamTrackItem(String urlWithProxy, String key, int sourceType,
                                MetadataSource metadataSource) {
        // Leaves options and extras null and flags 0.
        this(urlWithProxy, key, sourceType, null, metadataSource, null);
    }

    public ProxyStreamTrackItem(String urlWithProxy, String key, int sourceType, TimelineOptions options
            , MetadataSource metadataSource, HashMap<String, Serializable> extras) {
        this(urlWithProxy, key, sourceType, options, metadataSource, extras, 0);
    }

    public ProxyStreamTrackItem(String urlWithProxy, String key, int sourceType, TimelineOptions options
            , MetadataSource metadataSource, HashMap<String, Serializable> extras
            , int flags) {
        this.urlWithProxy = urlWithProxy;
        this.key = key;
        this.sourceType = sourceType;
        this.metadataSource = metadataSource;
        this.extras = extras;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public PlaybackSourceLoader createSourceLoader() {
        // A fresh loader is built on each call.
        return new ProxyStreamSourceLoader(urlWithProxy, key, sourceType, metadataSource, extras);
    }

    @Override
    public long getId() {
        // Every instance reports 0, so the key returned by getContentId is the only identity that
        // differs between items.
        return 0;
    }

    @Override
    public String getContentId() {
        return key;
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
        return "ProxyStreamTrackItem{" +
                "key='" + key + '\'' +
                ", metadataSource=" + metadataSource +
                ", extras=" + extras +
                ", options=" + options +
                '}';
    }
}
