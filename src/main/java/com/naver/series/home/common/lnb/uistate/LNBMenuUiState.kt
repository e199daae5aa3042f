/*
 * Models the LNB menu screen as loading, loaded or failed. The loaded state pairs the menu list
 * with an initial selection, which uiStateOf resolves so that an empty selection falls back to the
 * list's default menu.
 */
package com.naver.series.home.common.lnb.uistate

import com.naver.series.domain.model.home.HomeMenu

sealed class LNBMenuUiState {

    object Loading: LNBMenuUiState()

    data class LoadedMenuList(
        val menuList: List<HomeMenu>,
        val initMenuSelection: LNBMenuSelection
    ): LNBMenuUiState() {

        fun indexOfSelection(selection: LNBMenuSelection): Int {
            // Returns -1 when no menu matches the selection.
            return menuList.indexOfFirst { selection.matchesMenu(it) }
        }

        companion object {
            fun uiStateOf(
                menuList: List<HomeMenu>,
                initMenuState: LNBMenuSelection
            ): LoadedMenuList {
                val selection = when (initMenuState) {
                    is LNBMenuSelection.NoneSelection -> {
                        // Takes the first menu flagged as default; with none flagged, the
                        // selection stays NoneSelection.
                        val defaultMenu = menuList.firstOrNull { it.defaultMenu }
                        defaultMenu?.let { fromHomeMenu(it) } ?: LNBMenuSelection.NoneSelection
                    }
                    else -> initMenuState
                }
                return LoadedMenuList(menuList, selection)
            }
        }
    }

    data class Failure(val error: Throwable): LNBMenuUiState()
}
