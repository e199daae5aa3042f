package com.naver.cardbook.api;

import android.graphics.Rect;

import com.naver.cardbook.media.MediaStatus;
import com.naver.epub.api.EPubRenderingLifeCycle;

public interface CardbookRenderer extends EPubRenderingLifeCycle {

	void setMediaStatus(MediaStatus mediaStatus);

    /**
     * Returns the screen rectangle the card area occupies.
     */
    Rect getCurrentFrame();
}
