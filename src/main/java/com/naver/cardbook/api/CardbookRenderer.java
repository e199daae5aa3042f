/*
 * Renderer operations: resume, forward media status and report the on-screen card frame.
 */
package com.naver.cardbook.api;

import android.graphics.Rect;

import com.naver.cardbook.media.MediaStatus;

public interface CardbookRenderer {
	void resume();


	void setMediaStatus(MediaStatus mediaStatus);

    Rect getCurrentFrame();
}
