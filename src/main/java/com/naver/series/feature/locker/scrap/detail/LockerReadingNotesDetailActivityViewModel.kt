package com.naver.series.feature.locker.scrap.detail

import androidx.lifecycle.ViewModel
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Stores no result itself; every call to isAutoDownloadAfterPurchase runs the use case again.
 */
@HiltViewModel
class LockerReadingNotesDetailActivityViewModel @Inject constructor(
    private val getAutoDownloadAfterPurchaseUseCase: GetAutoDownloadAfterPurchaseUseCase
) : ViewModel() {
    /**
     * 구매하면 자동으로 다운로드 여부
     * true -> 자동 다운로드 o
     * false -> 자동 다운로드 x
     */
    fun isAutoDownloadAfterPurchase() = getAutoDownloadAfterPurchaseUseCase.invoke(Unit)
}
