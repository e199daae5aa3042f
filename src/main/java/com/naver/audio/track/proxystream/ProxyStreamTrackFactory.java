/*
 * Collects optional settings and then, in create(), reserves a proxy URL for the key and content
 * source and wraps it in a ProxyStreamTrackItem. Setters return this for chaining, can be called
 * in any order before create, and leave their field null when skipped. The source type and key are
 * fixed at construction.
 */
package com.naver.audio.track.proxystream;

import com.naver.audio.Sori;
import com.naver.audio.webserver.ProxyUrlHandler;
import com.naver.audio.webserver.StreamContentSource;
import com.naver.playback.MetadataSource;
import com.naver.playback.TimelineOptions;

import java.io.Serializable;
import java.util.HashMap;

public class ProxyStreamTrackFactory {

    private final int sourceType;
    private MetadataSource metadataSource;
    private HashMap<String, Serializable> extras;
    private TimelineOptions options;
    private String key;
    private StreamContentSource contentSource;

    public ProxyStreamTrackFactory(String key, int sourceType) {
        this.key = key;
        this.sourceType = sourceType;
    }

    public ProxyStreamTrackFactory setStreamContentSource(StreamContentSource streamContentSource) {
        this.contentSource = streamContentSource;
        return this;
    }

    public ProxyStreamTrackFactory setOptions(TimelineOptions options) {
        this.options = options;
        return this;
    }

    public ProxyStreamTrackFactory setMetadataSource(MetadataSource metadataSource) {
        this.metadataSource = metadataSource;
        return this;
    }

    public ProxyStreamTrackFactory setExtras(HashMap<String, Serializable> extras) {
        this.extras = extras;
        return this;
    }

    public ProxyStreamTrackItem create() {
        // A proxy handler must be available from Sori; without one create throws
        // IllegalStateException before anything is reserved.
        ProxyUrlHandler proxyUrlHandler = Sori.getProxyUrlHandler();
        if (proxyUrlHandler == null) {
            throw new IllegalStateException("proxyUrlHandler == null");
        }

        // Each create call invokes reserveContentUrl again with the same key and content source,
        // which is still null if setStreamContentSource was never called.
        final String urlWithProxy = proxyUrlHandler.reserveContentUrl(this.key, this.contentSource);

        return new ProxyStreamTrackItem(urlWithProxy, key,
                sourceType, options, metadataSource, extras);
    }

}
