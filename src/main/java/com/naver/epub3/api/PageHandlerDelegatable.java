/*
 * Lets a page handler be supplied after construction through setDelegate.
 */
package com.naver.epub3.api;

import com.naver.epub.api.handler.PageHandler;

public interface PageHandlerDelegatable {
    void setDelegate(PageHandler handler);
}
