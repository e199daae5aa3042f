package com.naver.epub3.api.callback;

import com.naver.epub.api.callback.EPubSelectionListener;

/**
 * Listener class to be notified for selecting pages.
 */
public interface EPub3SelectionListener extends EPubSelectionListener {
    /**
     * The wrapper forwards this on the UI thread and only while enabled.
     */
    void onSelectionUpdated(int type, String data);
}
