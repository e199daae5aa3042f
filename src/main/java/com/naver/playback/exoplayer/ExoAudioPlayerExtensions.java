/*
 * Hooks given to ExoAudioPlayer at construction and passed to its engine on the handler thread
 * when MSG_CREATE runs.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.naver.playback.PlaybackSource;
import com.naver.playback.player.LoadConfig;

public interface ExoAudioPlayerExtensions {

    LoadConfig getLoadConfig();

    ExoPlayerRendererController getRendererController();

    ExoMediaSourceProxy createMediaSourceProxy(Context context, PlaybackSource src);

    DrmManager getDrmManager();
}
