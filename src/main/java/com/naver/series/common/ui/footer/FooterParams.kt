package com.naver.series.common.ui.footer

/**
 * Link URLs and callbacks used by [FooterViewHolder].
 */
class FooterParams(
    val footerUrls: FooterLinkUrls,
    val getCompanyName: () -> String?,
    val getBusinessInfo: () -> BusinessInfo?,
    val isFooterExpanded: () -> Boolean,
    val updateFooterExpansionState: (Boolean) -> Unit,
    val onClickWebLink: (String) -> Unit,
    val onClickCookiePolicy: () -> Unit,
)
