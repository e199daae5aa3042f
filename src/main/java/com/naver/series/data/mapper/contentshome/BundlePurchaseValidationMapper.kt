/*
 * Turns the answer of a bundle purchase validation request into a BundlePurchaseValidation. The
 * result holds the volume count, title, discount rate, unit name and the use, purchase, usable and
 * deficient pass counts for the bundle.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.UseTypeMapper
import com.naver.series.data.model.network.purchase.PostPurchaseContentsBundleValidateResponse
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BundlePurchaseValidationMapper @Inject constructor(
    private val useTypeMapper: UseTypeMapper,
) : Mapper<PostPurchaseContentsBundleValidateResponse, BundlePurchaseValidation> {
    override fun map(source: PostPurchaseContentsBundleValidateResponse): BundlePurchaseValidation {
        return BundlePurchaseValidation(
            volumeCount = source.volumeCount,
            contentsTitle = source.contentsTitle,
            deficientCount = source.deficientCount,
            discountRate = source.discountRate,
            usePassCount = source.usePassCount,
            purchasePassCount = source.purchasePassCount,
            usablePassCount = source.usablePassCount,
            useType = useTypeMapper.map(source.useType),
            volumeUnitName = source.volumeUnitName,
        )
    }
}
