/*
 * Renders a collapsible footer. A saved expand flag is toggled from the company info row. It
 * decides whether the details block appears and how widely the contact list is spaced. Every link
 * tap starts an activity built from the navigator's intent.
 */
package com.naver.series.common.ui.compose.component.footer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

@Composable
fun SeriesFooter(properties: SeriesFooterProperties, model: FooterViewModel = viewModel()) {
    // rememberSaveable keeps the flag across configuration changes and recreation, and it starts
    // collapsed.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    Column(
        modifier = Modifier
            .background(LocalSeriesColor.current.b11)
            .then(
                properties.modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 30.dp)
            )
    ) {
        CompanyInfo(
            footerViewModel = model,
            isExpanded = isExpanded.value,
            toggleShowDetails = { isExpanded.value = !isExpanded.value }
        )
        if (isExpanded.value) {
            CompanyInfoDetails(
                model,
                onClickLink = {
                    context.launchInAppBrowser(navigator, it)
                }
            )
        }
        // The contact list always appears, and largeSpacing follows the same flag, so expanding
        // also widens its spacing.
        ContactInfoList(
            footerLinkUrls = model.footerUrls,
            onClickLink = { context.launchInAppBrowser(navigator, it) },
            onClickCookiePolicy = { context.launchCookieOnlyPolicy(navigator) },
            largeSpacing = isExpanded.value
        )
    }
}

/**
 * Opens the cookie policy screen with AGREEMENT_TYPE set to the string ONLY_TERMS as an extra on
 * the navigator's intent.
 */
private fun Context.launchCookieOnlyPolicy(navigator: Navigator) = startActivity(
    navigator.getIntent(this, IntentProvider.UniqueName.COOKIE_POLICY).putExtra(
        "AGREEMENT_TYPE",
        "ONLY_TERMS"
    )
)

/**
 * Puts the tapped URL in a Bundle under the "url" key; both helpers call startActivity on the
 * Context that LocalContext supplied.
 */
private fun Context.launchInAppBrowser(navigator: Navigator, url: String) = startActivity(
    navigator.getIntent(this, IntentProvider.UniqueName.IN_APP_BROWSER).putExtras(
        bundleOf("url" to url)
    )
)
