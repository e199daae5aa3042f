package com.naver.series.core.viewer.novel.setting.model

/**
 * 낭독 모드 처리 스타일 종류
 * */
enum class CoreNovelViewerPromptModeStyle {
  BACKGROUND,
  UNDERLINE
}
