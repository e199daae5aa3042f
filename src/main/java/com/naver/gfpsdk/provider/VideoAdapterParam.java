/*
 * Bundles the video player, the FrameLayout that hosts ad UI and the rendering settings into one
 * immutable value; all three are marked non-null, set once in the constructor and only read
 * through getters.
 */
package com.naver.gfpsdk.provider;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.VideoAdRenderingSettings;

public class VideoAdapterParam {
    @NonNull private final AdVideoPlayer adVideoPlayer;
    @NonNull private final FrameLayout adUiContainer;
    @NonNull private final VideoAdRenderingSettings renderingSettings;

    public VideoAdapterParam(@NonNull AdVideoPlayer adVideoPlayer, @NonNull FrameLayout adUiContainer, @NonNull VideoAdRenderingSettings renderingSettings) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;
        this.renderingSettings = renderingSettings;
    }

    @NonNull
    public AdVideoPlayer getAdVideoPlayer() {
        return adVideoPlayer;
    }

    @NonNull
    public FrameLayout getAdUiContainer() {
        return adUiContainer;
    }

    @NonNull
    public VideoAdRenderingSettings getRenderingSettings() {
        return renderingSettings;
    }

}
