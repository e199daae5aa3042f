package com.naver.series.domain.model.common

/**
 * [type] 장르 타입.
 * [description] 장르 타입의 설명 텍스트.
 */
data class PreferGenreType(val type: String, val description: String)
