/*
 * Records, through an injected use case, that a promotion banner should be hidden, keyed by its
 * banner number.
 */
package com.naver.series.common.ui.viewer.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.viewer.usecase.banner.SavePromotionBannerHidingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ViewerEndPromotionBannerViewModel @Inject constructor(
    private val savePromotionBannerHidingUseCase: SavePromotionBannerHidingUseCase,
) : ViewModel() {

    /**
     * 프로모션 배너에 대한 숨김 처리를 저장합니다.
     * @param bannerNo 프로모션 배너 번호
     */
    fun savePromotionBannerHiding(bannerNo: Int) {
        // The save runs in viewModelScope, so the call returns at once and the work is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            savePromotionBannerHidingUseCase.executeSafely(
                SavePromotionBannerHidingUseCase.Parameters(bannerNo),
            )
        }
    }
}
