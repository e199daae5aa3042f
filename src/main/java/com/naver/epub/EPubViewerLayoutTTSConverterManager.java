/*
 * Implements TTSConverterManager with no members of its own.
 */
package com.naver.epub;

import com.naver.epub.tts.TTSConverterManager;

class EPubViewerLayoutTTSConverterManager implements TTSConverterManager {
}
