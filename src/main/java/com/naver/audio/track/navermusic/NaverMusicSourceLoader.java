/*
 * Loads a music track into a PlaybackSource. It requests the track URL synchronously through the
 * music API with a retrying HMAC interceptor, checks the result, and passes it to
 * TrackResultEventHelper. It then builds the source with log-report info, an optional cache id,
 * any equalizer metadata in extras, and a 60-second clip for pre-play results. Any failure other
 * than a PlaybackException is wrapped in a PlaybackSourceLoadingException holding the stack trace
 * text. The interceptor is kept as a field so that a new load or cancel() stops retries of the
 * previous request.
 */
package com.naver.audio.track.navermusic;

import android.text.TextUtils;
import android.util.Log;

import com.naver.audio.SoriUtils;
import com.naver.audio.logreport.navermusic.NaverMusicLogAgentsFactory;
import com.naver.audio.logreport.navermusic.NaverMusicLogReportSpec;
import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.music.AudioplatformEqualizer;
import com.naver.audio.service.music.TrackResult;
import com.naver.audio.service.music.TrackResultMessage;
import com.naver.audio.service.music.vibemusic.VibeMusicApi;
import com.naver.audio.service.music.vibemusic.VibeMusicApiMacLoader;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.cache.StreamingCacheTarget;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.exception.PlaybackSourceLoadingException;

import io.reactivex.Single;

import java.io.Serializable;
import java.util.HashMap;

public class NaverMusicSourceLoader extends PlaybackSourceLoader {
    private final HashMap<String, Serializable> extras;
    private final NaverMusicPlaybackSourceParams sourceParams;
    private final MetadataSource metadataSource;

    private final HashMap<String, String> requestHeaders;
    private final int flags;

    /**
     * Replaced on each load; kept so that cancel() and the next load can stop its retries.
     */
    private RetryHmacInterceptor retryInterceptor;

    /**
     * Convenience constructor that defaults flags to 0.
     */
    public NaverMusicSourceLoader(NaverMusicPlaybackSourceParams sourceParams,
                                  MetadataSource metadataSource,
                                  HashMap<String, Serializable> extras,
                                  HashMap<String, String> requestHeaders) {
        this(sourceParams, metadataSource, extras, requestHeaders, 0);
    }

    public NaverMusicSourceLoader(NaverMusicPlaybackSourceParams sourceParams,
                                  MetadataSource metadataSource,
                                  HashMap<String, Serializable> extras,
                                  HashMap<String, String> requestHeaders,
                                  int flags) {
        this.sourceParams = sourceParams;
        this.metadataSource = metadataSource;
        this.extras = extras;
        this.requestHeaders = requestHeaders;
        this.flags = flags;
    }

    @Override
    protected PlaybackSource loadPlaybackSource() throws PlaybackException {
        String trackId = sourceParams.getTrackId();
        String deviceType = sourceParams.getDeviceType();
        String deviceId = sourceParams.getDeviceId();
        String userId = sourceParams.getUserId();
        StreamingBitrate bitrate = sourceParams.getPreferredStreamingBitrate();
        String playHistoryGroupId = sourceParams.getPlayHistoryGroupId();

        int maxRetry = SoriUtils.getMaxNetworkRetryCount();

        // Stops retries of any earlier load before the field is replaced.
        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
        retryInterceptor = new RetryHmacInterceptor(
                VibeMusicApi.getBaseApiUrl(),
                VibeMusicApiMacLoader.getInstance(),
                requestHeaders,
                maxRetry);

        Single<TrackResultMessage> trackUrl = VibeMusicApi
                .getTrackUrl(trackId, deviceType, deviceId, bitrate, retryInterceptor);

        try {
            // Blocks the calling thread. An error emitted by the Single is rethrown here and then
            // wrapped by the generic catch below.
            TrackResultMessage trackResultMessage = trackUrl.blockingGet();
            if (trackResultMessage == null) {
                throw new PlaybackSourceLoadingException("TrackResultMessage == null");
            }

            TrackResult result = trackResultMessage.getResult();
            if (result == null) {
                throw new PlaybackSourceLoadingException("TrackResult == null");
            }

            // Runs before the URL check, so events are processed even when the result has no
            // playable URL. A PlaybackException it throws passes through unchanged.
            TrackResultEventHelper.parseAndProcessEvent(result);

            // Only the exact string PRE_PLAY enables clipping; null or any other play type plays
            // in full.
            boolean isPrePlay = "PRE_PLAY".equals(result.getPlayType());

            AudioplatformEqualizer audioplatformEqualizer = result.getAudioplatformEqualizer();
            String eqMetaDataBase64Encoded = audioplatformEqualizer != null
                    ? audioplatformEqualizer.getEncodedMetaData()
                    : null;

            String logToken = result.getLogToken();
            String logInfo = result.getLogInfo();
            boolean isLogFailStop = result.isLogFailStop();
            // The log token, log info and fail-stop flag come from this response, so every load
            // builds its own report spec.
            NaverMusicLogReportSpec reportSpec = new NaverMusicLogReportSpec.Builder(trackId, deviceType, deviceId)
                    .setUserId(userId)
                    .setLogToken(logToken)
                    .setLogInfo(logInfo)
                    .setIsLogFailStop(isLogFailStop)
                    .setPlayHistoryGroupId(playHistoryGroupId)
                    .build();

            String url = result.getTrackPlayUrl();
            // An empty string is rejected here just like null.
            if (TextUtils.isEmpty(url)) {
                throw new PlaybackSourceLoadingException("url == null");
            }

            String cacheTargetId = null;
            // A cache id is set only when the result is cacheable and its media source type names
            // a known StreamingBitrate; otherwise it stays null and nothing is cached. The id
            // combines type 1, the track id and that bitrate's numeric id as a string.
            if (result.getIsCacheable()) {
                String mediaSourceType = result.getMediaSourceType();
                StreamingBitrate cacheBitrate = StreamingBitrate.findByName(mediaSourceType);
                if (cacheBitrate != null) {
                    cacheTargetId = StreamingCacheTarget.generateId(1, trackId, String.valueOf(cacheBitrate.getId()));
                }
            }

            // When extras were supplied, the equalizer entry is put into that same map, which is
            // shared with the caller and later loads; otherwise a fresh map is used for this load
            // only.
            HashMap<String, Serializable> extras = this.extras != null ? this.extras : new HashMap<>();
            if (eqMetaDataBase64Encoded != null) {
                extras.put("EQ_METADATA_BASE64_ENCODED", eqMetaDataBase64Encoded);
            }

            PlaybackSource.Builder playbackSourceBuilder = new PlaybackSource.Builder(1, trackId, url)
                    .setMetadataSource(metadataSource)
                    .setCacheTargetId(cacheTargetId)
                    .setExtras(extras)
                    .setLogReportAgentsInfo(new NaverMusicLogAgentsFactory(), reportSpec)
                    .setRequestHeaders(requestHeaders)
                    .setFlags(flags);

            if (isPrePlay) {
                // Clips pre-play to the range 0 to 60 * 1000 = 60000 ms, that is, the first 60
                // seconds.
                playbackSourceBuilder.setClippingRange(0, 60 * 1000);
            }

            return playbackSourceBuilder.build();
        } catch (PlaybackException pe) {
            throw pe;
        } catch (Exception e) {
            // Any other exception, including one from blockingGet, becomes a loading exception
            // whose message is the full stack trace text.
            throw new PlaybackSourceLoadingException(Log.getStackTraceString(e));
        }
    }

    @Override
    public void cancel() {
        // Lets the base class cancel first, then stops the interceptor so that a pending request
        // does not keep retrying.
        super.cancel();

        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
    }

    @Override
    public boolean isOnlyAvailableOnline() {
        return true;
    }
}
