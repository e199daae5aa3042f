/*
 * Page-turn animation choices for the novel viewer: none, slide or curl.
 */
package com.naver.series.core.viewer.novel.setting.model

enum class CoreNovelViewerPageEffect {
  NONE,
  SLIDE,
  CURL;
}
