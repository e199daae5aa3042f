package com.naver.series.core.viewer.novel.setting

/**
 * 설정에 필요한 고정 리스트
 * */
interface NovelViewerSettableDataset {

  /**
   * 설정에 필요한 글자 크기 리스트를 제공한다
   * @return FloatArray
   * */
  fun getFontSizes(): FloatArray

  /**
   * 설정에 필요한 행 간격 리스트를 제공한다
   * @return FloatArray
   * */
  fun getLineSpacings(): FloatArray

  /**
   * 설정에 필요한 세로 여백 리스트를 제공한다
   * @return IntArray
   * */
  fun getMargins(isTablet: Boolean): IntArray

  /**
   * 설정에 필요한 글자 간격 리스트를 제공한다
   * @return FloatArray
   * */
  fun getLetterSpacings(): FloatArray

  /**
   * 설정에 필요한 가로 여백 리스트를 제공한다
   * @return IntArray
   * */
  fun getHorizontalMargins(isTablet: Boolean): IntArray
}
