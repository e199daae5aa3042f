package com.naver.ads.video

/**
 * Exception class for errors from video ads
 */
public open class VideoAdError : Exception {

    /**
     * Set by every constructor, so errorType and errorCode are always present.
     */
    public val errorType: VideoAdErrorType
    public val errorCode: VideoAdErrorCode

    /**
     * Construct VideoAdError with error type, error code and message.
     */
    public constructor(
        errorType: VideoAdErrorType,
        errorCode: VideoAdErrorCode,
        message: String?
    ) : super(message) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * Construct VideoAdError with error type, error code and cause.
     */
    public constructor(
        errorType: VideoAdErrorType,
        errorCode: VideoAdErrorCode,
        cause: Throwable
    ) : super(cause) {
        // Throwable(cause) uses cause.toString() as the message, so message is non-null here.
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * Construct VideoAdError with error type, error code, message and cause.
     */
    public constructor(
        errorType: VideoAdErrorType,
        errorCode: VideoAdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(message, cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * Empty companion, kept as a target for companion extension members.
     */
    internal companion object
}
