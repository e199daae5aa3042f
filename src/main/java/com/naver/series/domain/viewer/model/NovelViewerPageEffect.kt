/*
 * Lists the novel viewer's page turn effects: none, slide or curl.
 */
package com.naver.series.domain.viewer.model

enum class NovelViewerPageEffect { NONE, SLIDE, CURL }
