/*
 * Receives a ByteBuffer of generated CSS content, which EPubCSSJniParsingRunner stores as text.
 */
package com.naver.epub.jni;

import java.nio.ByteBuffer;

public interface CSSContentContainer {

    void generated(ByteBuffer buffer);
}
