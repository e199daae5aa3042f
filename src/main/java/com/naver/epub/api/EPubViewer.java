/*
 * A single facade combining IO, navigation, rendering, bookmarks, selection, search, transitions,
 * TTS and image viewing.
 */
package com.naver.epub.api;

import com.naver.epub.api.etc.TransitionConfigurationSetter;

public interface EPubViewer extends
        EPubIO, EPubPageNavigation, EPubRenderer, EPubBookmark, EPubSelection, EPubSearcher, TransitionConfigurationSetter, EPubTTS, EPubImageViewer, EPubViewerListenerManagable {
}
