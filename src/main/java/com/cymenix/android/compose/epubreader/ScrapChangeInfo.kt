package com.cymenix.android.compose.epubreader

import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap

/**
 * Data class representing scrap information.
 *
 * @property action Scrap action. ([ScrapChangeAction.ADD] or [ScrapChangeAction.REMOVE])
 * @property scraps Scraps handled by the action.
 */
public data class ScrapChangeInfo(
    val action: ScrapChangeAction,
    val scraps: List<WebtoonEPubScrap>,
)
