/*
 * Describes the one-off events of the contents home screen as a closed set of variants: dialogs,
 * snackbars, a popup, a gift box result and two ways to start daily free issuing. Payload-free
 * variants are singleton data objects. Variants with data are data classes compared by value. Two
 * variants hold another event of this type, so events can nest.
 */
package com.naver.series.feature.contents.home.uistate

import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contentshome.CrmAbscondParticipation
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult

/**
 * Being sealed, every variant sits in this package and module, so a when over it can be exhaustive
 * without an else branch.
 */
sealed interface ContentsHomeEventType {
    /**
     * onAccept is itself an event of this type, so one event can carry a second one; data-class
     * equality also compares that nested event.
     */
    data class ShowNetworkUsageConfirmDialog(
        val onAccept: ContentsHomeEventType
    ) : ContentsHomeEventType

    data object ShowNetworkErrorSnackbar : ContentsHomeEventType

    data object ShowRetentionDownloadConfirmDialog : ContentsHomeEventType

    /**
     * title defaults to null, so only message must be given.
     */
    data class ShowMessageDialog(
        val title: String? = null,
        val message: String
    ) : ContentsHomeEventType

    data class ShowBlockedUserDialog(val message: String) : ContentsHomeEventType

    data class ShowDailyFreeInfoDialog(val dailyIssue: DailyIssue): ContentsHomeEventType

    data class ShowRewardedAdvertisementInfoDialog(
        val notice: FreeBoxNotice
    ) : ContentsHomeEventType

    data class ShowHourlyFreeInfoDialog(
        val notice: FreeBoxNotice
    ) : ContentsHomeEventType

    /**
     * welcomeFreeIssueCount is nullable, so a missing count stays distinct from zero.
     */
    data class ShowDailyFreeStartDialog(
        val dailyIssue: DailyIssue,
        val volume: Volume,
        val welcomeFreeIssueCount: Int?,
        val downloadAndShow: Boolean,
    ) : ContentsHomeEventType

    data object ShowConcernSuggestionPopup : ContentsHomeEventType

    data class ShowDailyFreeStopDialog(
        val contentsNo: Int
    ) : ContentsHomeEventType

    data class ShowDailyFreeStoppedSnackbar(val message: String?) : ContentsHomeEventType

    data class ShowCrmAbscondDialog(
        val crmAbscondParticipation: CrmAbscondParticipation
    ): ContentsHomeEventType

    /**
     * Both integrationLogList and nextEvent may be null; nextEvent nests another event of this
     * type as ShowNetworkUsageConfirmDialog does.
     */
    data class ShowPassPaybackDialog(
        val nickName: String,
        val title: String,
        val achievementTimeLimitHours: Int,
        val requiredVolumeCount: Int,
        val passCount: Int,
        val passPaybackType: String,
        val integrationLogList: List<IntegrationLog>?,
        val nextEvent: ContentsHomeEventType?
    ): ContentsHomeEventType

    /**
     * exception may be null, so this variant can be built without an exception.
     */
    data class ShowPassPaybackSnackbar(val exception: Exception?): ContentsHomeEventType

    data class GiftBox(val giftBoxResult: GiftBoxIssueResult) : ContentsHomeEventType

    data class StartDailyFree(val issueDescription: String) : ContentsHomeEventType

    data class ShowViewerRecommendBannerDialog(
        val recommendBanner: ViewerEndRecommendBannerIssueResponse
    ) : ContentsHomeEventType

    /**
     * Carries the same issueDescription as StartDailyFree plus a chosen volume and a
     * downloadAndShow flag.
     */
    data class StartDailyFreeWithSelectVolume(
        val issueDescription: String,
        val volume: Volume,
        val downloadAndShow: Boolean
        ) : ContentsHomeEventType
}
