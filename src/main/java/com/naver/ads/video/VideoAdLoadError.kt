package com.naver.ads.video

/**
 * Exception class for errors of ads which occur when loading (resolving the VAST of) ads.
 */
public class VideoAdLoadError : VideoAdError {
    public constructor(errorCode: VideoAdErrorCode, message: String?) : super(VideoAdErrorType.LOAD, errorCode, message)

    public constructor(errorCode: VideoAdErrorCode, cause: Throwable) : super(VideoAdErrorType.LOAD, errorCode, cause)
}
