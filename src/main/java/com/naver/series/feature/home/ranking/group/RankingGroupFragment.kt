/*
 * Shows a ranking area as Compose content, driven by a ranking type read from the fragment
 * arguments. With no ranking type it shows a network error whose retry refreshes the parent
 * fragment's menu view model. Otherwise it turns the group view model's menu items into pages for
 * RankingPageContainer, and sends page selection and at-top changes back to that view model. On
 * each resume it registers a "GNB_CLICK" handler that reads the same view model's selection and
 * at-top state.
 */
package com.naver.series.feature.home.ranking.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.feature.home.home.HomeLNBMenuViewModel
import com.naver.series.feature.home.ranking.page.RankingContainerPage
import com.naver.series.feature.home.ranking.page.RankingPageContainer
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

@AndroidEntryPoint
internal class RankingGroupFragment : Hilt_RankingGroupFragment() {

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    private val rankingGroupViewModel: RankingGroupViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment shares the parent's menu view model instance
     * instead of owning one.
     */
    private val homeLnbMenuViewModel by viewModels<HomeLNBMenuViewModel>({ requireParentFragment() })
    /**
     * Read once on first access; it is null when arguments are missing or lack the key, and null
     * selects the error screen and skips handler registration.
     */
    private val rankingType by lazy {
        arguments?.getString("KEY_RANKING_TYPE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        // The local copy lets the null check smart-cast, which a lazy delegated property does not
        // allow.
        val rankingType = rankingType
        if (rankingType == null) {
            SeriesTheme {
                SeriesNetworkError {
                    // Falls back to "RECOMMENDATION" when no current menu is known.
                    val homeMenuType = homeLnbMenuViewModel.getCurrentMenu() ?: "RECOMMENDATION"
                    homeLnbMenuViewModel.refresh(homeMenuType)
                }
            }
        } else {
            val uiState by rankingGroupViewModel.menuGroupState.collectAsStateWithLifecycle()
            // Keyed on menuItems only, so a change of selectedMenuIndex alone reuses the same page
            // list.
            val rankingPages = remember(uiState.menuItems) {
                uiState.menuItems
                    .map { RankingContainerPage(it.rankingType, it.displayName) }
                    .toImmutableList()
            }
            RankingPageContainer(
                host = rankingGroupViewModel,
                pages = rankingPages,
                selectedIndex = uiState.selectedMenuIndex,
                pageName = IntegrationLogPageName.HOME,
                onSelectPage = rankingGroupViewModel::selectMenu,
                onAtTopChanged = { pageKey, isAtTop ->
                    rankingGroupViewModel.setAtTop(pageKey, isAtTop)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // No handler for the error screen, matching the null check in onCreateView.
        rankingType ?: return
        // Consumes the GNB click by scrolling the selected ranking page to the top, unless it is already there.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            // Returning false reports the click as not handled when nothing is selected.
            val selectedMenu = rankingGroupViewModel.getSelectedMenu() ?: return@registerHandler false
            // When the selected page's at-top flow currently holds true, the click is left
            // unhandled.
            if (rankingGroupViewModel.getAtTopFlow(selectedMenu.rankingType).value) {
                return@registerHandler false
            } else {
                rankingGroupViewModel.scrollToTop(selectedMenu.rankingType)
            }
            true
        }
    }
}
