/*
 * Shows a Compose ranking screen built from the view model's page list and selected index. Each
 * page is reduced to a container page made of its key and display text. The view model also serves
 * as the container's host. Page selections go to selectPage, and the highlighted index is read
 * back from selectedIndexState.
 */
package com.naver.series.feature.home.ranking.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.compose.extension.consumeSafeDrawingBottomPadding
import com.naver.series.common.ui.compose.extension.consumeSafeDrawingHorizontalPadding
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.feature.home.ranking.page.RankingContainerPage
import com.naver.series.feature.home.ranking.page.RankingPageContainer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toImmutableList

/**
 * 전달받은 ranking 페이지 목록을 보여주고, 닫으면 액티비티를 종료한다.
 */
@AndroidEntryPoint
class RankingBridgeFragment : Hilt_RankingBridgeFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: RankingBridgeViewModel by viewModels()

    /**
     * content {} returns a ComposeView that hosts this composable as the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause while the screen is in the background.
        val pages by viewModel.pagesState.collectAsStateWithLifecycle()
        val selectedIndex by viewModel.selectedIndexState.collectAsStateWithLifecycle()
        // Keyed on pages, so the list is rebuilt only when the page list changes. serviceType and
        // rankingType are dropped here.
        val converted = remember(pages) { pages.map { RankingContainerPage(it.key, it.displayText) }.toImmutableList() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .consumeSafeDrawingHorizontalPadding()
                .consumeSafeDrawingBottomPadding(),
            contentAlignment = Alignment.Center
        ) {
            // The toolbar's navigation button finishes the whole activity rather than popping this
            // fragment. Nothing happens if the fragment is already detached.
            RankingPageContainer(
                host = viewModel,
                pages = converted,
                selectedIndex = selectedIndex,
                pageName = IntegrationLogPageName.BRIDGE_RANKING,
                onSelectPage = viewModel::selectPage,
                showToolbar = true,
                onNavigationClick = { activity?.finish() }
            )
        }
    }
}
