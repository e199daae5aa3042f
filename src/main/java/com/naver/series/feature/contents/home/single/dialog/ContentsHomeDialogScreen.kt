/*
 * Shows at most one dialog for the contents home screen, picked by the event held in the home view
 * model's event state. The composable collects that state, matches the event's subtype and
 * connects each dialog's callbacks to the home, download and viewer-starter view models or to
 * lambdas from the properties object. Most paths end with clearHomeEvent, which empties the state
 * so the next recomposition draws no dialog. Some callbacks first trigger a follow-up event, start
 * an activity or hand off to volume selection, and events with no branch render nothing.
 */
package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.dialog.BlockedUserDialog
import com.naver.series.common.ui.compose.component.dialog.ConcernSuggestionPopup
import com.naver.series.common.ui.compose.component.dialog.MessageDialog
import com.naver.series.common.ui.compose.component.dialog.MobileDataUsageAlertDialog
import com.naver.series.common.ui.compose.dialog.ticket.DailyFreeParticipatedDialog
import com.naver.series.common.ui.compose.dialog.ticket.DailyFreeStartDialog
import com.naver.series.common.ui.compose.dialog.ticket.HourlyFreeInfoDialog
import com.naver.series.common.ui.compose.dialog.ticket.RewardedAdvertisementInfoDialog
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import com.naver.series.feature.contents.home.ContentsHomeDialogScreenProperties
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel
import com.naver.series.feature.contents.home.single.ui.bottommenus.GiftBoxImagePopupDialog
import com.naver.series.feature.contents.home.single.ui.bottommenus.GiftBoxReceivedDialog
import com.naver.series.feature.contents.home.single.ui.download.RetentionDownloadDialog
import com.naver.series.feature.contents.home.single.ui.ticket.DailyFreeInfoDialog
import com.naver.series.feature.contents.home.single.ui.ticket.DailyFreeStopDialog
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.navigator.IntentProvider

@Composable
internal fun ContentsHomeDialogScreen(
    downloadViewModel: ContentsHomeDownloadViewModel,
    homeViewModel: ContentsHomeViewModel,
    properties: ContentsHomeDialogScreenProperties,
    viewerStarterViewModel: ViewerStarterViewModel
) {
    // Collection pauses while the lifecycle is below STARTED. A null value means no pending event,
    // and the when below then falls to its else branch.
    val homeEvent by homeViewModel.homeEvent.state.collectAsStateWithLifecycle()
    // These composition locals are read here because the click lambdas below cannot read them; the
    // context and navigator build and start the in-app browser intent.
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val clientLogger = LocalClientLogger.current

    // A dialog stays on screen for as long as the state holds its event, so every branch needs
    // some callback that clears it; a null state or null item draws nothing.
    when (val event = homeEvent?.item) {
        is ContentsHomeEventType.GiftBox -> {
            // Only the ImagePopup and Default results get a dialog. The image popup logs a Y or N
            // screen event before clearing, depending on confirm or dismiss.
            when (val result = event.giftBoxResult) {
                is GiftBoxIssueResult.ImagePopup -> {
                    GiftBoxImagePopupDialog(
                        result,
                        onConfirm = {
                            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupY")
                            homeViewModel.clearHomeEvent()
                        },
                        onDismiss = {
                            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupN")
                            homeViewModel.clearHomeEvent()
                        }
                    )
                }

                is GiftBoxIssueResult.Default -> {
                    GiftBoxReceivedDialog(
                        result,
                        actionComplete = { homeViewModel.clearHomeEvent() }
                    )
                }
            }
        }

        is ContentsHomeEventType.ShowBlockedUserDialog -> {
            // The positive action logs the click and opens the in-app browser with
            // safetyMeasureUrl passed as the "url" extra. Neither button clears the event itself;
            // that happens only in onDismiss.
            BlockedUserDialog(
                message = event.message,
                onClickPositive = {
                    clientLogger.onClick(
                        areaName = "POPUP_BLACKLIST",
                        elementName = "MORE",
                        integrationLogList = null,
                    )
                    val intent = navigator.getIntent(
                        context,
                        IntentProvider.UniqueName.IN_APP_BROWSER
                    )
                    intent.putExtra("url", homeViewModel.safetyMeasureUrl)
                    context.startActivity(intent)
                },
                onClickNegative = {
                    clientLogger.onClick(
                        areaName = "POPUP_BLACKLIST",
                        elementName = "CANCEL",
                        integrationLogList = null,
                    )
                },
                onDismiss = {
                    homeViewModel.clearHomeEvent()
                },
            )
        }

        is ContentsHomeEventType.ShowMessageDialog -> {
            // The positive button does nothing, so the event is cleared only when the dialog is
            // dismissed.
            MessageDialog(
                message = event.message,
                onClickPositive = {},
                onDismiss = {
                    homeViewModel.clearHomeEvent()
                },
            )
        }

        // This event has no payload, so it is matched by equality rather than by type. onShow
        // reports to the view model that the suggestion was exposed, and only the positive action
        // turns the favorite on.
        ContentsHomeEventType.ShowConcernSuggestionPopup -> {
            ConcernSuggestionPopup(
                actionPositive = {
                    NdsEventLogger.eventOnCurrentScreen("FavPopupY")
                    homeViewModel.switchFavorite(on = true)
                },
                actionNegative = {
                    NdsEventLogger.eventOnCurrentScreen("FavPopupN")
                },
                onShow = {
                    homeViewModel.setConcernSuggestionExposed()
                },
                onDismiss = {
                    homeViewModel.clearHomeEvent()
                },
            )
        }

        is ContentsHomeEventType.ShowDailyFreeInfoDialog -> {
            // A null infoDescriptions list becomes an empty list, and each entry is turned into a
            // string with toString.
            DailyFreeInfoDialog(
                event.dailyIssue.infoDescriptions?.map { it.toString() } ?: emptyList(),
                event.dailyIssue.issueCount,
                actionComplete = { homeViewModel.clearHomeEvent() }
            )
        }

        ContentsHomeEventType.ShowRetentionDownloadConfirmDialog -> {
            // Here onDismiss only logs the cancel click, and clearing happens through
            // onClickCancel. The confirm flag is passed to the lambda that
            // getStartRetentionDownloadWork returns, which is invoked at once; confirm itself does
            // not clear the event.
            RetentionDownloadDialog(
                onConfirmed = { removeAlreadyDownloaded ->
                    clientLogger.onClick(
                        areaName = "POPUP_DOWNLOAD_ALL",
                        elementName = "OK",
                        integrationLogList = null,
                    )
                    properties.getStartRetentionDownloadWork()(removeAlreadyDownloaded)
                },
                onDismiss = {
                    clientLogger.onClick(
                        areaName = "POPUP_DOWNLOAD_ALL",
                        elementName = "CANCEL",
                        integrationLogList = null,
                    )
                },
                onClickCancel = {
                    homeViewModel.clearHomeEvent()
                },
            )
        }

        is ContentsHomeEventType.ShowNetworkUsageConfirmDialog -> {
            // Confirming triggers the event's onAccept as the next home event instead of clearing.
            // Only onDismiss clears the state.
            MobileDataUsageAlertDialog(
                onConfirmed = { shouldHideDialog ->
                    homeViewModel.triggerEvent(event.onAccept)
                    if (shouldHideDialog) {
                        // This runs only when the user asked not to be alerted again, and it runs
                        // after the accept event has already been triggered.
                        downloadViewModel.disableMobileDataAlert()
                    }
                },
                onDismiss = {
                    homeViewModel.clearHomeEvent()
                }
            )
        }

        is ContentsHomeEventType.ShowViewerRecommendBannerDialog -> {
            // Completing starts the viewer with the banner's contents number, volume, display name
            // and free flag, and the service type is looked up from the banner's name string.
            // Dismissal clears the event and then calls the key-removal lambda from properties.
            ViewerRecommendBannerDialog(
                ViewerRecommendBannerDialogProperties(
                    recommendBanner = event.recommendBanner,
                    actionComplete = {
                        val recommendBannerBoard = event.recommendBanner
                        viewerStarterViewModel.startViewer(
                            contentsNo = recommendBannerBoard.contentsNo,
                            volumeNo = recommendBannerBoard.volumeNo,
                            serviceType = ServiceType.findByName(recommendBannerBoard.serviceType),
                            volumeName = recommendBannerBoard.displayVolumeName,
                            defaultFree = recommendBannerBoard.free
                        )
                    },
                    onDismiss = {
                        homeViewModel.clearHomeEvent()
                        properties.getRemoveViewerRecommendInfoKey()()
                    }
                )
            )
        }

        is ContentsHomeEventType.ShowDailyFreeStartDialog -> {
            val dailyIssue = event.dailyIssue
            // The use type is mapped to a label by enum constant name. valueOf throws when no
            // UseTypeLabel has that name, and the catch then falls back to LEND. For example, a
            // use type whose name has no matching label is shown as LEND.
            val useTypeLabel = try {
                UseTypeLabel.valueOf(dailyIssue.useType.name)
            } catch (e: Exception) {
                UseTypeLabel.LEND
            }

            // Both actions clear the event first. Positive then asks to join daily free with the
            // ticket sequence, volume and download flag, while negative skips joining and goes
            // straight to volume selection with the same volume and flag.
            DailyFreeStartDialog(
                useType = useTypeLabel,
                count = dailyIssue.issueCount,
                extra = event.welcomeFreeIssueCount,
                actionPositive = {
                    homeViewModel.clearHomeEvent()
                    homeViewModel.requestDailyFreeParticipate(
                        ticketSequence = dailyIssue.ticketSequence,
                        volume = event.volume,
                        isDownload = event.downloadAndShow,
                    )
                },
                actionNegative = {
                    homeViewModel.clearHomeEvent()
                    properties.getSelectVolume()(
                        event.volume,
                        event.downloadAndShow,
                    )
                }
            )
        }

        is ContentsHomeEventType.ShowDailyFreeStopDialog -> {
            // Only the positive action sends the stop request for the event's contentsNo; either
            // action clears the event.
            DailyFreeStopDialog(
                actionPositive = {
                    homeViewModel.clearHomeEvent()
                    homeViewModel.requestDailyFreeStop(event.contentsNo)
                },
                actionNegative = {
                    homeViewModel.clearHomeEvent()
                }
            )
        }

        is ContentsHomeEventType.StartDailyFree -> {
            // participated is read from isFavoritePushEnabled on each recomposition, not stored in
            // the event.
            DailyFreeParticipatedDialog(
                description = event.issueDescription,
                participated = homeViewModel.isFavoritePushEnabled,
                actionComplete = {
                    homeViewModel.clearHomeEvent()
                },
            )
        }

        is ContentsHomeEventType.StartDailyFreeWithSelectVolume -> {
            // This is the same dialog as StartDailyFree, but completion continues to volume
            // selection with the event's volume and download flag after clearing.
            DailyFreeParticipatedDialog(
                description = event.issueDescription,
                participated = homeViewModel.isFavoritePushEnabled,
                actionComplete = {
                    homeViewModel.clearHomeEvent()
                    properties.getSelectVolume()(
                        event.volume,
                        event.downloadAndShow,
                    )
                },
            )
        }

        is ContentsHomeEventType.ShowHourlyFreeInfoDialog -> {
            // Each notice message is turned into a string with toString before it is passed on;
            // completion only clears the event.
            HourlyFreeInfoDialog(
                title = event.notice.title,
                messages = event.notice.messages.map { it.toString() },
                actionComplete = { homeViewModel.clearHomeEvent() },
            )
        }

        is ContentsHomeEventType.ShowRewardedAdvertisementInfoDialog -> {
            RewardedAdvertisementInfoDialog(
                title = event.notice.title,
                messages = event.notice.messages.map { it.toString() },
                actionComplete = { homeViewModel.clearHomeEvent() },
            )
        }

        is ContentsHomeEventType.ShowCrmAbscondDialog -> {
            // Dismissal clears the event and then refreshes the promotion data.
            CrmAbscondDialog(
                CrmAbscondDialogProperties(
                    crmAbscondParticipation = event.crmAbscondParticipation,
                    onDismiss = {
                        homeViewModel.clearHomeEvent()
                        homeViewModel.refreshPromotion()
                    }
                )
            )
        }

        is ContentsHomeEventType.ShowPassPaybackDialog -> {
            // The participation action leaves the event in place, so the sheet stays until it is
            // dismissed.
            PassPaybackBottomSheetDialog(
                PassPaybackBottomSheetDialogProperties(
                    nickName = event.nickName,
                    title = event.title,
                    achievementTimeLimitHours = event.achievementTimeLimitHours,
                    requiredVolumeCount = event.requiredVolumeCount,
                    passCount = event.passCount,
                    integrationLogList = event.integrationLogList,
                    actionParticipation = {
                        homeViewModel.participatePassPayback(event.passPaybackType)
                    },
                    onDismiss = {
                        homeViewModel.clearHomeEvent()
                        event.nextEvent?.let {
                            // This runs after clearHomeEvent, so when nextEvent is present it is
                            // the last value written to the event state and its dialog is shown
                            // next; with no nextEvent the state stays cleared.
                            homeViewModel.triggerEvent(it)
                        }
                    }
                )
            )
        }

        else -> Unit
    }
}
