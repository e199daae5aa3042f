/*
 * Contract for controlling a video ad: reading media, loudness and non-linear ad info, toggling
 * overlay UI, forwarding clicks, and driving playback state.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.VideoMediaInfo;

public interface AdVideoPlayerController {

    VideoMediaInfo getVideoMediaInfo();
    String getLoudnessInfo();
    NonLinearAdInfo getNonLinearAdInfo();

    void hideOverlayUi();
    void showOverlayUi();
    void clickVideoAd();

    void start(boolean isAutoPlay);
    void resume();
    void pause();
    void skip();
    boolean hasVideoStarted();
}
