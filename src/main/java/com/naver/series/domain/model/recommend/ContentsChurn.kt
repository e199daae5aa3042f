/*
 * Models churn-prevention recommendations as a closed hierarchy under AirsCrm. One variant pairs a
 * switch recommendation with a remind recommendation, and the other carries a switch
 * recommendation alone with an optional description. Each recommendation bundles its content,
 * call-to-action text, reward pass count, an optional time limit and an optional first volume.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents

/**
 * Because the class is sealed, a when over it is exhaustive with just the two variants declared
 * here.
 */
sealed class ContentsChurn : AirsCrm() {
    data class SwitchWithRemind(
        val title: String,
        val switch: RecommendInfo,
        val remind: RecommendInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : ContentsChurn()

    data class SwitchOnly(
        val title: String,
        val description: String?,
        val switch: RecommendInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : ContentsChurn()

    data class RecommendInfo(
        val selectType: SelectType,
        val cta: String,
        val title: String?,
        val description: String?,
        val rewardPassCount: Int,
        val missionTimeLimitHours: Int?,
        val contents: Contents,
        val firstVolume: FirstVolume?,
    ) {
        data class FirstVolume(
            val volumeNo: Int,
            val free: Boolean,
            val displayVolumeName: String,
        )
    }

    enum class SelectType {
        SWITCH,
        REMIND,
        UNDEFINED,
    }
}
