/*
 * Returns the last-read volume number, or null when the response has no last-read record.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object LastReadVolumeMapper : Function1<EndContentsResponse, Int?> {

    override fun invoke(response: EndContentsResponse): Int? =
            response.lastRead?.lastReadVolumeNo

}
