/*
 * Enumerates the keys under which EPubInternalResourcePool stores and returns its objects.
 */
package com.naver.epub.api.resource;

/**
 * 내부 리소스 KEY
 */
public enum EPubInternalResourceKey {
  CONTEXT,
  CALLBACK_LISTENER,
  CENTRAL_REPOSITORY,
  CHAPTER_NAVIGATION,
  PAGE_MOVE_HANDLER,
  RENDERER,
  EPUB_FILENAME
}
