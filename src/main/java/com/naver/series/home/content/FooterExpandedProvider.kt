/*
 * Returns the footer's expanded flag, reading it again each time it is invoked.
 */
package com.naver.series.home.content

import com.naver.series.feature.footer.FooterViewModel

/** 푸터의 확장 상태를 제공한다. */
internal class FooterExpandedProvider(
    private val footer: FooterViewModel
) : () -> Boolean {
    override fun invoke(): Boolean = footer.isExpanded
}
