/*
 * SoriConfiguration made from a user agent plus a PlaybackConfiguration that pairs the given media
 * service class with DefaultMetadataViewFactory and the given audio player factory.
 */
package com.naver.audio;

import com.naver.playback.DefaultMetadataViewFactory;
import com.naver.playback.MediaService;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.player.AudioPlayerFactory;

public class DefaultSoriConfiguration extends SoriConfiguration {

    public DefaultSoriConfiguration(
            String userAgent,
            Class<? extends MediaService> mediaServiceClazz,
            AudioPlayerFactory audioPlayerFactory) {
        // Debug mode defaults to false.
        this(userAgent, mediaServiceClazz, false, audioPlayerFactory);
    }

    public DefaultSoriConfiguration(
            String userAgent,
            Class<? extends MediaService> mediaServiceClazz,
            boolean debugMode,
            AudioPlayerFactory audioPlayerFactory) {
        // The PlaybackConfiguration is built inline because Java requires the superclass
        // constructor call to come first, before any local variable could be set up.
        super(userAgent,
                new PlaybackConfiguration.Builder(mediaServiceClazz, DefaultMetadataViewFactory.class, debugMode)
                        .setAudioPlayerFactory(audioPlayerFactory)
                        .build());

    }
}
