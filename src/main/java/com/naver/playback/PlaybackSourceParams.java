package com.naver.playback;

import java.io.Serializable;

/**
 * Serializable parameters from which a {@link PlaybackSource} can be built.
 */

public interface PlaybackSourceParams extends Serializable {
}
