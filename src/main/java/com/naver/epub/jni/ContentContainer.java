/*
 * Callbacks a parser reports to: image path remapping, stylesheet and viewport references, and
 * each generated content buffer with its paragraph count.
 */
package com.naver.epub.jni;

import java.nio.ByteBuffer;

public interface ContentContainer {

    String pathMapping(String path);

    void stylesheet(String path);

    void viewport(String content);

    void generated(String anchor, ByteBuffer buffer, int countOfParagraph);
}
