package com.naver.series.footer

/**
 * 사업자 정보, 개인정보 처리방침, 청소년 보호정책 URL을 담는 데이터 클래스
 */
data class FooterUrls(
  val businessInfoUrl: String,
  val privacyPolicyUrl: String,
  val youthPolicyUrl: String
)
