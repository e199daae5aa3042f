/*
 * Static shortcuts that build a UriTrackItem from a Uri or a string. When only the address is
 * given, a new DefaultMetadataSource is used and options and extras are null. Uri overloads just
 * call toString. No scheme check happens here: the exception described below comes later, when the
 * item's loader runs.
 */
package com.naver.audio.track.uri;

import android.net.Uri;

import com.naver.audio.DefaultMetadataSource;
import com.naver.playback.MetadataSource;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * http, https, file 스키마 이외의 경우 IllegalArgumentException 이 발생한다.
 */
public class UriTrackFactory {

    /**
     * A null uri throws NullPointerException here at toString.
     */
    public static TrackItem create(final Uri uri) {
        return new UriTrackItem(uri.toString(), new DefaultMetadataSource(), null, null);
    }

    public static TrackItem create(final String uriAsString) {
        return new UriTrackItem(uriAsString, new DefaultMetadataSource(), null, null);
    }

    public static TrackItem create(final Uri uri, MetadataSource metadataSource, TimelineOptions options, HashMap<String, Serializable> extras) {
        return new UriTrackItem(uri.toString(), metadataSource, options, extras);
    }

    public static TrackItem create(final String uriAsString, MetadataSource metadataSource, TimelineOptions options, HashMap<String, Serializable> extras) {
        return new UriTrackItem(uriAsString, metadataSource, options, extras);
    }

    /**
     * This is the only overload that passes flags; the others leave them 0.
     */
    public static TrackItem create(final String uriAsString, MetadataSource metadataSource, TimelineOptions options, HashMap<String, Serializable> extras, int flags) {
        return new UriTrackItem(uriAsString, metadataSource, options, extras, flags);
    }

}
