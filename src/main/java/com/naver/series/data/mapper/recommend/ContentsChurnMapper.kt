/*
 * Turns churn-recommendation data from either the recommendation feed or the reward home into a
 * ContentsChurn domain value, or into null when it cannot be shown. The Source interface hides
 * where the data comes from: each implementation reads the same four fields from its own response
 * object, and map reads only through those accessors. map first converts every recommend info,
 * then picks the SWITCH and REMIND entries. It builds the two-choice variant when a REMIND entry
 * exists and the single-choice variant otherwise.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.ContentsChurnRecommendInfoResponse
import com.naver.series.data.model.network.recommend.MlCrmResponse
import com.naver.series.data.model.network.reward.GetRewardHomeResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.domain.model.recommend.ContentsChurn

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsChurnMapper @Inject constructor(
    private val recommendInfoMapper: ContentsChurnRecommendInfoMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<ContentsChurnMapper.Source, ContentsChurn?> {
    /**
     * Adapts the two response shapes to one reading interface; any other origin of churn data only
     * needs to supply these four accessors for map to handle it.
     */
    interface Source {

        data class RecommendFeed(
            private val response: MlCrmResponse.ContentsChurnResponse,
        ) : Source {
            override fun getRecommendInfoList2() = response.data.recommendInfoList

            override fun getDescription() = response.data.bottomSheetDescription

            override fun getIntegrationLogList() = response.data.bottomSheetIntegrationLogList

            override fun getTitle() = response.data.bottomSheetTitle
        }

        data class Reward(
            private val component: GetRewardHomeResponse.Component.MlCrm,
        ) : Source {
            override fun getRecommendInfoList2() = component.recommendInfoList

            override fun getDescription() = component.bottomSheetDescription

            override fun getIntegrationLogList() = component.bottomSheetIntegrationLogList

            override fun getTitle() = component.bottomSheetTitle
        }

        fun getTitle(): String?
        fun getDescription(): String?
        fun getRecommendInfoList2(): List<ContentsChurnRecommendInfoResponse>?
        fun getIntegrationLogList(): List<IntegrationLogResponse>?
    }

    override fun map(source: Source): ContentsChurn? {
        // A missing list, a list with no SWITCH entry or a missing title each make the whole
        // result null. An empty list fails at the SWITCH step.
        val recommendInfoList = source.getRecommendInfoList2() ?: return null
        val mappedReccomendInfoList = recommendInfoList.map { recommendInfoMapper.map(it) }
        // A SWITCH recommendation is required; a REMIND one is optional.
        val switchRecommendInfo = mappedReccomendInfoList.find {
            it.selectType == ContentsChurn.SelectType.SWITCH
        } ?: return null
        // find returns the first match, so later entries with the same select type are ignored.
        // Entries mapped to UNDEFINED are never picked.
        val remindRecommendInfo = mappedReccomendInfoList.find {
            it.selectType == ContentsChurn.SelectType.REMIND
        }
        val title = source.getTitle() ?: return null
        val description = source.getDescription()
        // Logs stay null when the source has none; each entry is wrapped as an API source before
        // mapping.
        val logs = source.getIntegrationLogList()?.map {
            integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
        }
        // The description goes only into SwitchOnly. SwitchWithRemind is built from the title,
        // both recommendations and the logs.
        return if (remindRecommendInfo != null) {
            ContentsChurn.SwitchWithRemind(
                title,
                switchRecommendInfo,
                remindRecommendInfo,
                logs,
            )
        } else {
            ContentsChurn.SwitchOnly(
                title,
                description,
                switchRecommendInfo,
                logs,
            )
        }

    }


}
