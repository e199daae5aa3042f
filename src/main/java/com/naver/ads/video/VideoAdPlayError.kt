package com.naver.ads.video

/**
 * Exception class for errors of ads which occur when playing ads
 */
public class VideoAdPlayError : VideoAdError {
    /**
     * Construct VideoAdPlayError with VideoAdErrorCode and message.
     */
    public constructor(
        errorCode: VideoAdErrorCode,
        message: String?
    ) : super(
        errorType = VideoAdErrorType.PLAY,
        errorCode = errorCode,
        message = message
    )

    /**
     * Construct VideoAdPlayError with VideoAdErrorCode and cause.
     */
    public constructor(
        errorCode: VideoAdErrorCode,
        cause: Throwable
    ) : super(
        errorType = VideoAdErrorType.PLAY,
        errorCode = errorCode,
        cause = cause
    )
}
