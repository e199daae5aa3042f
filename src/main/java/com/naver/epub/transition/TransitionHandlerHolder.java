/*
 * Receives the TransitionHandler, which registers itself here from its constructor.
 */
package com.naver.epub.transition;

public interface TransitionHandlerHolder {
    void setCurlHandler(TransitionHandler handler);
}
