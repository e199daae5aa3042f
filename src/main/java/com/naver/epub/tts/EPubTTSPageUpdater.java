/*
 * Interface with no members, implemented by EPubTTSPlayView.
 */
package com.naver.epub.tts;

public interface EPubTTSPageUpdater
{
}
