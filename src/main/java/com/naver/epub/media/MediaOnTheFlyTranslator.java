package com.naver.epub.media;

import com.naver.epub.repository.OnTheFlyMediaFilesContainer;

/**
 * Processes each media file mapping that the given container holds.
 */
public interface MediaOnTheFlyTranslator {
    void translate(OnTheFlyMediaFilesContainer container);
}
