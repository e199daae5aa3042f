/*
 * Wraps a resource's error LiveData in a function object that switchMap takes directly, so only
 * the latest resource's errors come through.
 */
package com.naver.series.my.purchase.detail

import androidx.lifecycle.LiveData
import com.naver.series.core.network.exception.ApiError
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import network.Resource

internal object ErrorSelector : (Resource<MultiPurchaseDetailInfoResult>) -> LiveData<ApiError?> {
    override fun invoke(resource: Resource<MultiPurchaseDetailInfoResult>) = resource.error()
}
