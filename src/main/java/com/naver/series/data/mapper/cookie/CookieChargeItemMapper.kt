/*
 * Builds a domain CookieChargeItem from one charge-history response. Only passHistoryStatType is
 * translated, through CookieChargeTypeMapper. Every other field is copied by name without change.
 * CookieChargeListMapper uses this mapper on each entry of a charge-history page.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.CookieChargeItemResponse
import com.naver.series.domain.model.cookie.CookieChargeItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * It holds no state beyond the injected type mapper, so one shared instance can serve every
 * caller.
 */
@Singleton
class CookieChargeItemMapper @Inject constructor(
    private val cookieChargeTypeMapper: CookieChargeTypeMapper
) : Mapper<CookieChargeItemResponse, CookieChargeItem> {
    /**
     * No field is checked, defaulted or reformatted here, so null dates, counts and flags reach
     * the domain model exactly as received. A new response field must be added both here and to
     * the CookieChargeItem constructor.
     */
    override fun map(source: CookieChargeItemResponse) =
        CookieChargeItem(
            type = cookieChargeTypeMapper.map(source.passHistoryStatType),
            chargeSequence = source.chargeSequence,
            title = source.title,
            chargeDate = source.chargeDate,
            passPlatformGroupType = source.passPlatformGroupType,
            paymentPlatformDescription = source.paymentPlatformDescription,
            chargeAmount = source.chargeAmount,
            issueCount = source.issueCount,
            refundable = source.refundable,
            refunderType = source.refunderType,
            costIssueCount = source.costIssueCount,
            freeIssueCount = source.freeIssueCount,
            costRestCount = source.costRestCount,
            freeRestCount = source.freeRestCount,
            freePassEndDate = source.freePassEndDate,
            freePassEndDateString = source.freePassEndDateString,
            freePassAlmostExpiredState = source.freePassAlmostExpiredState,
            freePassExpired = source.freePassExpired,
            costPassEndDate = source.costPassEndDate,
            costPassEndDateString = source.costPassEndDateString,
            costPassEndDateExposed = source.costPassEndDateExposed,
            costPassAlmostExpiredState = source.costPassAlmostExpiredState,
            costPassExpired = source.costPassExpired,
        )
}
