package com.naver.series.domain.model.contents.section

/**
 * Carries the number the "more" link opens; as a plain class its instances compare by identity.
 */
open class SectionMoreInfo(val moreInfoNo: Int)
