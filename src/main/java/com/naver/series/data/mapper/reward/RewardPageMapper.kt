/*
 * Turns a /reward/home network response into one RewardPage domain object. The response's flat
 * component list mixes intro, ML CRM, push agreement, usage guide and five mission card kinds. map
 * walks that list several times: once to count unknown entries, once per single section to take
 * the first match, and once through toMission to collect the mission cards in response order. The
 * ids of those missions are passed to rewardIntro, so the missions must be built before the intro
 * shortcuts can be filtered. Enum-coded strings are parsed with valueOf and fall back to null or a
 * fixed default instead of failing the page. Only a missing INTRO or USAGE_GUIDE component makes
 * the mapping throw.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.recommend.ContentsChurnMapper
import com.naver.series.data.model.network.reward.GetRewardHomeResponse
import com.naver.series.domain.model.common.DestinyFirstVolume
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.reward.AnnouncementType
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.domain.model.reward.MlCrmChurnType
import com.naver.series.domain.model.reward.MlCrmParticipationStatus
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.domain.model.reward.RewardIntro
import com.naver.series.domain.model.reward.RewardMission
import com.naver.series.domain.model.reward.RewardMissionCoreImpl
import com.naver.series.domain.model.reward.RewardMissionRewardType
import com.naver.series.domain.model.reward.RewardMlCrm
import com.naver.series.domain.model.reward.RewardPage
import com.naver.series.domain.model.reward.RewardPushAgreement
import com.naver.series.domain.model.reward.RewardUsageGuide
import com.naver.series.domain.model.reward.StepStatus
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

/**
 * Stateless apart from the four injected sub-mappers, so one shared instance can map any number of
 * responses. Each call builds a fresh RewardPage from its argument alone.
 */
@Singleton
class RewardPageMapper @Inject constructor(
    private val styledTextSpanMapper: StyledTextSpanMapper,
    private val contentsMapper: ContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val contentsChurnMapper: ContentsChurnMapper
) : Mapper<GetRewardHomeResponse, RewardPage> {

    /**
     * Throws IllegalArgumentException through requireNotNull when the INTRO or USAGE_GUIDE
     * component is absent. Duplicate section components are not rejected: only the first of each
     * single section is used, while every mission component becomes a card. Example: components
     * [Intro, Attendance("a"), AdWatch(""), UsageGuide] give two missions and availableMissionIds
     * = {"a"}.
     */
    override fun map(source: GetRewardHomeResponse): RewardPage {
        // Undefine entries are only counted for the warning here. They are dropped later because
        // toMission's else branch returns null for them.
        val unknownCount = source.components.count { it is GetRewardHomeResponse.Component.Undefine }
        if (unknownCount > 0) {
            Timber.tag("RewardPageMapper")
                .w("알 수 없는 리워드 컴포넌트 ${unknownCount}건 무시")
        }

        // firstOrNull means a second Intro component, if one is sent, is silently ignored and not
        // logged. The same holds for the three lookups below.
        val intro = source.components
            .filterIsInstance<GetRewardHomeResponse.Component.Intro>()
            .firstOrNull()
        val mlCrm = source.components
            .filterIsInstance<GetRewardHomeResponse.Component.MlCrm>()
            .firstOrNull()
        val pushAgreement = source.components
            .filterIsInstance<GetRewardHomeResponse.Component.PushAgreement>()
            .firstOrNull()
        val usageGuide = source.components
            .filterIsInstance<GetRewardHomeResponse.Component.UsageGuide>()
            .firstOrNull()
        // mapNotNull keeps the response order of the mission components. Intro, MlCrm,
        // PushAgreement, UsageGuide and Undefine entries map to null and are skipped.
        val missions = source.components.mapNotNull { toMission(it) }

        // 미션 카드들의 공백이 아닌 missionId 집합. 이 집합에 있는 missionId 를 가리키는 단축 이동만
        // RewardIntro.shortCuts 에 포함시킨다.
        val availableMissionIds = missions.mapNotNullTo(HashSet()) { mission ->
            mission.missionId.takeIf { it.isNotBlank() }
        }

        // Arguments are evaluated in order, so if both INTRO and USAGE_GUIDE are missing, the
        // INTRO message is the one thrown. appRefreshTime is read as epoch milliseconds, so 0
        // becomes 1970-01-01T00:00:00Z. A null integrationLogList stays null rather than becoming
        // an empty list.
        return RewardPage(
            intro = rewardIntro(
                requireNotNull(intro) {
                    "INTRO component missing in /reward/home response"
                },
                availableMissionIds = availableMissionIds
            ),
            mlCrm = mlCrm?.let { mlCrm(it) },
            pushAgreement = pushAgreement?.let { pushAgreement(it) },
            missions = missions,
            usageGuide = usageGuide(
                requireNotNull(usageGuide) {
                    "USAGE_GUIDE component missing in /reward/home response"
                }
            ),
            appRefreshTime = source.appRefreshTime?.let { Instant.ofEpochMilli(it) },
            integrationLogList = source.integrationLogList?.map { entry ->
                integrationLogMapper.map(IntegrationLogMapper.Source.API(entry))
            }
        )
    }

    /**
     * availableMissionIds: 이번 응답의 미션 카드들이 가진 missionId 집합.
     * 이 집합에 없는 missionId 를 가리키는 ShortCut 은 "무효 단축 이동" 이므로 RewardIntro 도메인에서 제외한다.
     * 각 제외는 원인별로 구체화된 로그로 구분해 남긴다:
     *  - missionId 가 공백/blank: 서버 페이로드에서 missionId 가 누락된 케이스
     *  - missionId 가 채워져 있지만 availableMissionIds 에 없음: 미션 component 와 INTRO shortCut 간 매칭 불일치
     */
    private fun rewardIntro(
        intro: GetRewardHomeResponse.Component.Intro,
        availableMissionIds: Set<String>
    ) = RewardIntro(
        characterImageUrl = intro.characterImageWebpUrl,
        characterJumpImageUrl = intro.characterJumpImageWebpUrl,
        backgroundImageUrl = intro.backgroundImageUrl,
        cookiePieceStatus = RewardIntro.CookiePieceStatus(
            currentCount = intro.cookiePieceStatus.currentCount,
            targetCount = intro.cookiePieceStatus.targetCount,
            exchangeAvailable = intro.cookiePieceStatus.exchangeAvailable
        ),
        streak = intro.streak?.let { streak ->
            RewardIntro.Streak(
                missionId = streak.missionId,
                currentDays = streak.currentDays,
                targetDays = streak.targetDays,
                completed = streak.completed,
                rewardReceived = streak.rewardReceived,
                pieceCount = streak.pieceCount
            )
        },
        announcement = intro.announcement?.let { announcement ->
            RewardIntro.Announcement(
                type = announcement.type?.let { typeName ->
                    try {
                        // valueOf needs an exact, case-sensitive constant name, so "notice" would
                        // not match NOTICE. The IllegalArgumentException it throws is caught and
                        // turned into null.
                        AnnouncementType.valueOf(typeName)
                    } catch (e: Exception) { null }
                } ?: run {
                    // This fallback also runs when the server sent no type at all, so an absent
                    // type logs a warning with "null". The announcement is still kept, with a null
                    // type.
                    Timber.tag("RewardPageMapper").w("알 수 없는 AnnouncementType 무시: ${announcement.type}")
                    null
                },
                message = announcement.message
            )
        },
        shortCuts = intro.shortCuts.mapNotNull { shortCut ->
            when {
                // Checked before the membership test only so the log names the right reason. A
                // blank id could never be in availableMissionIds anyway, because map filters
                // blanks out of that set.
                shortCut.missionId.isBlank() -> {
                    Timber.tag("RewardPageMapper").w(
                        "ShortCut missionId 누락 — 도메인 제외: reason=blank, title=${shortCut.title}"
                    )
                    null
                }
                // Example: shortCuts with ids "a", "" and "z" against availableMissionIds {"a"}.
                // The result keeps only "a"; "" is logged as blank and "z" as unmatched.
                shortCut.missionId !in availableMissionIds -> {
                    Timber.tag("RewardPageMapper").w(
                        "ShortCut 대응 미션 카드 부재 — 도메인 제외: reason=unmatched, title=${shortCut.title}, missionId=${shortCut.missionId}"
                    )
                    null
                }
                else -> RewardIntro.ShortCut(
                    title = shortCut.title,
                    redDot = shortCut.redDot,
                    missionId = shortCut.missionId
                )
            }
        }
    )

    /**
     * Recognises exactly five mission component kinds. Adding a new mission component needs a
     * branch here, or it is dropped without a warning, since only Undefine is counted in map.
     */
    private fun toMission(component: GetRewardHomeResponse.Component): RewardMission? {
        return when (component) {
            is GetRewardHomeResponse.Component.Attendance -> attendanceMission(component)
            is GetRewardHomeResponse.Component.BingeRead -> bingeReadMission(component)
            is GetRewardHomeResponse.Component.AdWatch -> adWatchMission(component)
            is GetRewardHomeResponse.Component.NotificationSetting -> notificationSettingMission(component)
            is GetRewardHomeResponse.Component.CohortTargetingRead -> cohortTargetingReadMission(component)
            else -> null
        }
    }

    /**
     * The four mission converters below build the shared RewardMissionCoreImpl the same way. Each
     * one parses CtaStatus with the same fallback and sends every ctaText span through
     * styledTextSpanMapper.
     */
    private fun attendanceMission(attendance: GetRewardHomeResponse.Component.Attendance): RewardMission.Attendance {
        return RewardMission.Attendance(
            core = RewardMissionCoreImpl(
                missionId = attendance.missionId,
                title = attendance.title,
                description = attendance.description,
                ctaStatus = attendance.ctaStatus?.let { ctaStatusName ->
                    try {
                        CtaStatus.valueOf(ctaStatusName)
                    } catch (e: Exception) { null }
                } ?: run {
                    // Reached both for an absent ctaStatus and for an unrecognised name, and both
                    // cases log a warning. Either way the card gets NOT_ACHIEVED, so the page
                    // still renders instead of failing.
                    Timber.tag("RewardPageMapper").w("알 수 없는 CtaStatus 무시: ${attendance.ctaStatus}")
                    CtaStatus.NOT_ACHIEVED
                },
                label = attendance.label,
                ctaText = attendance.ctaText.map { styledTextSpanMapper.map(it) },
                isSpecial = attendance.isSpecial
            ),
            steps = attendance.steps.map { step ->
                RewardMission.Attendance.Step(
                    step = step.step,
                    dayLabel = step.dayLabel,
                    status = step.status?.let { statusName ->
                        try {
                            StepStatus.valueOf(statusName)
                        } catch (e: Exception) { null }
                    } ?: run {
                        // Unlike CtaStatus, an unknown or absent step status is kept as null, not
                        // replaced by a default. Consumers of Attendance.Step.status must handle
                        // null.
                        Timber.tag("RewardPageMapper").w("알 수 없는 StepStatus 무시: ${step.status}")
                        null
                    },
                    bonusMultiply = step.bonusMultiply,
                    current = step.current
                )
            }
        )
    }

    /**
     * Besides the core, maps the reward type, the bingeWorks list and the per-step read targets.
     * Step order and contents are copied as the server sent them.
     */
    private fun bingeReadMission(bingeRead: GetRewardHomeResponse.Component.BingeRead): RewardMission.BingeRead {
        return RewardMission.BingeRead(
            core = RewardMissionCoreImpl(
                missionId = bingeRead.missionId,
                title = bingeRead.title,
                description = bingeRead.description,
                ctaStatus = bingeRead.ctaStatus?.let { ctaStatusName ->
                    try {
                        CtaStatus.valueOf(ctaStatusName)
                    } catch (e: Exception) { null }
                } ?: run {
                    Timber.tag("RewardPageMapper").w("알 수 없는 CtaStatus 무시: ${bingeRead.ctaStatus}")
                    CtaStatus.NOT_ACHIEVED
                },
                label = bingeRead.label,
                ctaText = bingeRead.ctaText.map { styledTextSpanMapper.map(it) },
                isSpecial = bingeRead.isSpecial
            ),
            rewardType = bingeRead.rewardType?.let { rewardTypeName ->
                try {
                    RewardMissionRewardType.valueOf(rewardTypeName)
                } catch (e: Exception) { null }
            } ?: run {
                // Only a non-null but unrecognised name is logged. An absent rewardType quietly
                // becomes RANDOM, the same value an unrecognised name gets.
                val raw = bingeRead.rewardType
                if (raw != null) Timber.tag("RewardPageMapper").w("알 수 없는 RewardMissionRewardType 무시: $raw")
                RewardMissionRewardType.RANDOM
            },
            totalReadCount = bingeRead.totalReadCount,
            bingeWorks = bingeRead.bingeWorks.map { bingeWork ->
                RewardMission.BingeRead.BingeWork(
                    contentsNo = bingeWork.contentsNo,
                    thumbnailUrl = bingeWork.thumbnailUrl,
                    deepLink = bingeWork.deepLink
                )
            },
            steps = bingeRead.steps.map { step ->
                RewardMission.BingeRead.Step(
                    step = step.step,
                    targetReadCount = step.targetReadCount,
                    pieceCount = step.pieceCount,
                    maxAvailablePieceCount = step.maxAvailablePieceCount,
                    bonusMultiply = step.bonusMultiply,
                    status = step.status?.let { statusName ->
                        try {
                            StepStatus.valueOf(statusName)
                        } catch (e: Exception) { null }
                    } ?: run {
                        // Same rule as the attendance steps: an unknown or absent status becomes
                        // null and is logged either way.
                        Timber.tag("RewardPageMapper").w("알 수 없는 StepStatus 무시: ${step.status}")
                        null
                    }
                )
            }
        )
    }

    /**
     * cooltimeEndAt is read as epoch milliseconds. A null value is passed through as a null
     * Instant.
     */
    private fun adWatchMission(adWatch: GetRewardHomeResponse.Component.AdWatch): RewardMission.AdWatch {
        return RewardMission.AdWatch(
            core = RewardMissionCoreImpl(
                missionId = adWatch.missionId,
                title = adWatch.title,
                description = adWatch.description,
                ctaStatus = adWatch.ctaStatus?.let { ctaStatusName ->
                    try {
                        CtaStatus.valueOf(ctaStatusName)
                    } catch (e: Exception) { null }
                } ?: run {
                    Timber.tag("RewardPageMapper").w("알 수 없는 CtaStatus 무시: ${adWatch.ctaStatus}")
                    CtaStatus.NOT_ACHIEVED
                },
                label = adWatch.label,
                ctaText = adWatch.ctaText.map { styledTextSpanMapper.map(it) },
                isSpecial = adWatch.isSpecial
            ),
            watchCount = adWatch.watchCount,
            maxAchievementCount = adWatch.maxAchievementCount,
            cooltimeEndAt = adWatch.cooltimeEndAt?.let { Instant.ofEpochMilli(it) }
        )
    }

    /**
     * Carries only the shared core fields. Its card content comes entirely from title,
     * description, label and ctaText.
     */
    private fun notificationSettingMission(
        notificationSetting: GetRewardHomeResponse.Component.NotificationSetting
    ): RewardMission.NotificationSetting {
        return RewardMission.NotificationSetting(
            core = RewardMissionCoreImpl(
                missionId = notificationSetting.missionId,
                title = notificationSetting.title,
                description = notificationSetting.description,
                ctaStatus = notificationSetting.ctaStatus?.let { ctaStatusName ->
                    try {
                        CtaStatus.valueOf(ctaStatusName)
                    } catch (e: Exception) { null }
                } ?: run {
                    Timber.tag("RewardPageMapper").w("알 수 없는 CtaStatus 무시: ${notificationSetting.ctaStatus}")
                    CtaStatus.NOT_ACHIEVED
                },
                label = notificationSetting.label,
                ctaText = notificationSetting.ctaText.map { styledTextSpanMapper.map(it) },
                isSpecial = notificationSetting.isSpecial
            )
        )
    }

    /**
     * achievedWork is optional. When the response omits it, the domain field is null rather than
     * an empty AchievedWork.
     */
    private fun cohortTargetingReadMission(
        cohortTargetingRead: GetRewardHomeResponse.Component.CohortTargetingRead
    ): RewardMission.CohortTargetingRead {
        return RewardMission.CohortTargetingRead(
            core = RewardMissionCoreImpl(
                missionId = cohortTargetingRead.missionId,
                title = cohortTargetingRead.title,
                description = cohortTargetingRead.description,
                ctaStatus = cohortTargetingRead.ctaStatus?.let { ctaStatusName ->
                    try {
                        CtaStatus.valueOf(ctaStatusName)
                    } catch (e: Exception) { null }
                } ?: run {
                    Timber.tag("RewardPageMapper").w("알 수 없는 CtaStatus 무시: ${cohortTargetingRead.ctaStatus}")
                    CtaStatus.NOT_ACHIEVED
                },
                label = cohortTargetingRead.label,
                ctaText = cohortTargetingRead.ctaText.map { styledTextSpanMapper.map(it) },
                isSpecial = cohortTargetingRead.isSpecial
            ),
            targetReadCount = cohortTargetingRead.targetReadCount,
            achievedWork = cohortTargetingRead.achievedWork?.let { work ->
                RewardMission.CohortTargetingRead.AchievedWork(
                    contentsNo = work.contentsNo,
                    title = work.title,
                    thumbnailUrl = work.thumbnailUrl,
                    deepLink = work.deepLink
                )
            }
        )
    }

    /**
     * All three enum fields fall back to null instead of a default. mlCrmType and
     * participationStatus log even when the value is absent, while churnType logs only for a
     * non-null unrecognised name. The whole raw component is also handed to contentsChurnMapper,
     * so that mapper sees every field, not just the ones copied here.
     */
    private fun mlCrm(mlCrm: GetRewardHomeResponse.Component.MlCrm): RewardMlCrm {
        return RewardMlCrm(
            mlCrmType = mlCrm.mlCrmType?.let { typeName ->
                try {
                    MlCrmType.valueOf(typeName)
                } catch (e: Exception) { null }
            } ?: run {
                Timber.tag("RewardPageMapper").w("알 수 없는 MlCrmType 무시: ${mlCrm.mlCrmType}")
                null
            },
            participationStatus = mlCrm.participationStatus?.let { participationStatusName ->
                try {
                    MlCrmParticipationStatus.valueOf(participationStatusName)
                } catch (e: Exception) { null }
            } ?: run {
                Timber.tag("RewardPageMapper").w("알 수 없는 MlCrmParticipationStatus 무시: ${mlCrm.participationStatus}")
                null
            },
            churnType = mlCrm.churnType?.let { churnTypeName ->
                try {
                    MlCrmChurnType.valueOf(churnTypeName)
                } catch (e: Exception) { null }
            } ?: run {
                val raw = mlCrm.churnType
                if (raw != null) Timber.tag("RewardPageMapper").w("알 수 없는 MlCrmChurnType 무시: $raw")
                null
            },
            nickname = mlCrm.nickname,
            title = mlCrm.title.map { styledTextSpanMapper.map(it) },
            description = mlCrm.description.map { styledTextSpanMapper.map(it) },
            preferGenreTypeList = mlCrm.preferGenreTypeList?.let { destinyPreferGenreTypeList ->
                DestinyPreferGenreTypeList(
                    novel = destinyPreferGenreTypeList.novel.map { novel ->
                        PreferGenreType(
                            type = novel.type,
                            description = novel.description
                        )
                    }.toImmutableList(),
                    comic = destinyPreferGenreTypeList.comic.map { comic ->
                        PreferGenreType(
                            type = comic.type,
                            description = comic.description
                        )
                    }.toImmutableList()
                )
            },
            body = mlCrm.body,
            sessionId = mlCrm.sessionId,
            bucketId = mlCrm.bucketId,
            recommendInfo = mlCrm.recommendInfo?.let { destinyRecommendInfo ->
                DestinyRecommendInfo(
                    nickname = destinyRecommendInfo.nickname,
                    issuedPassCount = destinyRecommendInfo.issuedPassCount,
                    missionPassCount = destinyRecommendInfo.missionPassCount,
                    contents = contentsMapper.map(destinyRecommendInfo.contents),
                    firstVolume = DestinyFirstVolume(
                        volumeNo = destinyRecommendInfo.firstVolume.volumeNo,
                        free = destinyRecommendInfo.firstVolume.free,
                        displayVolumeName = destinyRecommendInfo.firstVolume.displayVolumeName
                    )
                )
            },
            contentsChurn = contentsChurnMapper.map(ContentsChurnMapper.Source.Reward(mlCrm)),
            contentsNo = mlCrm.contentsNo,
            rewardPassCount = mlCrm.rewardPassCount,
            integrationLogList = mlCrm.integrationLogList?.map { entry ->
                integrationLogMapper.map(IntegrationLogMapper.Source.API(entry))
            }
        )
    }

    /**
     * A straight field copy: ctaText is passed through as received, with no styledTextSpanMapper
     * conversion, unlike the mission cards.
     */
    private fun pushAgreement(pushAgreement: GetRewardHomeResponse.Component.PushAgreement): RewardPushAgreement {
        return RewardPushAgreement(
            title = pushAgreement.title,
            description = pushAgreement.description,
            ctaText = pushAgreement.ctaText
        )
    }

    /**
     * Renames each notice's sectionTitle to title and copies its items unchanged, keeping the
     * server order of the notices.
     */
    private fun usageGuide(usageGuide: GetRewardHomeResponse.Component.UsageGuide): RewardUsageGuide {
        return RewardUsageGuide(
            title = usageGuide.title,
            notices = usageGuide.notices.map { notice ->
                RewardUsageGuide.Notice(
                    title = notice.sectionTitle,
                    items = notice.items
                )
            }
        )
    }
}
