/*
 * Registers an IntentProvider for FREE_MULTI_PURCHASE that opens FreeMultiPurchaseActivity, preset
 * to the free purchase type with volumes ordered from the first.
 */
package com.naver.series.feature.purchase.multi

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.navigator.IntentProvider

/**
 * AutoService writes a service-loader entry, so the provider can be found through ServiceLoader
 * without a direct reference.
 */
@AutoService(IntentProvider::class)
class FreeMultiPurchaseProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.FREE_MULTI_PURCHASE

    override fun getIntent(context: Context): Intent {
        return Intent(context, FreeMultiPurchaseActivity::class.java)
            .putExtra("multiPurchaseType", MultiPurchaseType.FOR_FREE)
            .putExtra("volumeOrderBy", VolumeOrder.FIRST)
    }
}
