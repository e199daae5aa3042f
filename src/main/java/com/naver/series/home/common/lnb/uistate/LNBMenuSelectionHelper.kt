/*
 * Turns three sources into an LNBMenuSelection: a HomeMenu, the extras of a launching Intent, and
 * a saved Bundle. All three pass through selectionOf, so the same type to variant mapping applies
 * to each. The Intent and Bundle paths return NoneSelection when their type key is missing.
 * Selections built here always carry default sub-selection fields, such as a null subGenreNo or an
 * all-null ranking state.
 */
package com.naver.series.home.common.lnb.uistate

import android.content.Intent
import android.os.Bundle
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.DailyFreeMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.GenreMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.MenuTypeSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.NoneSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.RankingMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.StoryMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection.UnknownMenuSelection

fun fromHomeMenu(homeMenu: HomeMenu): LNBMenuSelection {
    return selectionOf(homeMenu.menuType, homeMenu.menuValue)
}

fun fromHomeIntent(intent: Intent): LNBMenuSelection {
    // A missing type extra means no selection, and the value extra is then not read at all.
    val tabExtraType = intent.getStringExtra("KEY_TAB_TYPE")

    return if (tabExtraType != null) {
        // The string is uppercased before lookup, so "genre" is looked up as "GENRE";
        // fromSavedState does not uppercase.
        val menuType = HomeMenuType.menuOf(tabExtraType.uppercase())
        val menuValue = intent.getStringExtra("KEY_TAB_VALUE")
        selectionOf(menuType, menuValue)
    } else {
        NoneSelection
    }
}

private fun selectionOf(type: HomeMenuType, value: String?): LNBMenuSelection =
    when (type) {
        // A GENRE type with no value gives NoneSelection, not UnknownMenuSelection.
        HomeMenuType.GENRE -> {
            if (value != null) {
                GenreMenuSelection(value)
            } else {
                NoneSelection
            }
        }
        HomeMenuType.DAILY_FREE -> {
            DailyFreeMenuSelection()
        }
        HomeMenuType.STORY -> {
            StoryMenuSelection()
        }
        HomeMenuType.RANKING -> {
            RankingMenuSelection()
        }
        // UNKNOWN maps to the singleton that reports UNKNOWN; any type not listed above falls
        // through to MenuTypeSelection, which matches by type alone.
        HomeMenuType.UNKNOWN -> {
            UnknownMenuSelection
        }
        else -> {
            MenuTypeSelection(type)
        }
    }

/**
 * These are the keys fromSavedState reads; whatever saves the state must write the type name under
 * the first and the value under the second.
 */
const val STATE_CURRENT_MENU_TYPE = "CURRENT_MENU_TYPE"
const val STATE_CURRENT_MENU_VALUE = "CURRENT_MENU_VALUE"
fun fromSavedState(savedState: Bundle): LNBMenuSelection {
    // The value may be null, which matters only for GENRE, where it leads to NoneSelection.
    val menuTypeName = savedState.getString(STATE_CURRENT_MENU_TYPE) ?: return NoneSelection
    val menuValue = savedState.getString(STATE_CURRENT_MENU_VALUE)
    return selectionOf(HomeMenuType.menuOf(menuTypeName), menuValue)
}
