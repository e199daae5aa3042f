/*
 * Function object for switchMap that returns a resource's data LiveData, whose value may be null
 * until loading ends.
 */
package com.naver.series.my.purchase.detail

import androidx.lifecycle.LiveData
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import network.Resource

internal object ResultSelector : (Resource<MultiPurchaseDetailInfoResult>) -> LiveData<MultiPurchaseDetailInfoResult?> {
    override fun invoke(resource: Resource<MultiPurchaseDetailInfoResult>) = resource.data()
}
