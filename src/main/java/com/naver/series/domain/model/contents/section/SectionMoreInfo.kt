package com.naver.series.domain.model.contents.section

/**
 * Has no properties, and as a plain class its instances compare by identity.
 */
class SectionMoreInfo
