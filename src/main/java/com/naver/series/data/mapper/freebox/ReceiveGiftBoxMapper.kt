/*
 * Builds the domain ReceiveGiftBox from an API result, copying the end date and issue count and
 * parsing the use type name into UseType.
 */
package com.naver.series.data.mapper.freebox

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.freebox.ReceiveGiftBoxApiResult
import com.naver.series.domain.model.freebox.ReceiveGiftBox
import com.naver.series.domain.model.freebox.UseType
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [ReceiveGiftBoxApiResult] to [ReceiveGiftBox]
 */
class ReceiveGiftBoxMapper @Inject constructor() : Mapper<ReceiveGiftBoxApiResult, ReceiveGiftBox> {

    override fun map(source: ReceiveGiftBoxApiResult): ReceiveGiftBox {
        // A name that matches no UseType constant exactly, such as a lowercase spelling, makes
        // valueOf throw, and the result falls back to LEND.
        return ReceiveGiftBox(
            endDate = source.endDate,
            issueCount = source.issueCount,
            useType = source.runCatching { UseType.valueOf(this.useType) }.getOrDefault(UseType.LEND)
        )
    }
}
