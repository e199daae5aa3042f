/*
 * Adds to PageNavigationHandler a jump to the last page and a back-aware page move.
 */
package com.naver.cardbook.api;

import com.naver.epub.api.handler.PageNavigationHandler;

public abstract interface PageNavigationHandlerForCardbook extends PageNavigationHandler
{
  public abstract int moveToLast();

  public abstract int movePage(boolean showBack);
}
