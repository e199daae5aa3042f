package com.naver.gfpsdk;

/**
 * This listener is triggered to notify whether
 * a response for video schedule request has succeeded or not.
 */
public interface VideoAdScheduleListener {

    /**
     * Part of the schedule request outcome named above.
     */
    void onScheduleStarted();

    void onScheduleReceived(VideoScheduleResponse response);

    void onScheduleFinished();

    void onError(GfpError error);

}
