/*
 * Callback that reports completion, with a flag telling whether it finished completely.
 */
package com.naver.epub.parser;

public interface DocElementCompleteListener {
    void onComplete(boolean isCompletely);
}
