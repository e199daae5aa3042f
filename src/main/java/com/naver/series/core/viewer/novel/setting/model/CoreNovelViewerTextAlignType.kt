/*
 * Two alignment options. fromString turns null, or any name that is not an exact entry name such
 * as lowercase "justify", into LEFT.
 */
package com.naver.series.core.viewer.novel.setting.model

enum class CoreNovelViewerTextAlignType {
  LEFT, JUSTIFY;
  companion object {
    fun fromString(type: String?) : CoreNovelViewerTextAlignType {
      type ?: return LEFT
      return try {
        CoreNovelViewerTextAlignType.valueOf(type)
      } catch (e: Exception) {
        LEFT
      }
    }
  }
}
