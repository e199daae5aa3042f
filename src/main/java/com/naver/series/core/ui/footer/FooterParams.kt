/*
 * Groups footer inputs as lambdas, so values are fetched when called rather than fixed here, plus
 * callbacks for expansion, links and cookies.
 */
package com.naver.series.core.ui.footer

class FooterParams(
    val footerUrls: FooterLinkUrls,
    val getCompanyName: () -> String,
    val getBusinessInfo: () -> BusinessInfo,
    val isFooterExpanded: () -> Boolean,
    val updateFooterExpansionState: (Boolean) -> Unit,
    val onClickWebLink: (String) -> Unit,
    val onClickCookiePolicy: () -> Unit
)
