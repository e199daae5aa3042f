/*
 * Renders the footer for one list item, building ContentsHomeFooterProperties from a contents
 * record's service type and its price tag's lend day count.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooter
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties

/**
 * 푸터(서비스유형/대여일) 렌더러
 */
class FooterRenderer(
    private val contents: ContentsHome.Contents
) {
    @Composable
    fun LazyItemScope.renderFooter() {
        // The footer gets the service type only as its name string, and the lend day count
        // straight from the price tag, with no conversion.
        ContentsHomeFooter(
            contentsHomeFooterProperties = ContentsHomeFooterProperties(
                serviceType = contents.serviceType.name,
                lendRightDayCount = contents.contentsPriceTag.lendRightDayCount
            )
        )
    }
}
