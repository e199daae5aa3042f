package com.naver.epub.media;

import java.io.FileNotFoundException;
import java.io.OutputStream;

/**
 * Opens the output stream a converted media file is written to, by path.
 */
public interface MediaOutputStreamBuilder {
    OutputStream createOutputStream(String path) throws FileNotFoundException;
}
