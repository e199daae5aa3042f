/*
 * Receives each paragraph of text with its offset as parsing goes on.
 */
package com.naver.epub.jni;

public interface TextListener {

    void text(int offset, String paragraph);
}
