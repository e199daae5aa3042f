/*
 * Implementers receive each MRAID action as a callback: closing, expanding with an optional URL,
 * opening or playing a URL, resizing to a rectangle, orientation settings, command errors, page
 * load and unload; isTwoPartExpandAd is the one query returning a value.
 */
package com.naver.gfpsdk.provider.internal.mraid;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * MRAID 명령어 요청에 대한 동작을 위임하는 역할
 *
 */
public interface NdaMraidMediatorListener {

    void onClose();

    void onExpand(@Nullable String url);

    void onPlayVideo(@NonNull String url);

    void onOpen(@NonNull String url);

    void onResize(@NonNull Rect rect, boolean hasCustomClosePosition);

    void onSetOrientationProperties(boolean allowOrientationChange, @NonNull String forceOrientation);

    void notifyErrorEvent(String message, MraidCommand command);

    void onPageLoaded();

    boolean isTwoPartExpandAd();

    void unload();
}
