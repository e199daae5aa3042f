/*
 * Wraps the cookie history content in a Material 3 scaffold whose toolbar collapses on scroll. The
 * route composable creates one scroll behavior and shares it between the scaffold's nested scroll
 * connection and the toolbar, so scrolling the content hides and reveals the bar. The filter
 * flags, list state and callbacks pass unchanged to CookieHistoryScreen, with the scaffold's
 * padding as its content padding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.cookie.history

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.domain.model.cookie.CookieChargeItem
import com.naver.series.resource.R

/**
 * Holds no state of its own: every value comes in as a parameter and every user action leaves
 * through a callback; a null cookieCount is passed on as count unchanged.
 */
@Composable
fun CookieHistoryRouteScreen(
    isOnlyFree: Boolean,
    isOnlyExpire: Boolean,
    cookieCount: Int?,
    uiState: CookieListUiState,
    hasMore: Boolean,
    onToggleOnlyFree: () -> Unit,
    onToggleOnlyExpire: () -> Unit,
    onClickMore: () -> Unit,
    onClickChargeCookie: () -> Unit,
    onClickRefund: (CookieChargeItem) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With enterAlways, the toolbar comes back on any upward scroll, not only when the list
    // reaches its top.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The nestedScroll modifier sits on the scaffold so scroll events from the content reach the
    // toolbar; only horizontal system bar insets are padded here.
    Scaffold(
        modifier = modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
        topBar = {
            SeriesToolbar(
                properties = SeriesToolbarProperties(
                    title = ToolbarTitleProperties(
                        text = stringResource(R.string.my_cookie_toolbar_title)
                    ),
                    navigation = ToolbarNavigationProperties(
                        onClick = onClose
                    )
                ),
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        CookieHistoryScreen(
            isOnlyFree = isOnlyFree,
            isOnlyExpire = isOnlyExpire,
            count = cookieCount,
            uiState = uiState,
            hasMore = hasMore,
            onToggleOnlyFree = onToggleOnlyFree,
            onToggleOnlyExpire = onToggleOnlyExpire,
            onClickMore = onClickMore,
            onClickChargeCookie = onClickChargeCookie,
            onClickRefund = onClickRefund,
            contentPadding = paddingValues
        )
    }
}
