/*
 * Converts a URI string into a PlaybackSource, choosing the source type from the scheme and, for
 * http(s), from the last path segment. A file URI gives type 4, keyed by its path. An http(s) URL
 * gives type 3 if its last segment contains ".m3u8", otherwise type 1, both keyed by the URI's
 * hash. Metadata, extras and flags go onto every source built. Bad input surfaces only when
 * loading runs, not at construction.
 */
package com.naver.audio.track.uri;

import android.net.Uri;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;

import java.io.Serializable;
import java.util.HashMap;

public class UriSourceLoader extends PlaybackSourceLoader {
    private String uriString;
    private MetadataSource metadataSource;
    private HashMap<String, Serializable> extras;
    private int flags = 0;

    public UriSourceLoader(String uriString, MetadataSource metadataSource
            , HashMap<String, Serializable> extras, int flags) {
        this.uriString = uriString;
        this.metadataSource = metadataSource;
        this.extras = extras;
        this.flags = flags;
    }

    @Override
    protected PlaybackSource loadPlaybackSource() {
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        // A string with no scheme, such as "song.mp3", has a null scheme and fails here with
        // "unknown : null".
        if ((scheme == null) || (path == null)) {
            throw new IllegalArgumentException("unknown : " + scheme);
        }

        String pathSegment;
        if ("file".equals(scheme)) {
            // local file
            return new PlaybackSource.Builder(4, uri.getPath(), path)
                    .setMetadataSource(metadataSource)
                    .setExtras(extras)
                    .setFlags(flags)
                    .build();
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            // Only the last segment is checked, and with contains rather than a suffix test. A
            // path ending in /live/index.m3u8 is HLS, and so is a segment like "a.m3u8x". Query
            // parameters are not part of the segment.
            pathSegment = uri.getLastPathSegment();
            if (pathSegment != null && pathSegment.contains(".m3u8")) {
                // HLS playlist
                return new PlaybackSource.Builder(3, String.valueOf(uri.hashCode()), uri.toString())
                        .setMetadataSource(metadataSource)
                        .setExtras(extras)
                        .setFlags(flags)
                        .build();
            }

            // plain http(s) stream
            return new PlaybackSource.Builder(1, String.valueOf(uri.hashCode()), uri.toString())
                    .setMetadataSource(metadataSource)
                    .setExtras(extras)
                    .setFlags(flags)
                    .build();
        } else {
            // Scheme comparison is case-sensitive, so "HTTP" or "FILE" also ends up here.
            throw new IllegalArgumentException("Unsupported scheme : " + scheme);
        }
    }

    @Override
    public boolean isOnlyAvailableOnline() {
        return false;
    }

}
