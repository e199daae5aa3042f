/*
 * Load error policy that gives up at once on HTTP 404 or 410, and on any other HTTP data source
 * failure when the source has type 3. Everything else uses the default retry delays.
 */
package com.naver.playback.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.naver.playback.PlaybackSource;

import java.io.IOException;

public class PlayerLoadErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {
    private final PlaybackSource playbackSource;

    public PlayerLoadErrorHandlingPolicy(PlaybackSource playbackSource, int minimumLoadableRetryCount) {
        // The minimum retry count is passed to the default policy unchanged.
        super(minimumLoadableRetryCount);
        this.playbackSource = playbackSource;
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so response codes
        // other than 404 and 410 skip the type 3 check and reach the default policy.
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            if (responseCode == 404 || responseCode == 410) {
                // 페이지를 찾을 수 없을 때: 404
                // 특정 자원을 영구히 사용할 수 없음: 410 (Gone)
                return C.TIME_UNSET;
            }
        } else if (exception instanceof HttpDataSource.HttpDataSourceException) {
            if (playbackSource.getType() == 3) {
                // C.TIME_UNSET tells ExoPlayer not to retry, so the error is raised to the player.
                return C.TIME_UNSET;
            }
        }

        return super.getRetryDelayMsFor(loadErrorInfo);
    }
}
