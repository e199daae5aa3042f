/*
 * Page handler that does nothing on either move and returns 0; close installs it.
 */
package com.naver.epub3.api;

import com.naver.epub.api.handler.PageHandler;

public class EmptyPageHanlder implements PageHandler {

    @Override
    public int nextPage() {

        return 0;
    }

    @Override
    public int previousPage() {

        return 0;
    }
}
