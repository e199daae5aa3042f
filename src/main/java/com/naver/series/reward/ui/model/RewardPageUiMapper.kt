/*
 * Turns the domain reward page and its nested parts into Compose UI models, with one extension
 * function per domain type. RewardPage.toPageUiModel sits at the top: it calls the intro, ML CRM,
 * mission, push agreement and usage guide mappers, and those call the mappers for their nested
 * items. Lists become ImmutableList at each level. Nullable sections stay null rather than getting
 * defaults. The functions hold no state, so they can be called in any order.
 */
package com.naver.series.reward.ui.model

import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.RewardCookiePieceExchangeResult
import com.naver.series.domain.model.reward.RewardIntro
import com.naver.series.domain.model.reward.RewardMission
import com.naver.series.domain.model.reward.RewardMissionCore
import com.naver.series.domain.model.reward.RewardMlCrm
import com.naver.series.domain.model.reward.RewardPage
import com.naver.series.domain.model.reward.RewardPushAgreement
import com.naver.series.domain.model.reward.RewardUsageGuide
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the shared core that each mission branch in toMissionUiModel passes as `core`. That call
 * compiles only because every RewardMission subtype can be used as a RewardMissionCore receiver.
 * Only ctaText is converted to an ImmutableList; the other fields are passed on unchanged.
 */
fun RewardMissionCore.toMissionCoreUiModel(): RewardMissionCoreImplUiModel {
    return RewardMissionCoreImplUiModel(
        missionId = missionId,
        title = title,
        description = description,
        ctaStatus = ctaStatus,
        label = label,
        ctaText = ctaText.toImmutableList(),
        isSpecial = isSpecial,
    )
}

/**
 * title and description must be present. A null guideText stays null, and a present one becomes an
 * ImmutableList.
 */
fun RewardCookiePieceExchangeResult.toCookiePieceExchangeResultUiModel(): RewardCookiePieceExchangeResultUiModel {
    return RewardCookiePieceExchangeResultUiModel(
        title = title.toImmutableList(),
        description = description.toImmutableList(),
        guideText = guideText?.toImmutableList(),
    )
}

fun RewardIntro.Announcement.toAnnouncementUiModel(): RewardIntroUiModel.Announcement {
    return RewardIntroUiModel.Announcement(
        type = type,
        message = message,
    )
}

fun RewardIntro.CookiePieceStatus.toCookiePieceStatusUiModel(): RewardIntroUiModel.CookiePieceStatus {
    return RewardIntroUiModel.CookiePieceStatus(
        currentCount = currentCount,
        targetCount = targetCount,
        exchangeAvailable = exchangeAvailable,
    )
}

fun RewardIntro.ShortCut.toShortCutUiModel(): RewardIntroUiModel.ShortCut {
    return RewardIntroUiModel.ShortCut(
        title = title,
        redDot = redDot,
        missionId = missionId,
    )
}

fun RewardIntro.Streak.toStreakUiModel(): RewardIntroUiModel.Streak {
    return RewardIntroUiModel.Streak(
        missionId = missionId,
        currentDays = currentDays,
        targetDays = targetDays,
        completed = completed,
        rewardReceived = rewardReceived,
        pieceCount = pieceCount,
    )
}

/**
 * cookiePieceStatus is always present, while streak and announcement stay null when missing. An
 * empty shortCuts list maps to an empty list. backgroundImageUrl is passed on as is.
 */
fun RewardIntro.toIntroUiModel(): RewardIntroUiModel {
    return RewardIntroUiModel(
        characterImageUrl = characterImageUrl,
        characterJumpImageUrl = characterJumpImageUrl,
        backgroundImageUrl = backgroundImageUrl,
        cookiePieceStatus = cookiePieceStatus.toCookiePieceStatusUiModel(),
        streak = streak?.toStreakUiModel(),
        announcement = announcement?.toAnnouncementUiModel(),
        shortCuts = shortCuts.map { it.toShortCutUiModel() }.toImmutableList(),
    )
}

/**
 * The domain flag isCurrent is renamed to the UI field `current`; the other fields keep their
 * names.
 */
fun RewardMission.Attendance.Step.toAttendanceStepUiModel(): RewardMissionUiModel.Attendance.Step {
    return RewardMissionUiModel.Attendance.Step(
        step = step,
        dayLabel = dayLabel,
        status = status,
        bonusMultiply = bonusMultiply,
        current = isCurrent,
    )
}

fun RewardMission.BingeRead.BingeWork.toBingeWorkUiModel(): RewardMissionUiModel.BingeRead.BingeWork {
    return RewardMissionUiModel.BingeRead.BingeWork(
        contentsNo = contentsNo,
        thumbnailUrl = thumbnailUrl,
        deepLink = deepLink,
    )
}

fun RewardMission.BingeRead.Step.toBingeReadStepUiModel(): RewardMissionUiModel.BingeRead.Step {
    return RewardMissionUiModel.BingeRead.Step(
        step = step,
        targetReadCount = targetReadCount,
        pieceCount = pieceCount,
        maxAvailablePieceCount = maxAvailablePieceCount,
        bonusMultiply = bonusMultiply,
        status = status,
    )
}

/**
 * Used only when CohortTargetingRead has an achievedWork; a null achievedWork is never passed
 * here.
 */
fun RewardMission.CohortTargetingRead.AchievedWork.toAchievedWorkUiModel(): RewardMissionUiModel.CohortTargetingRead.AchievedWork {
    return RewardMissionUiModel.CohortTargetingRead.AchievedWork(
        contentsNo = contentsNo,
        title = title,
        thumbnailUrl = thumbnailUrl,
        deepLink = deepLink,
    )
}

/**
 * The when is used as a value and has no else branch, so it compiles only while it covers every
 * RewardMission subtype. Adding a subtype makes the compiler require a new branch here.
 */
fun RewardMission.toMissionUiModel(): RewardMissionUiModel {
    return when (this) {
        is RewardMission.Attendance -> {
            RewardMissionUiModel.Attendance(
                core = toMissionCoreUiModel(),
                steps = steps.map { it.toAttendanceStepUiModel() }.toImmutableList(),
            )
        }

        is RewardMission.BingeRead -> {
            // The bingeWorks and steps lists are mapped item by item, so their order and length
            // stay the same. For example, three domain steps give three UI steps in the same
            // order.
            RewardMissionUiModel.BingeRead(
                core = toMissionCoreUiModel(),
                rewardType = rewardType,
                totalReadCount = totalReadCount,
                bingeWorks = bingeWorks.map { it.toBingeWorkUiModel() }.toImmutableList(),
                steps = steps.map { it.toBingeReadStepUiModel() }.toImmutableList(),
            )
        }

        is RewardMission.AdWatch -> {
            RewardMissionUiModel.AdWatch(
                core = toMissionCoreUiModel(),
                watchCount = watchCount,
                maxAchievementCount = maxAchievementCount,
                cooltimeEndAt = cooltimeEndAt,
            )
        }

        is RewardMission.NotificationSetting -> {
            RewardMissionUiModel.NotificationSetting(
                core = toMissionCoreUiModel(),
            )
        }

        is RewardMission.CohortTargetingRead -> {
            // achievedWork may be null, and then the UI model has no achieved work to show.
            RewardMissionUiModel.CohortTargetingRead(
                core = toMissionCoreUiModel(),
                targetReadCount = targetReadCount,
                achievedWork = achievedWork?.toAchievedWorkUiModel(),
            )
        }
    }
}

/**
 * title and description keep only their StyledTextSpan elements, and any other element is silently
 * dropped. For example, a title of three entries with one non-StyledTextSpan yields two spans.
 * integrationLogList stays null when absent.
 */
fun RewardMlCrm.toMlCrmUiModel(): RewardMlCrmUiModel {
    return RewardMlCrmUiModel(
        mlCrmType = mlCrmType,
        participationStatus = participationStatus,
        churnType = churnType,
        nickname = nickname,
        title = title.filterIsInstance<StyledTextSpan>().toImmutableList(),
        description = description.filterIsInstance<StyledTextSpan>().toImmutableList(),
        preferGenreTypeList = preferGenreTypeList,
        recommendInfo = recommendInfo,
        body = body,
        sessionId = sessionId,
        bucketId = bucketId,
        contentsChurn = contentsChurn,
        contentsNo = contentsNo,
        rewardPassCount = rewardPassCount,
        integrationLogList = integrationLogList?.toImmutableList(),
    )
}

/**
 * intro and usageGuide are required and always mapped, while mlCrm and pushAgreement may be null.
 * missions keeps only RewardMission entries before mapping them, so any other entry is dropped
 * without an error. The surviving missions keep their order.
 */
fun RewardPage.toPageUiModel(): RewardPageUiModel {
    return RewardPageUiModel(
        intro = intro.toIntroUiModel(),
        mlCrm = mlCrm?.toMlCrmUiModel(),
        missions = missions.filterIsInstance<RewardMission>().map { it.toMissionUiModel() }.toImmutableList(),
        pushAgreement = pushAgreement?.toPushAgreementUiModel(),
        usageGuide = usageGuide.toUsageGuideUiModel(),
        appRefreshTime = appRefreshTime,
        integrationLogList = integrationLogList?.toImmutableList(),
    )
}

/**
 * The domain ctaText becomes the UI buttonText; the other fields are copied by name.
 */
fun RewardPushAgreement.toPushAgreementUiModel(): RewardPushAgreementUiModel {
    return RewardPushAgreementUiModel(
        enabled = enabled,
        description = description,
        title = title,
        buttonText = ctaText,
    )
}

fun RewardUsageGuide.Notice.toNoticeUiModel(): RewardUsageGuideUiModel.Notice {
    return RewardUsageGuideUiModel.Notice(
        title = title,
        items = items.toImmutableList(),
    )
}

/**
 * Each notice is mapped with toNoticeUiModel, and the notices keep their order. An empty notices
 * list gives an empty ImmutableList.
 */
fun RewardUsageGuide.toUsageGuideUiModel(): RewardUsageGuideUiModel {
    return RewardUsageGuideUiModel(
        title = title,
        notices = notices.map { it.toNoticeUiModel() }.toImmutableList(),
    )
}
