/*
 * Builds the domain EndBundle from a bundle block of the contents home response. Most fields pass
 * straight through; the bundle type is the only nested value, and it is handed to the injected
 * BundleTypeMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.EndBundle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndBundleMapper @Inject constructor(
    private val bundleTypeMapper: BundleTypeMapper
) : Mapper<GetContentsHomeResponse.Contents.Bundle, EndBundle> {

    override fun map(source: GetContentsHomeResponse.Contents.Bundle): EndBundle =
        with(source) {
            EndBundle(
                originalContentsNo = originalContentsNo,
                originalContentsTitle = originalContentsTitle,
                discountPassCount = discountPassCount,
                needPassCount = needPassCount,
                discountRate = discountRate,
                composition = composition,
                bundleType = bundleType?.let { bundleTypeMapper.map(it) },
                endDateString = endDateString,
                bundleNoticesInfo = bundleNoticesInfo,
                bundlePurchased = bundlePurchased,
            )
        }
}
