/*
 * Produces a PlaybackSource for a URL already reserved through the proxy, tagged with the caller's
 * source type and key. No network work happens here: loadPlaybackSource only checks the URL and
 * assembles the source from the metadata and extras it was given. Instances are built by
 * ProxyStreamTrackItem.createSourceLoader.
 */
package com.naver.audio.track.proxystream;

import android.text.TextUtils;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.exception.PlaybackSourceLoadingException;

import java.io.Serializable;
import java.util.HashMap;

public class ProxyStreamSourceLoader extends PlaybackSourceLoader {

    private final  MetadataSource metadataSource;
    private final  HashMap<String, Serializable> extras;
    private final  String urlWithProxy;
    private final String key;
    private int sourceType;

    public ProxyStreamSourceLoader(String urlWithProxy, String key, int sourceType,
                                   MetadataSource metadataSource,
                                   HashMap<String, Serializable> extras) {
        this.urlWithProxy = urlWithProxy;
        this.key = key;
        this.sourceType = sourceType;
        this.metadataSource = metadataSource;
        this.extras = extras;
    }

    @Override
    protected PlaybackSource loadPlaybackSource() throws PlaybackException {
        // Null and empty strings both fail here, before any source is built.
        if (TextUtils.isEmpty(urlWithProxy)) {
            throw new PlaybackSourceLoadingException("proxyUrlWithProxy == null");
        }

        //@formatter:off
        return new PlaybackSource.Builder(sourceType, key, urlWithProxy)
                .setMetadataSource(metadataSource)
                .setExtras(extras)
                .build();
        //@formatter:on
    }

    @Override
    public boolean isOnlyAvailableOnline() {
        return false;
    }

}
