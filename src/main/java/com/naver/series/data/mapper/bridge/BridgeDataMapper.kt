/*
 * Maps a bridge page response to BridgeData. Each contents entry is converted with
 * BridgeContentsItemMapper, and the page texts are copied across.
 */
package com.naver.series.data.mapper.bridge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.bridge.GetBridgeResponse
import com.naver.series.domain.model.bridge.BridgeData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BridgeDataMapper @Inject constructor(
    private val bridgeContentsItemMapper: BridgeContentsItemMapper
) : Mapper<GetBridgeResponse, BridgeData> {
    override fun map(source: GetBridgeResponse): BridgeData {
        // The contents order is kept in topFixContentsList. mainDescription fills
        // headerDescription, and subDescription fills headerTitle.
        return BridgeData(
            topFixContentsList = source.contentsList.map(bridgeContentsItemMapper::map),
            headerDescription = source.mainDescription,
            headerTitle = source.subDescription,
            title = source.title,
        )
    }
}
