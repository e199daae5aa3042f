/*
 * Two-way movers across page boundaries that also hear page-load completion.
 */
package com.naver.epub3.api.handler;

public interface DetailedFirstPageMovable extends PageLoadingListener {

    int movePrevious();

    int moveNext();
}
