package com.naver.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.playback.cache.CacheConfig;
import com.naver.playback.logging.DebugLogWriter;
import com.naver.playback.logreport.DummyLogReportDao;
import com.naver.playback.logreport.LogReportDao;
import com.naver.playback.player.AudioPlayerFactory;

/**
 * Holds configuration values for {@link MediaService}
 * Provides helper as builder pattern.
 * Single instance of builder can generate multiple {@link PlaybackConfiguration} instances.
 */
public class PlaybackConfiguration {

    @NonNull
    private final Class<? extends MediaService> mediaServiceClazz;
    @NonNull
    private final AudioPlayerFactory audioPlayerFactory;
    @Nullable
    private final IPlayList playList;
    @Nullable
    private final AudioEffectPreferences audioEffectPreferences;
    @Nullable
    private final Class<? extends MetadataViewFactory> metadataViewFactoryClazz;
    @Nullable
    private final Class<? extends IPlaybackEventReceiver> eventReceiverClazz;
    @Nullable
    private final Class<? extends MediaButtonEventHandler> mediaButtonHandlerClazz;
    @NonNull
    private final LogReportDao logReportDao;
    @Nullable
    private final CacheConfig cacheConfig;
    @Nullable
    private final HeadsetHookEventHandler headsetHookEventHandler;
    @NonNull
    private final NetworkRequestPolicy networkRequestPolicy;
    // Whether service execution requested from the background should be prevented.
    private final boolean preventServiceExecutionOnBg;

    private final DebugLogWriter debugLogWriter;

    private final boolean debugMode;

    private PlaybackConfiguration(Builder builder) {
        if (builder.audioPlayerFactory == null) {
            throw new IllegalArgumentException("audioPlayerFactory == null");
        }
        this.audioPlayerFactory = builder.audioPlayerFactory;
        this.mediaServiceClazz = builder.mediaServiceClazz;
        this.audioEffectPreferences = builder.audioEffectPreferences;
        this.eventReceiverClazz = builder.eventReceiverClazz;
        this.playList = builder.playList;
        this.mediaButtonHandlerClazz = builder.mediaButtonHandlerClazz;
        this.metadataViewFactoryClazz = builder.metadataViewFactoryClazz;

        // Replaces a logReportDao that was never set, or was explicitly set to null, with a
        // DummyLogReportDao.
        if (builder.logReportDao != null) {
            this.logReportDao = builder.logReportDao;
        } else {
            this.logReportDao = new DummyLogReportDao();
        }

        this.headsetHookEventHandler = builder.headsetHookEventHandler;

        // This can only be null when setNetworkRequestPolicy was never called, because that setter
        // rejects null.
        if (builder.networkRequestPolicy == null) {
            this.networkRequestPolicy = new NetworkRequestPolicy();
        } else {
            this.networkRequestPolicy = builder.networkRequestPolicy;
        }

        this.cacheConfig = builder.cacheConfig;
        this.preventServiceExecutionOnBg = builder.preventServiceExecutionOnBg;
        this.debugLogWriter = builder.debugLogWriter;
        this.debugMode = builder.debugMode;
    }

    @NonNull
    public Class<? extends MediaService> getMediaServiceClazz() {
        return mediaServiceClazz;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    @NonNull
    public AudioPlayerFactory getAudioPlayerFactory() {
        return audioPlayerFactory;
    }

    @Nullable
    public AudioEffectPreferences getAudioEffectPreferences() {
        return audioEffectPreferences;
    }

    @Nullable
    public Class<? extends MetadataViewFactory> getMetadataViewFactoryClazz() {
        return metadataViewFactoryClazz;
    }

    @Nullable
    public Class<? extends IPlaybackEventReceiver> getEventReceiverClazz() {
        return eventReceiverClazz;
    }

    @Nullable
    public IPlayList getPlayList() {
        return playList;
    }

    @Nullable
    public Class<? extends MediaButtonEventHandler> getMediaButtonHandlerClazz() {
        return mediaButtonHandlerClazz;
    }

    @NonNull
    public LogReportDao getLogReportDao() {
        return logReportDao;
    }

    @Nullable
    public HeadsetHookEventHandler getHeadsetHookEventHandler() {
        return headsetHookEventHandler;
    }

    @NonNull
    public NetworkRequestPolicy getNetworkRequestPolicy() {
        return networkRequestPolicy;
    }

    @Nullable
    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public boolean isPreventServiceExecutionOnBg() {
        return preventServiceExecutionOnBg;
    }

    @Nullable
    public DebugLogWriter getDebugLogWriter() {
        return debugLogWriter;
    }

    /**
     * Create PlaybackConfiguration builder based on current state.
     *
     * @return builder with current property values
     */
    public Builder buildUpon() {
        // The builder gets the resolved values, so it receives the DummyLogReportDao or default
        // NetworkRequestPolicy rather than null. For that reason setNetworkRequestPolicy never
        // throws in this chain. The referenced objects are shared with this instance, not copied.
        return new Builder(mediaServiceClazz, metadataViewFactoryClazz, debugMode)
                .setAudioPlayerFactory(audioPlayerFactory)
                .setPlayList(playList)
                .setAudioEffectPreferences(audioEffectPreferences)
                .setMediaButtonHandler(mediaButtonHandlerClazz)
                .setPlaybackEventReceiver(eventReceiverClazz)
                .setLogReportDao(logReportDao)
                .setHeadsetHookEventHandler(headsetHookEventHandler)
                .setNetworkRequestPolicy(networkRequestPolicy)
                .setCacheConfig(cacheConfig)
                .setPreventServiceExecutionOnBg(preventServiceExecutionOnBg)
                .setDebugLogWriter(debugLogWriter);
    }

    @Override
    public String toString() {
        return "PlaybackConfiguration{" +
                "mediaServiceClazz=" + mediaServiceClazz +
                ", audioPlayerFactory=" + audioPlayerFactory +
                ", playList=" + playList +
                ", audioEffectPreferences=" + audioEffectPreferences +
                ", metadataViewFactoryClazz=" + metadataViewFactoryClazz +
                ", eventReceiverClazz=" + eventReceiverClazz +
                ", mediaButtonHandlerClazz=" + mediaButtonHandlerClazz +
                ", logReportDao=" + logReportDao +
                ", headsetHookEventHandler=" + headsetHookEventHandler +
                ", networkRequestPolicy=" + networkRequestPolicy +
                ", cacheConfig=" + cacheConfig +
                ", preventServiceExecutionOnBg=" + preventServiceExecutionOnBg +
                ", debugLogWriter=" + debugLogWriter +
                ", isDebugMode=" + debugMode +
                '}';
    }

    /**
     * build() reads the builder's current fields each time. Setter calls made after a build affect
     * only configurations built later, and all built instances share the same referenced objects.
     */
    public static class Builder {

        /**
         * This, metadataViewFactoryClazz and debugMode are set only through a constructor. No
         * setter exists for them, so buildUpon passes them to the constructor.
         */
        private final Class<? extends MediaService> mediaServiceClazz;
        private Class<? extends MetadataViewFactory> metadataViewFactoryClazz;
        private boolean debugMode;
        private AudioPlayerFactory audioPlayerFactory;
        private IPlayList playList;
        private AudioEffectPreferences audioEffectPreferences;
        private Class<? extends IPlaybackEventReceiver> eventReceiverClazz;
        private Class<? extends MediaButtonEventHandler> mediaButtonHandlerClazz;
        private LogReportDao logReportDao;
        private HeadsetHookEventHandler headsetHookEventHandler;
        private NetworkRequestPolicy networkRequestPolicy;
        private CacheConfig cacheConfig;
        private boolean preventServiceExecutionOnBg;

        private DebugLogWriter debugLogWriter;

        /**
         * Creates Builder.
         *
         * @param mediaServiceClazz MediaService Class
         */
        public Builder(@NonNull Class<? extends MediaService> mediaServiceClazz) {
            // Defaults the metadata view factory to DefaultMetadataViewFactory and debugMode to
            // false.
            this(mediaServiceClazz, DefaultMetadataViewFactory.class);
        }

        /**
         * Creates Builder.
         *
         * @param mediaServiceClazz        MediaService Class
         * @param metadataViewFactoryClazz Custom {@link MetadataViewFactory} class.
         *                                 Pass {@link DefaultMetadataViewFactory} if you don't have any customized.
         */
        public Builder(@NonNull Class<? extends MediaService> mediaServiceClazz,
                       Class<? extends MetadataViewFactory> metadataViewFactoryClazz) {
            this(mediaServiceClazz, metadataViewFactoryClazz, false);
        }

        /**
         * Creates Builder.
         *
         * @param mediaServiceClazz        MediaService Class
         * @param metadataViewFactoryClazz Custom {@link MetadataViewFactory} class.
         *                                 Pass {@link DefaultMetadataViewFactory} if you don't have any customized.
         * @param debugMode                Whether debug mode is on
         */
        public Builder(@NonNull Class<? extends MediaService> mediaServiceClazz,
                       Class<? extends MetadataViewFactory> metadataViewFactoryClazz, boolean debugMode) {
            this.mediaServiceClazz = mediaServiceClazz;
            this.metadataViewFactoryClazz = metadataViewFactoryClazz;
            this.debugMode = debugMode;
        }

        /**
         * Sets {@link AudioPlayerFactory} instance.
         *
         * @param audioPlayerFactory Mandatory; {@link #build()} fails without it.
         */
        public Builder setAudioPlayerFactory(@NonNull AudioPlayerFactory audioPlayerFactory) {
            this.audioPlayerFactory = audioPlayerFactory;
            return this;
        }

        /**
         * Sets {@link AudioEffectPreferences} instance.
         *
         * @param audioEffectPreferences Optional for overriding current values of audio effect settings.
         */
        public Builder setAudioEffectPreferences(@Nullable AudioEffectPreferences audioEffectPreferences) {
            this.audioEffectPreferences = audioEffectPreferences;
            return this;
        }

        /**
         * Sets event receiver class which should implement {@link IPlaybackEventReceiver}.
         *
         * @param eventReceiverClazz Could be null when you don't need to monitor playback state.
         */
        public Builder setPlaybackEventReceiver(@Nullable Class<? extends IPlaybackEventReceiver> eventReceiverClazz) {
            this.eventReceiverClazz = eventReceiverClazz;
            return this;
        }

        /**
         * Sets the {@link IPlayList} instance.
         *
         * @param playList Provides {@link Playback}(s) to play.
         */
        public Builder setPlayList(IPlayList playList) {
            this.playList = playList;
            return this;
        }

        /**
         * Sets {@link MediaButtonEventHandler} class.
         *
         * @param mediaButtonHandlerClazz Sub class of {@link MediaButtonEventHandler}.
         */
        public Builder setMediaButtonHandler(@Nullable Class<? extends MediaButtonEventHandler> mediaButtonHandlerClazz) {
            this.mediaButtonHandlerClazz = mediaButtonHandlerClazz;
            return this;
        }

        /**
         * Sets {@link LogReportDao} instance to report logs.
         * Provides instance of {@link DummyLogReportDao} unless this method is invoked
         * or set to null explicitly.
         *
         * @param logReportDao Optional
         */
        public Builder setLogReportDao(@Nullable LogReportDao logReportDao) {
            this.logReportDao = logReportDao;
            return this;
        }

        /**
         * Sets {@link HeadsetHookEventHandler} instance to monitor state in accordance with the headset-key interaction.
         *
         * @param headsetHookEventHandler Optional
         */
        public Builder setHeadsetHookEventHandler(@Nullable HeadsetHookEventHandler headsetHookEventHandler) {
            this.headsetHookEventHandler = headsetHookEventHandler;
            return this;
        }

        /**
         * Sets {@link NetworkRequestPolicy} instance. Exception context could be handled based on this policy.
         *
         * @param networkRequestPolicy Must not be null; a default policy is used when this is never set.
         */
        public Builder setNetworkRequestPolicy(NetworkRequestPolicy networkRequestPolicy) {
            // Rejecting null here means the constructor's default policy applies only when this
            // setter is never called.
            if (networkRequestPolicy == null) {
                throw new IllegalArgumentException("networkRequestPolicy == null");
            } else {
                this.networkRequestPolicy = networkRequestPolicy;
            }
            return this;
        }

        /**
         * Sets {@link CacheConfig} instance.
         *
         * @param cacheConfig Could be null in case you don't concern with caching.
         */
        public Builder setCacheConfig(@Nullable CacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
            return this;
        }

        /**
         * Sets flag whether prevents service intent forwarding or not.
         *
         * @param preventServiceExecutionOnBg Whether external client is allowed to send intent when the service is not running.
         */
        public Builder setPreventServiceExecutionOnBg(boolean preventServiceExecutionOnBg) {
            // Defaults to false when never set.
            this.preventServiceExecutionOnBg = preventServiceExecutionOnBg;
            return this;
        }

        /**
         * Set {@link DebugLogWriter}
         */
        public Builder setDebugLogWriter(DebugLogWriter debugLogWriter) {
            this.debugLogWriter = debugLogWriter;
            return this;
        }

        /**
         * Builds {@link PlaybackConfiguration} instance
         *
         * @return instance of PlaybackConfiguration
         */
        public PlaybackConfiguration build() {
            // Throws IllegalArgumentException if setAudioPlayerFactory was never called or was
            // given null.
            return new PlaybackConfiguration(this);
        }
    }
}
