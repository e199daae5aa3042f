/*
 * Supplies the ExoPlayer RenderersFactory that a player builds its renderers from.
 */
package com.naver.playback.exoplayer;

import com.google.android.exoplayer2.RenderersFactory;

public interface AudioRendererProvider {
    RenderersFactory getRendererFactory();
}
