/*
 * Registers stream sources under content ids, which makes them reachable by URL, and removes one
 * or all of them.
 */
package com.naver.audio.webserver;

public interface ProxyUrlHandler {
    String reserveContentUrl(String contentId, StreamContentSource audioUrlProvider);

    void cancelContentUrl(String contentId);

    void clearContentUrl();
}
