/*
 * Supplies PlaybackSourceLoader instances to code that needs a PlaybackSource loaded.
 */
package com.naver.playback;

public interface PlaybackSourceLoaderFactory {
    PlaybackSourceLoader createSourceLoader();
}
