package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.CrmAbscondModel

// The combined values are ignored; only the emission itself acts as the trigger.
private suspend fun popupSequencesTrigger(
        crmAbscondEvent: UiEvent<Boolean>,
        abscondModel: CrmAbscondModel,
        airsPassPayback: ContentsHomePromotion.AirsPassPayback
) {
}
