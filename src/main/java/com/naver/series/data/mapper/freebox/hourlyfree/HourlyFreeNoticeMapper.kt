/*
 * Converts an hourly-free notice response into the domain FreeBoxNotice by copying its title and
 * its notice list over unchanged, with no other logic.
 */
package com.naver.series.data.mapper.freebox.hourlyfree

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.freebox.GetHourlyFreeNoticeResponse
import com.naver.series.domain.model.freebox.FreeBoxNotice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HourlyFreeNoticeMapper @Inject constructor() : Mapper<GetHourlyFreeNoticeResponse, FreeBoxNotice> {
    override fun map(source: GetHourlyFreeNoticeResponse): FreeBoxNotice {
        return FreeBoxNotice(
            title = source.title,
            messages = source.noticeList
        )
    }
}
