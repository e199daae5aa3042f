/*
 * Defines the closed set of one-off events the video detail screen can emit, so a `when` over them
 * can be exhaustive without an else branch.
 */
package co.vellezo.offerwall.ui.videodetail

import co.vellezo.offerwall.data.CustomDialog

internal sealed interface AOVideoDetailEvent {

    data class ShowDialog(
        val message: String,
    ) : AOVideoDetailEvent

    data object DnsErrorDialog : AOVideoDetailEvent

    /**
     * Carries everything needed to track an install: the ad id, the target package name and the
     * click key.
     */
    data class PackageInstall(
        val adId: Int,
        val packageName: String,
        val clickKey: String,
    ) : AOVideoDetailEvent

    data class UpdateToolTip(
        val size: Int,
    ) : AOVideoDetailEvent

    data class ChangeActionBarTitle(
        val title: String,
    ) : AOVideoDetailEvent

    data object ShowLoading : AOVideoDetailEvent

    data object HideLoading : AOVideoDetailEvent

    data object ShowNetworkErrorView : AOVideoDetailEvent

    data object HideNetworkErrorView : AOVideoDetailEvent

    /**
     * Wraps a ready-built dialog description rather than raw text.
     */
    data class ShowAdSettingDialog(val customDialog: CustomDialog) : AOVideoDetailEvent

    data class Landing(val url: String) : AOVideoDetailEvent
}
