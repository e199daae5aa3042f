/*
 * Extracts the non-serial purchase description from a bundle-history response into a domain
 * NonSerialPurchaseRight, or returns null.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetRightsContentsBundleHistoryResponse
import com.naver.series.domain.model.contentshome.NonSerialPurchaseRight
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NonSerialPurchaseRightMapper @Inject constructor() : Mapper<GetRightsContentsBundleHistoryResponse, NonSerialPurchaseRight?> {

    override fun map(source: GetRightsContentsBundleHistoryResponse): NonSerialPurchaseRight? {
        // Returns null when nonSerialPurchased or its description is missing. Any non-null
        // description yields an object.
        return source.nonSerialPurchased?.description?.let {
            NonSerialPurchaseRight(
                description = it
            )
        }
    }
}
