/*
 * Contract for loading contents items for one service type; the result may be null.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsHomeItem

interface NonSerialContentsRepository {
    suspend fun getContents(serviceType: ServiceType): List<ContentsHomeItem>?
}
