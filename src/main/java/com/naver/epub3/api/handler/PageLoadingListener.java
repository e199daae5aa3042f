/*
 * Notified when a page load finishes; the reflow mover uses it to accept moves again.
 */
package com.naver.epub3.api.handler;

public interface PageLoadingListener {

    void onPageLoaded();
}
