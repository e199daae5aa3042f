/*
 * Seven viewer color themes. fromString needs an exact, case-sensitive entry name; any other
 * string prints a stack trace and falls back to WHITE.
 */
package com.naver.series.core.viewer.novel.setting.model

enum class CoreViewerThemeType {
    WHITE,
    BROWN,
    BLACK,
    LIGHT_GRAY,
    DARK_GRAY,
    LIGHT_GREEN,
    DARK_GREEN;

  companion object {
    fun fromString(string: String): CoreViewerThemeType {
      val defaultType = WHITE
      return try {
        CoreViewerThemeType.valueOf(string)
      } catch (e: Exception) {
        e.printStackTrace()
        defaultType
      }
    }
  }
}
