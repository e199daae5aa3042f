package com.naver.epub.media;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes media in a target size and tells whether a target file already holds it.
 */
public interface MediaProcessor {
    boolean isAlreadyCreated(String targetFile, int width, int height);
    void writeOutput(OutputStream stream, int width, int height) throws IOException;
}
