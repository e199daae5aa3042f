/*
 * Converts a multi-purchase validation response into a MultiPurchaseValidation. Each discount
 * entry becomes a MultiPurchaseDiscountDetail, and the optional counts get defaults. Unlike the
 * other mappers here, the class has no singleton scope, so each injection may receive a new
 * instance.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.UseTypeMapper
import com.naver.series.data.model.network.purchase.PostPurchaseContentsMultiValidateResponse
import com.naver.series.domain.model.purchase.MultiPurchaseDiscountDetail
import com.naver.series.domain.model.purchase.MultiPurchaseValidation
import javax.inject.Inject

class MultiPurchaseValidationMapper @Inject constructor(
    private val useTypeMapper: UseTypeMapper
) : Mapper<PostPurchaseContentsMultiValidateResponse, MultiPurchaseValidation> {

    override fun map(source: PostPurchaseContentsMultiValidateResponse): MultiPurchaseValidation {
        return MultiPurchaseValidation(
            contentsTitle = source.contentsTitle,
            deficientCount = source.deficientCount,
            discountDetails = source.discountList.map { discount ->
                MultiPurchaseDiscountDetail(
                    discountPassCount = discount.discountPassCount,
                    purchaseVolumeCount = discount.purchaseVolumeCount,
                    useCount = discount.useCount,
                    useType = useTypeMapper.map(discount.useType),
                )
            },
            discountPassCount = source.discountPassCount ?: 0,
            multiPurchaseVerifyToken = source.multiPurchaseVerifyToken,
            needPassCount = source.needPassCount ?: 0,
            purchasePassCount = source.purchasePassCount ?: 0,
            usePassCount = source.usePassCount ?: 0,
            useTicketCount = source.useTicketCount ?: 0,
            volumeCount = source.volumeCount ?: 0,
            lendRightDayCount = source.lendRightDayCount ?: 0,
            ownFreeLendTicketCount = source.ownFreeLendTicketCount ?: 0,
            volumeUnitName = source.volumeUnitName
        )
    }
}
