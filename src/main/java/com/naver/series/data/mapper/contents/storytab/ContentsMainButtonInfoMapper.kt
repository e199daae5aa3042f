/*
 * Converts the main button block of the story tab home response into the domain
 * ContentsMainButtonInfo. It copies the button's name, button and font colors and contents number,
 * and turns each raw integration log into a domain log through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.contents.storytab

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.contents.storytab.ContentsMainButtonInfo
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsMainButtonInfoMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<GetHomesTabsStoryTabResponse.Data.ContentsMainButtonInfo, ContentsMainButtonInfo> {

    override fun map(source: GetHomesTabsStoryTabResponse.Data.ContentsMainButtonInfo): ContentsMainButtonInfo {
        // run makes the response the receiver, so the bare names below read from source.
        return source.run {
            ContentsMainButtonInfo(
                buttonName = buttonName,
                buttonColor = buttonColor,
                fontColor = fontColor,
                contentsNo = contentsNo,
                integrationLogList = integrationLogList?.map {
                    integrationLogMapper.map(
                        IntegrationLogMapper.Source.API(
                            response = it,
                        ),
                    )
                },
            )
        }
    }
}
