/*
 * Defines the contract between the ad detail screen and its presenter. The presenter drives View's
 * display calls and reads isActive; View reaches the presenter through data and calls its loading,
 * participation and URL-failure methods.
 */
package co.vellezo.offerwall.ui.base.detail

import co.vellezo.offerwall.data.AODelayCpcData
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

interface OfwDetailContract {

    interface View : BaseView<Presenter> {
        fun showAd(ad: Ad)

        fun showError(errorResponse: VellezoError)

        fun showMessage(type: MessageType)

        fun openUrl(url: String)

        fun showTitle(title: String)

        fun isActive(): Boolean

        fun setLoading(active: Boolean)

        fun showEmptyState()

        fun showNetworkError()

        fun showContent()

        fun showBadgeCount(size: Int)

        fun showDialog(dialog: CustomDialog)

        /**
         * Selects which fixed message the view shows when participate stops early or cannot open a
         * store link.
         */
        enum class MessageType {
            ALREADY_DONE,
            ALREADY_INSTALLED,
            NOT_FOUND_PLAYSTORE,
            EXCEED_TIME_CAP
        }
    }

    interface Presenter : BasePresenter {
        fun loadAd(from: String)
        fun participate()
        /**
         * Read and written by the presenter between participate and the next subscribe; null means
         * no delayed postback is pending.
         */
        var delayCpcData: AODelayCpcData?
        fun onUrlNavigationFailed()
    }
}
